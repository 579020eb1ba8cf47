/*
 * Appends one key=value entry per call to the caller-visible list, keeping duplicates and order.
 */
package form

import com.facebook.z
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

/**
 * Collects URL-encoded `key=value` pairs.
 */
class FormEncoder(@JvmField val pairs: ArrayList<String>) : z {

	constructor() : this(ArrayList())

	@Throws(UnsupportedEncodingException::class)
	override fun a(key: String, value: String) {
		// Only value is encoded: a, "x y" gives a=x+y.
		val pairString = String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8"))
		pairs.add(pairString)
	}
}
