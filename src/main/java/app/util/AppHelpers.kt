/*
 * Gathers static helpers: building AdError values for two mediation sources, forming a quoted
 * trigger name, advancing and leaving the onboarding pager, turning a packed IPv4 value into text,
 * testing a bit in an int-array bitset, and small checks on EditText input types and MediaStore
 * URIs. The helpers share no state, and each one reads only its arguments. The abstract members
 * declare an editing contract that subclasses supply.
 */
package app.util

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.text.InputType
import android.text.method.TransformationMethod
import android.util.Base64
import android.widget.EditText
import com.google.android.gms.ads.AdError
import java.io.UnsupportedEncodingException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Date
import java.util.HashSet
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.onboard.OnboardFragment

abstract class AppHelpers {
    abstract fun setEditable(editable: Boolean)

    abstract fun isEditable(): Boolean

    abstract fun setSingleLine(singleLine: Boolean)

    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun wrapTransformationMethod(method: TransformationMethod): TransformationMethod

    companion object {
        /**
         * Converts a Mintegral's error into an [AdError].
         *
         * @param code    The error code.
         * @param message Description - error localized description
         * @return [AdError]
         */
        @JvmStatic
        fun createMintegralAdError(code: Int, message: String?): AdError {
            // A null message fails at !! with NullPointerException; the third argument is the
            // error domain.
            return AdError(
                code,
                message!!, "com.google.ads.mediation.mintegral"
            )
        }

        @JvmStatic
        fun buildModificationTriggerName(tableName: String, triggerType: String): String {
            // The backticks let the result be used as a quoted SQL identifier; for example,
            // ("user", "INSERT") gives `room_table_modification_trigger_user_INSERT`.
            return "`room_table_modification_trigger_${tableName}_$triggerType`"
        }

        @JvmStatic
        fun showOnboardingInterstitial(fragment: OnboardFragment, isSuccess: Boolean) {
            // On success, the onboarding ad call receives a trailing block that navigates to home;
            // on failure, the same navigation runs at once without it.
            if (isSuccess) {
                com.bumptech.glide.c_2.v(
                    fragment,
                    "onboardiap",
                    listOf(
                        "Onboarding_Interstitial1",
                        "Onboarding_Interstitial2",
                        "Onboarding_Interstitial3",
                    ),
                    R.id.onboardFragment
                ) {
                    fragment.safeNav(R.id.onboardFragment, R.id.action_onboardFragment_to_homeFragment)
                }
            } else {
                fragment.safeNav(R.id.onboardFragment, R.id.action_onboardFragment_to_homeFragment)
            }
        }

        /**
         * Converts a Mintegral's error into an [AdError].
         *
         * @param code    The error code.
         * @param message Description - error localized description
         * @return [AdError]
         */
        @JvmStatic
        fun createMbridgeAdError(code: Int, message: String?): AdError {
            return AdError(
                code,
                message!!, "com.mbridge.msdk"
            )
        }

        /**
         * Reverses the byte order of [value] and formats the result as an IP address.
         */
        @JvmStatic
        fun longToIpAddress(value: Long): String? {
            try {
                // Bytes are taken most significant first from the low 32 bits, and the loop below
                // then reverses them; for example, 0x0100A8C0 becomes C0 A8 00 01, which prints as
                // 192.168.0.1. Bits above the low 32 are ignored.
                var bb = ByteArray(4) { i -> (value shr (8 * (3 - i))).toByte() }

                if (bb != null) {
                    var lo: Int
                    var hi: Int

                    lo = 0
                    hi = bb.size - 1

                    while (lo < hi) {
                        val temp = bb[hi]
                        bb[hi] = bb[lo]
                        bb[lo] = temp
                        lo++
                        hi--
                    }
                }

                // The value always gives exactly the 4 bytes that getByAddress takes for IPv4.
                return InetAddress.getByAddress(bb).hostAddress
            } catch (e: UnknownHostException) {
                // On failure the stack trace is printed and the method falls through to return
                // null.
                e.printStackTrace()
            }
            return null
        }

        /**
         * Tests bit [bitIndex] in an array of packed 32-bit words.
         */
        @JvmStatic
        fun isBitSet(bitIndex: Int, bits: IntArray): Boolean {
            // The word index is bitIndex / 32 and the mask selects bit bitIndex mod 32; for
            // example, bitIndex 37 tests bit 5 of bits[1]. A negative index, or one past the
            // array, throws ArrayIndexOutOfBoundsException.
            val index = bitIndex shr 5
            val mask = 1 shl (bitIndex and 31)
            // Comparing with != 0 rather than > 0 lets bit 31, whose mask is the sign bit, still
            // read as set.
            return (bits[index] and mask) != 0
        }

        @JvmStatic
        fun hasInputType(editText: EditText): Boolean {
            // True for any input type other than TYPE_NULL.
            return editText.inputType != InputType.TYPE_NULL
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            // A null URI gives false; otherwise both the content scheme and the MediaStore
            // authority must match exactly.
            return (uri != null && ContentResolver.SCHEME_CONTENT == (uri.scheme) && MediaStore.AUTHORITY == (uri.authority))
        }

        @JvmStatic
        fun goToNextPage(fragment: OnboardFragment) {
            // The flag is set before the page moves, and the new index is current + 1 with no
            // upper bound check here.
            fragment.initialized = true
            val currentItem = fragment.binding.vpMain.currentItem
            fragment.binding.vpMain.setCurrentItem(currentItem + 1)
        }
    }
}
