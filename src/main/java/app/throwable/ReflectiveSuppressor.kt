/*
 * Attaches one throwable to another as suppressed through the cached reflective method, and does
 * nothing when no method was found.
 */
package app.throwable

open class ReflectiveSuppressor() {
    constructor(marker: Int) : this()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableSuppressionCache.addSuppressedMethod?.invoke(cause, exception)
    }
}
