/*
 * Looks up Throwable.addSuppressed(Throwable) once by reflection when the object initializes,
 * keeping it for ReflectiveSuppressor, or null if absent.
 */
package app.throwable

import java.lang.reflect.Method

object ThrowableSuppressionCache {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        // Matching both the name and a single Throwable parameter skips any other overloads.
        addSuppressedMethod = methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        // The getSuppressed lookup result is not kept
        methods.firstOrNull { it.name == "getSuppressed" }
    }
}
