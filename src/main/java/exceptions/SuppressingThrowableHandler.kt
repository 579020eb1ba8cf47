package exceptions

import android.os.Build
import app.throwable.ReflectiveSuppressor

/**
 * A [ReflectiveSuppressor] that uses the built-in [Throwable.addSuppressed] when the SDK
 * version is unknown or at least KitKat, and otherwise falls back to the superclass.
 */
open class SuppressingThrowableHandler() : ReflectiveSuppressor(0)
{
	constructor(marker: Int) : this()

	final override fun addSuppressed(cause: Throwable, exception: Throwable)
	{
		val sdkVersion: Int? = Build.VERSION.SDK_INT
		when
		{
			// An unknown SDK version counts as modern, so the built-in addSuppressed is used; only
			// a known version below KitKat takes the superclass path.
			sdkVersion == null || sdkVersion >= Build.VERSION_CODES.KITKAT -> cause.addSuppressed(exception)
			else -> super.addSuppressed(cause,exception)
		}
	}
}
