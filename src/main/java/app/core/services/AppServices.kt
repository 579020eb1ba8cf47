/*
 * A general holder with four untyped slots, whose contents depend on which constructor or setup
 * code filled them. The constructors and the companion's getInstance each fill all or some of the
 * slots: collections chosen by a kind number, four trackers, emoji metadata, or a channel with
 * handlers. The i1.e_2 methods translate each instruction and send the result through emit, using
 * secondary, tertiary and quaternary as shared translator state. The remaining methods are a URL
 * and factory builder, a required-property check, a dependency-ordered graph walk, and a serial
 * task queue. Each method casts the slots to the types it expects.
 */
package app.core.services

import android.content.Context
import android.graphics.Typeface
import android.util.SparseArray
import androidx.collection.k_2
import androidx.collection.z
import androidx.core.view.F_2
import androidx.emoji2.text.r_2
import androidx.emoji2.text.u_2
import androidx.recyclerview.widget.F0_2
import app.support.MultiHolder
import com.google.android.gms.tasks.Task
import f1.s_2
import f1.v_2
import f1.w_2
import f1.y_2
import H5.l_2
import i1.n_2
import i1.p_2
import i1.q_2
import j1.j_2
import java.nio.ByteBuffer
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.E_2
import okhttp3.x_2
import retrofit2.G_2
import S3.T_2
import u3.e_2 as UiEvent

/**
 * Implements i1.e_2, so an instance can be passed wherever instruction visitors are expected;
 * those visits need secondary, tertiary and quaternary already set to the translator objects they
 * cast to.
 */
class AppServices : i1.e_2 {

    /**
     * Every later cast relies on the layout one constructor chose, so calling a method meant for
     * another layout throws ClassCastException.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var quaternary: Any? = null

    constructor()

    /**
     * Values 9 and 10 choose their own slot contents; any other value, such as 0, takes the else
     * branch and fills all four slots.
     */
    constructor(kind: Int) {
        when (kind) {
            9 -> {
                primary = androidx.collection.f_2<Any?, Any?>(0)
                secondary = SparseArray<Any?>()
                tertiary = k_2<Any?>()
                quaternary = androidx.collection.f_2<Any?, Any?>(0)
            }
            10 -> {
                // Kind 10 leaves primary and secondary null; these two lists are the converter and
                // call-adapter lists that buildRetrofit copies, so setBaseUrl must run before
                // buildRetrofit.
                tertiary = ArrayList<Any?>()
                quaternary = ArrayList<Any?>()
            }
            else -> {
                primary = A.d_2<Any?>(10)
                secondary = z<Any?, Any?>(0)
                tertiary = ArrayList<Any?>()
                quaternary = HashSet<Any?>()
            }
        }
    }

    constructor(firstTracker: S0.a_2, secondTracker: S0.a_2, thirdTracker: S0.b_2, fourthTracker: S0.b_2) {
        primary = firstTracker
        secondary = secondTracker
        tertiary = thirdTracker
        quaternary = fourthTracker
    }

    /**
     * Reads the flatbuffer list at vtable offset 6; its element count sizes secondary at two chars
     * per item, so 3 items give a 6-char array.
     */
    constructor(typeface: Typeface, metadataList: androidx.emoji2.text.flatbuffer.b_2) {
        quaternary = typeface
        primary = metadataList
        tertiary = r_2(1024)
        val listOffset = metadataList.a(6)
        val charCount: Int
        // A zero vtable offset means the field is absent, so the count is 0, the array is empty
        // and the loop below never runs.
        if (listOffset != 0) {
            val vectorPosition = listOffset + metadataList.a
            // The int stored at vectorPosition is a relative offset to the vector, and the
            // vector's first int is its element count.
            val vectorStart = (metadataList.d as ByteBuffer).getInt(vectorPosition) + vectorPosition
            charCount = (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            charCount = 0
        }
        secondary = CharArray(charCount * 2)
        val countOffset = metadataList.a(6)
        val itemCount: Int
        if (countOffset != 0) {
            val vectorPosition = countOffset + metadataList.a
            val vectorStart = (metadataList.d as ByteBuffer).getInt(vectorPosition) + vectorPosition
            itemCount = (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            itemCount = 0
        }
        for (index in 0 until itemCount) {
            val metadata = u_2(this, index)
            val item: F_2 = metadata.c()
            val codepointOffset = item.a(4)
            // An item with no codepoint field writes codepoint 0.
            val codepoint = if (codepointOffset != 0) (item.d as ByteBuffer).getInt(codepointOffset + item.a) else 0
            // Each codepoint gets a fixed two-char slot at index*2; Character.toChars writes one
            // char for a BMP codepoint and two for a supplementary one, so the second char of a
            // slot can stay unset.
            Character.toChars(codepoint, secondary as CharArray, index * 2)
            com.bumptech.glide.d_2.e("invalid metadata codepoint length", metadata.b() > 0)
            // With metadata.b() = 2 the range passed to the r_2 is 0 to 1.
            val end = metadata.b() - 1
            (tertiary as r_2).a(metadata, 0, end)
        }
    }

    /**
     * The first two handlers are cast to FunctionReferenceImpl, which throws if either one is a
     * plain lambda object rather than a function reference.
     */
    constructor(channel: kotlinx.coroutines.channels.c_2, firstHandler: l_2, secondHandler: l_2, thirdHandler: l_2) {
        primary = channel
        secondary = firstHandler as FunctionReferenceImpl
        tertiary = secondHandler as FunctionReferenceImpl
        quaternary = thirdHandler
    }

    companion object {
        var instance: AppServices? = null

        /**
         * Synchronized, so concurrent first calls build one instance; later calls return it and
         * ignore their context and client. The E0 objects get the application context, not the
         * caller's.
         */
        @Synchronized
        fun getInstance(context: Context, client: I0.a_2): AppServices {
            if (instance == null) {
                val services = AppServices()
                val applicationContext = context.applicationContext
                services.primary = E0.a_2(applicationContext, client)
                services.secondary = E0.b_2(applicationContext, client)
                services.tertiary = E0.g_2(applicationContext, client)
                services.quaternary = E0.h(applicationContext, client)
                instance = services
            }
            return instance!!
        }
    }

    // region i1.e_2

    override fun a(insn: i1.r_2) {
        // Requires rop kind 6 and emits tertiary ahead of the translated instruction.
        val reg: p_2 = insn.b
        val fInsn = f1.u_2.a(insn)
        if (insn.a.e != 6) {
            throw RuntimeException("shouldn't happen")
        }
        val moveResult = findMoveResult()
        // fInsn.e must agree with whether a move-result follows: a result-producing instruction
        // without one, or the reverse, throws.
        if (fInsn.e != (moveResult != null)) {
            throw RuntimeException("Insn with result/move-result-pseudo mismatch$insn")
        }
        emit(tertiary as f1.e_2)
        emit(w_2(fInsn, reg, v_2.a(insn, moveResult)))
    }

    override fun c(insn: i1.i) {
        val rop: n_2 = insn.a
        val opcode = rop.a
        // Opcodes 54 and 56 emit nothing; findMoveResult reads opcode 56 separately, so it is
        // never emitted on its own.
        if (opcode == 54) return
        if (opcode == 56) return
        val fInsn = f1.u_2.a(insn)
        val moveResult = insn.c
        val reg = insn.b
        val kind = rop.e
        // Kinds 1, 2 and 6 reach the plain emit at the end; kind 3 emits nothing; kind 4 adds an
        // operand; any other kind throws.
        if (kind != 1 && kind != 2) {
            if (kind == 3) return
            if (kind == 4) {
                // e(1) on secondary's c field picks which element of the array in quaternary's b.b
                // becomes the extra operand.
                val index = (secondary as i1.a_2).c.e(1)
                val rhs = ((quaternary as v_2).b.b as Array<f1.e_2>)[index]
                emit(y_2(fInsn, reg, v_2.a(insn, moveResult), rhs))
                return
            }
            if (kind != 6) {
                throw RuntimeException("shouldn't happen")
            }
        }
        emit(w_2(fInsn, reg, v_2.a(insn, moveResult)))
    }

    override fun d(insn: i1.h) {
        val reg = insn.b
        val fInsn = f1.u_2.a(insn)
        val rop = insn.a
        val opcode = rop.a
        if (rop.e != 1) {
            throw RuntimeException("shouldn't happen")
        }
        val constant = insn.e
        val moveResult = insn.c
        // Opcode 3 emits only when translator.h is false; its target is e - g + offset, so e = 20,
        // g = 5 and offset = 3 give 18, typed like moveResult.
        if (opcode == 3) {
            val translator = quaternary as v_2
            if (!translator.h) {
                val offset = (constant as j_2).a
                val target = i1.k_2.e(translator.e - translator.g + offset, moveResult.b.getType())
                emit(w_2(fInsn, reg, i1.l_2.h(moveResult, target)))
            }
        } else {
            val sources = v_2.a(insn, moveResult)
            emit(f1.f_2(fInsn, reg, sources, constant))
        }
    }

    override fun e(insn: q_2) {
        val reg = insn.b
        val fInsn = f1.u_2.a(insn)
        val rop = insn.a
        if (rop.e != 6) {
            throw RuntimeException("Expected BRANCH_THROW got " + rop.e)
        }
        emit(tertiary as f1.e_2)
        val constant = insn.e
        // When rop.f is set, insn.d serves directly as the sources and no move-result is looked up
        // or checked.
        if (rop.f) {
            emit(f1.f_2(fInsn, reg, insn.d, constant))
        } else {
            val moveResult = findMoveResult()
            val sources = v_2.a(insn, moveResult)
            val opcode = rop.a
            // Opcode 43 counts as producing a result even when fInsn.e is false, so it too must be
            // followed by a move-result.
            if ((fInsn.e || opcode == 43) != (moveResult != null)) {
                throw RuntimeException("Insn with result/move-result-pseudo mismatch $insn")
            }
            // Opcode 41 drops the constant and emits a w_2 unless fInsn.a is 35; every other case
            // keeps the constant in an f_2.
            emit(if (opcode == 41 && fInsn.a != 35) w_2(fInsn, reg, sources) else f1.f_2(fInsn, reg, sources, constant))
        }
    }

    // endregion

    // region setBaseUrl

    /**
     * Set the API base URL.
     */
    fun setBaseUrl(baseUrl: String) {
        val builder = okhttp3.w_2()
        builder.d(baseUrl, null)
        val httpUrl = builder.a()
        val pathSegments = httpUrl.f
        // The last path segment is empty only when the URL ends in a slash, so ".../api/" passes
        // and ".../api" throws IllegalArgumentException without changing secondary.
        require("" == pathSegments[pathSegments.size - 1]) { "baseUrl must end in /: $httpUrl" }
        secondary = httpUrl
    }

    // endregion

    // region buildRetrofit

    /** Create the [Q0.a_2] instance using the configured values.  */
    fun buildRetrofit(): Q0.a_2 {
        // The base URL is the only required value; without setBaseUrl this throws
        // IllegalStateException.
        if (secondary as x_2? == null) {
            throw IllegalStateException("Base URL required.")
        }

        val configuredFactory = primary as E_2?
        val callFactory: E_2 = configuredFactory ?: E_2()

        val callbackExecutor: P.l_2 = G_2.a
        val platform: retrofit2.a_2 = G_2.c

        // Caller-added adapter factories come first in the list and the platform defaults follow.
        val callAdapterFactories = ArrayList<Any?>(quaternary as ArrayList<Any?>)
        val defaultCallAdapterFactories = platform.a(callbackExecutor)
        callAdapterFactories.addAll(defaultCallAdapterFactories)

        val defaultConverterFactories = platform.b()
        val configuredConverters = tertiary as ArrayList<Any?>
        // The capacity counts the built-in b_2(0), the configured converters and the platform
        // defaults, in the order they are added.
        val converterFactories = ArrayList<Any?>(configuredConverters.size + 1 + defaultConverterFactories.size)
        converterFactories.add(retrofit2.b_2(0))
        converterFactories.addAll(configuredConverters)
        converterFactories.addAll(defaultConverterFactories)

        val baseUrl = secondary as x_2
        // Both lists are new copies wrapped as unmodifiable, so later changes to tertiary or
        // quaternary do not reach the built instance.
        val unmodifiableConverters = Collections.unmodifiableList(converterFactories)
        val unmodifiableAdapters = Collections.unmodifiableList(callAdapterFactories)
        defaultCallAdapterFactories.size

        val retrofit = Q0.a_2()
        retrofit.b = ConcurrentHashMap<Any, Any>()
        retrofit.c = callFactory
        retrofit.d = baseUrl
        retrofit.e = unmodifiableConverters
        retrofit.a = unmodifiableAdapters
        return retrofit
    }

    // endregion

    // region build

    fun build(): T_2 {
        // Collects every missing name before throwing, so one exception lists them all: with only
        // tertiary and quaternary null the message is "Missing required properties: buildVersion
        // jailbroken".
        val missing = buildString {
            if (primary == null) append(" platform")
            if (secondary == null) append(" version")
            if (tertiary == null) append(" buildVersion")
            if (quaternary == null) append(" jailbroken")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        // secondary is passed first and primary second, which differs from the slot order.
        return T_2(
            secondary as String,
            primary as Int,
            tertiary as String,
            quaternary as Boolean,
        )
    }

    // endregion

    // region visit (dependency-ordered traversal)

    fun visit(start: Any?, visited: ArrayList<Any?>, unvisited: HashSet<Any?>) {
        // Depth-first topological sort: a node joins visited only after all its predecessors have,
        // so if A depends on B, visit(A) appends B and then A.
        if (visited.contains(start)) return

        // A node still in unvisited is on the current recursion path, so reaching it again means
        // the graph has a cycle.
        if (unvisited.contains(start)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }

        unvisited.add(start)

        // A node with no entry in secondary has no predecessors and is added at once.
        val preds = (secondary as z).get(start) as ArrayList<Any?>?
        if (preds != null) {
            for (i in preds.indices) {
                visit(preds[i], visited, unvisited)
            }
        }

        // It is removed before being marked visited, so reaching it later along another path
        // returns early instead of reporting a cycle.
        unvisited.remove(start)

        visited.add(start)
    }

    // endregion

    // region findMoveResult

    fun findMoveResult(): i1.k_2? {
        val index = (secondary as i1.a_2).d
        // A negative d gives null without reading quaternary.
        if (index < 0) return null

        val moveInsn = (((quaternary as v_2).a.a as i1.b_2)
            .h(index).b
            .c(0) as i1.f_2)
        // Only an instruction with opcode 56 counts as a move-result; its c is returned.
        return if (moveInsn.a.a != 56) null else moveInsn.c
    }

    // endregion

    // region enqueue / enqueueWithTask

    fun enqueue(callable: Callable<*>): Task<*> {
        // Locking on tertiary makes the read and replace of secondary atomic, so each callable
        // runs after the previous one; Task runs a continueWith continuation whether the earlier
        // task succeeds or fails.
        synchronized(tertiary!!) {
            val task = (secondary as Task<*>)
                .continueWith(primary as ExecutorService, MultiHolder(callable, 10))
            secondary = task.continueWith(primary as ExecutorService, UiEvent())
            return task
        }
    }

    /**
     * Same chaining as enqueue, but continueWithTask waits on the Task the continuation returns
     * rather than on a plain value.
     */
    fun enqueueWithTask(callable: Callable<*>): Task<*> {
        synchronized(tertiary!!) {
            val task = (secondary as Task<*>)
                .continueWithTask(primary as ExecutorService, MultiHolder(callable, 10))
            secondary = task.continueWith(primary as ExecutorService, UiEvent())
            return task
        }
    }

    // endregion

    // region emit

    fun emit(insn: f1.g_2) {
        ((primary as F0_2)
            .b as s_2)
            .a(insn)
    }

    // endregion
}
