/*
 * One class implements many unrelated callback, loader and reader interfaces, and each instance
 * serves one role: the constructor picks it by an integer kind or by argument type and stores the
 * object that role works on in context. Every override casts context to the type its role expects,
 * so calling a method meant for another role fails with a ClassCastException. The byte-reading
 * methods g, a, skip and j share one ByteBuffer and all advance its position. The Retrofit
 * callbacks i and q use kind 21 to choose between completing a future and resuming a coroutine
 * continuation.
 */
package app.support

import adformats.AdEntry
import adformats.RewardHolder
import adload.LoadRequest
import adslots.AdLoadListener
import adslots.AdSlot
import adstore.AdRegistry
import ads.AdHolder
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.Q_2
import androidx.core.view.o_2
import androidx.core.view.q0_2
import androidx.core.view.u_2
import androidx.core.view.y_2
import androidx.fragment.app.S_2
import androidx.profileinstaller.ProfileInstallReceiver
import app.helpers.AppUtils
import cache.BoundedBuffer
import callbacks.AdLoadCallback
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.resource.bitmap.`DefaultImageHeaderParser$Reader$EndOfFileException`
import com.bumptech.glide.load.resource.bitmap.k_2
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.gson.JsonIOException
import com.google.gson.internal.i
import compat.ContextHelper
import content.ContextResource
import coordinator.ChildLayoutParams
import crash.KeyValueStore
import decoding.BufferedDecoder
import events.EventListener
import gif.HeaderParser
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.min
import loading.AssetFetcherSource
import loading.DrawableRequest
import loading.LoaderFactory
import loading.ResourceDecoder
import loading.ResourceRequest
import loading.UriFetcherFactory
import loading.UriSourceLoader
import menu.MenuCallback
import menu.SpeedTestViewModel
import menuview.MenuItemHandler
import retrofit2.HttpException
import retrofit2.L_2
import retrofit2.g_2
import retrofit2.h
import util.CharTable
import viewcompat.LegacyController

// Shared implementation whose behaviour is selected by [kind]; [context] holds the wrapped object.
@Suppress("UNCHECKED_CAST")
class MultiHolder : u_2, PAGNativeAdInteractionListener, androidx.profileinstaller.c_2, k_2,
    Continuation<Any?, Any?>, i<Any?>, AdLoadListener, OnUserEarnedRewardListener, MenuItemHandler,
    EventListener, MenuCallback, org.chromium.net.c_2, g_2<Any?>, AdLoadCallback, LoaderFactory,
    AssetFetcherSource, UriFetcherFactory {

    companion object {
        @JvmField
        @Volatile
        var instance: MultiHolder? = null
    }

    /**
     * Chooses the branch in the constructors, i, q and createTypeRef; it never changes after
     * construction.
     */
    @JvmField
    val kind: Int

    /**
     * The role's working object; its runtime type depends on which constructor ran, and each
     * method assumes the matching type.
     */
    @JvmField
    val context: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Kind 1 starts an empty ArrayDeque that release fills, 20 a ConcurrentHashMap, 28 a
        // BoundedBuffer, and any other kind an empty HashSet.
        when (kind) {
            1 -> {
                val chars = CharTable.chars
                context = ArrayDeque<Any?>(0)
            }
            20 -> context = ConcurrentHashMap<Any?, Any?>()
            // createTypeRef has no case for 28, so its default branch wraps this buffer in a
            // BufferedDecoder.
            28 -> context = BoundedBuffer(26)
            else -> context = HashSet<Any?>()
        }
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        // Kind 23 only wraps the Context; every other kind opens the shared preferences and may
        // clear them.
        when (kind) {
            23 -> this.context = ContextResource(context)
            else -> {
                val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
                this.context = sharedPreferences
                val noBackupFilesDir = ContextHelper.getNoBackupFilesDir(context)
                val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
                // Android does not back up the no-backup directory, so a missing marker file while
                // the preferences still hold entries means they came back from a restore, and they
                // are then wiped.
                if (!file.exists()) {
                    try {
                        // createNewFile returns false if the file appeared in the meantime, and
                        // then nothing is cleared.
                        if (file.createNewFile()) {
                            val empty = synchronized(this) { sharedPreferences.all.isEmpty() }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                synchronized(this) {
                                    // commit writes synchronously, so the wipe is finished before
                                    // the constructor returns.
                                    sharedPreferences.edit().clear().commit()
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // A failure to create the marker is only logged at debug level, and the
                        // preferences are kept.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                        }
                    }
                }
            }
        }
    }

    constructor(view: View) {
        kind = 6
        // From API 30 the y_2 controller is used and its c field is set to the view; older
        // versions get a LegacyController.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = y_2(view, 7)
            controller.c = view
            context = controller
        } else {
            context = LegacyController(view, 7)
        }
    }

    /**
     * Stores the argument unchanged; kind alone decides how later calls read it.
     */
    constructor(context: Any?, kind: Int) {
        this.kind = kind
        this.context = context
    }

    constructor(buffer: ByteBuffer) {
        kind = 8
        context = buffer
        // order() changes the caller's own buffer, so other readers of that buffer also see
        // big-endian order.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    constructor(large: Boolean) {
        kind = 4
        AtomicReference<Any?>(null)
        // The store size is 8192 when large is true and 1024 otherwise; the mark starts as false.
        val store = KeyValueStore(if (large) 8192 else 1024)
        context = AtomicMarkableReference(store, false)
    }

    /**
     * Copies up to count bytes into buf from index 0. With 5 bytes remaining and count 8 it copies
     * 5 and returns 5; the next call returns -1, and a count of 0 also returns -1.
     */
    override fun g(count: Int, buf: ByteArray): Int {
        val buffer = context as ByteBuffer
        val size = min(count, buffer.remaining())
        if (size == 0) {
            return -1
        }
        buffer[buf, 0, size]
        return size
    }

    override fun a(): Int {
        // Reads two unsigned bytes, high byte first: 0x12 then 0x34 gives 0x1234, or 4660. If only
        // one byte remains, it is consumed before j throws.
        return j().toInt() shl 8 or j().toInt()
    }

    override fun skip(count: Long): Long {
        val buffer = context as ByteBuffer
        // Clamps to the bytes remaining, so with 3 left, skip(10) moves 3 and returns 3.
        val size = min(buffer.remaining().toLong(), count).toInt()
        (buffer as Buffer).position(buffer.position() + size)
        return size.toLong()
    }

    /**
     * Ignores the RewardItem's contents and only tells the mediation callback that a reward was
     * earned.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (context as RewardHolder).mediationCallback.onUserEarnedReward()
    }

    /**
     * Runs the Callable on the continuation's thread and ignores the task's result; an exception
     * thrown by call fails the task that continueWith returns.
     */
    override fun then(task: Task<Any?>): Any? = (context as Callable<*>).call()

    /**
     * Builds an empty EnumMap from the generic type held in context. For EnumMap<Color, String>
     * the key is Color.class; a raw type or a key that is not a plain Class throws
     * JsonIOException.
     */
    override fun l(): Any? {
        val type = context as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        val keyType = type.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
    }

    /**
     * Turns the result code into a name; 9 and unknown codes give an empty string.
     */
    override fun b(resultCode: Int, appDetails: Serializable?) {
        val s = when(resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with appDetails as the cause, so appDetails must
        // then be a Throwable or null.
        if(resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", s, appDetails as Throwable?)
        } else {
            Log.d("ProfileInstaller", s)
        }
        (context as ProfileInstallReceiver).resultCode = resultCode
    }

    override fun onAdDismissed() {
    }

    override fun onPrepareMenu(m2: SpeedTestViewModel) {
        val toolbar = context as Toolbar
        val navigationMenu = toolbar.a_5.t
        // Menu providers are notified only when there is no navigation menu or its overflow is
        // hidden; the toolbar's own O callback is always called.
        if (navigationMenu == null || !navigationMenu.isOverflowShowing()) {
            // The list is a CopyOnWriteArrayList, so providers added or removed during the loop do
            // not break it.
            for (provider in (toolbar.G.b as CopyOnWriteArrayList<o_2>)) {
                (provider as S_2).a.s(m2)
            }
        }
        toolbar.O?.onPrepareMenu(m2)
    }

    /**
     * Reports every selection as unhandled.
     */
    override fun onMenuItemSelected(
        menu: SpeedTestViewModel?,
        item: MenuItem?
    ): Boolean {
        val callback = (context as Toolbar).O
        return false
    }

    /**
     * Records the entry under the slot's key; a second load for the same key replaces the earlier
     * entry, and a null key or entry makes ConcurrentHashMap throw.
     */
    override fun onAdLoaded() {
        val request = context as LoadRequest
        ((request.registry as AdRegistry).loaded as ConcurrentHashMap<Any?, Any?>)
            .put((request.slot as AdSlot).key, request.entry as AdEntry)
    }

    /**
     * A null context makes this a no-op.
     */
    override fun notifyDone() {
        (context as AdLoadCallback?)?.notifyDone()
    }

    override fun createDataFetcher(uri: Uri?): e_2<*> =
        com.bumptech.glide.load.data.a_2(context as ContentResolver, uri, 0)

    /**
     * Reports an impression only when a mediation callback is set.
     */
    override fun onAdShowed() {
        (context as AdHolder).mediationCallback?.reportAdImpression()
    }

    /**
     * On failure, kind 21 completes the future exceptionally; every other kind resumes the
     * continuation with the throwable.
     */
    override fun i(call: retrofit2.d_2<Any?>?, t: Throwable) {
        val target = context
        when (kind) {
            21 -> (target as h<Any?>).completeExceptionally(t)
            else -> (target as kotlinx.coroutines.k_2<Any?>).resumeWith(Result.failure(t))
        }
    }

    /**
     * Kind 25 builds an asset loader that gets its fetchers from this object's createAssetFetcher,
     * 26 builds a Uri-to-InputStream loader from the request, and 27 uses createDataFetcher
     * through UriSourceLoader. Any other kind decodes through the BoundedBuffer.
     */
    override fun createTypeRef(request: ResourceRequest?): ResourceDecoder {
        return when (kind) {
            25 -> DrawableRequest(0, context as AssetManager, this)
            26 -> {
                // The request must be non-null for kind 26, or !! throws.
                val uriLoader = request!!.build(Uri::class.java, InputStream::class.java)
                DrawableRequest(context as Resources, uriLoader)
            }
            27 -> UriSourceLoader(this)
            else -> BufferedDecoder(context as BoundedBuffer)
        }
    }

    override fun e() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * When response.a.h() is true, the body b is delivered; otherwise the future or continuation
     * fails with an HttpException that wraps the response.
     */
    override fun q(call: retrofit2.d_2<Any?>?, response: L_2<Any?>) {
        val target = context
        when (kind) {
            21 -> {
                val future = target as h<Any?>
                if (response.a.h()) future.complete(response.b) else future.completeExceptionally(HttpException(response))
            }
            else -> {
                val continuation = target as kotlinx.coroutines.k_2<Any?>
                if (response.a.h()) {
                    continuation.resumeWith(Result.success(response.b))
                } else {
                    continuation.resumeWith(Result.failure(HttpException(response)))
                }
            }
        }
    }

    /**
     * Work happens only when the insets differ from the stored ones. Layout is requested only
     * then; the insets are handed to the behavior of each child that fits system windows, until
     * one consumes them, and what the behaviors leave is returned.
     */
    override fun f(view: View?, insets: q0_2?): q0_2? {
        val coord = context as CoordinatorLayout
        var result = insets
        // Objects.equals also accepts null, so equal insets, including two nulls, return at once
        // with no layout pass.
        if (!Objects.equals(coord.n, insets)) {
            coord.n = insets
            // o is set when insets.d() is positive; the view skips drawing only when it is not and
            // there is no background.
            val z: Boolean = insets!!.d() > 0
            coord.o = z
            coord.setWillNotDraw(!z && coord.background == null)
            val impl = insets.a
            if (!impl.m()) {
                val childCount = coord.childCount
                for (index in 0 until childCount) {
                    val child = coord.getChildAt(index)
                    val viewMap = Q_2.a
                    val behavior = if (child.fitsSystemWindows) (child.layoutParams as ChildLayoutParams).behavior else null
                    if (behavior != null) {
                        result = behavior.onApplyWindowInsets(coord, child, result!!)
                        // Stops at the first behavior whose returned insets report a.m(), and
                        // later children are not offered them.
                        if (result.a.m()) break
                    }
                }
            }
            // Runs whenever the insets changed, even if no behavior took part.
            coord.requestLayout()
        }
        return result
    }

    /**
     * The parameter named context shadows the field, so the AssetManager passed in is used, not
     * the stored one.
     */
    override fun createAssetFetcher(context: AssetManager?, path: String?): e_2<*> {
        return com.bumptech.glide.load.data.k_2(context, path, 0)
    }

    override fun onAdClicked() {
        (context as AdHolder).mediationCallback?.reportAdClicked()
    }

    /**
     * Always logs, then forwards to the stored callback if there is one.
     */
    override fun onError(description: String) {
        AppUtils.logError(description)
        (context as AdLoadCallback?)?.onError(description)
    }

    // Returns an unmodifiable copy of the stored key/value map.
    fun snapshot(): Map<*, *> {
        val reference = (context as AtomicMarkableReference<*>).reference as KeyValueStore
        // Copies while holding the store's lock, so the snapshot is consistent and later writes do
        // not show in it.
        return synchronized(reference) {
            Collections.unmodifiableMap(HashMap(reference.store))
        }
    }

    /**
     * Synchronized on this, so concurrent releases do not corrupt the deque, which has no size
     * limit.
     */
    @Synchronized
    fun release(device: HeaderParser) {
        // Clearing data and header keeps pooled parsers from holding on to old input.
        device.data = null
        device.header = null
        (context as ArrayDeque<Any?>).offer(device)
    }

    /**
     * Returns the byte as an unsigned value, so 0xFF gives 255, not -1; on an empty buffer it
     * throws and leaves the position unchanged.
     */
    override fun j(): Short {
        val buffer = context as ByteBuffer
        if (buffer.remaining() < 1) {
            throw `DefaultImageHeaderParser$Reader$EndOfFileException`()
        } else {
            return (buffer.get().toInt() and 255).toShort()
        }
    }

    /**
     * Opens a new stream on each call; the caller must close the channel, and a missing file
     * throws FileNotFoundException.
     */
    override fun d(): FileChannel {
        return FileInputStream(context as File).channel
    }

}
