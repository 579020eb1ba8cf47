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
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.AuthenticationToken
import com.facebook.FacebookException
import com.facebook.appevents.codeless.internal.EventBinding
import com.facebook.appevents.codeless.internal.EventBinding.ActionType
import com.facebook.appevents.codeless.internal.EventBinding.MappingMethod
import com.facebook.appevents.codeless.internal.ParameterComponent
import com.facebook.appevents.codeless.internal.PathComponent
import com.facebook.internal.Utility
import com.google.android.gms.ads.AdError
import java.io.UnsupportedEncodingException
import java.math.BigInteger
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

    /**
     * Returns the filter array to install, which need not be the array passed in.
     */
    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun wrapTransformationMethod(method: TransformationMethod): TransformationMethod

    companion object {
        /**
         * Builds a token from a native-login result bundle. Returns null when the access token or
         * the user id is absent or empty; declined and expired permissions are always null on this
         * path.
         */
        @JvmStatic
        fun createAccessTokenFromNativeBundle(
            bundle: Bundle,
            source: AccessTokenSource?,
            applicationId: String
        ): AccessToken? {
            // This extra holds seconds since the epoch, so the base date is Date(0).
            val expires = Utility.getBundleLongAsDate(
                bundle,
                "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH",
                Date(0)
            )
            val permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
            val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
            val dataAccessExpirationTime = Utility.getBundleLongAsDate(
                bundle,
                "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME", Date(0)
            )
            // An empty token is treated the same as an absent one.
            if (token.isNullOrEmpty()) {
                return null
            }
            val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
            return if (!userId.isNullOrEmpty()) {
                // The refresh time is stamped as the current time.
                AccessToken(
                    token,
                    applicationId,
                    userId,
                    permissions,
                    null as Collection<String>?,
                    null as Collection<String>?,
                    source,
                    expires,
                    Date(),
                    dataAccessExpirationTime,
                    bundle.getString("graph_domain")
                )
            } else {
                null
            }
        }

        /**
         * Builds a token from a web-login bundle. Returns null when access_token is absent or
         * empty, and throws FacebookException when signed_request is missing or yields no user_id.
         */
        @JvmStatic
        fun createAccessTokenFromWebBundle(
            grantedPermissions: HashSet<String>?,
            bundle: Bundle,
            accessTokenSource: AccessTokenSource?,
            applicationId: String
        ): AccessToken? {
            // expires_in counts seconds from now, so the current time is the base, unlike the
            // epoch base used for data_access_expiration_time.
            val expires = Utility.getBundleLongAsDate(bundle, "expires_in", Date())
            val token = bundle.getString("access_token") ?: return null
            val dataAccessExpirationTime = Utility.getBundleLongAsDate(
                bundle,
                "data_access_expiration_time", Date(0)
            )
            // Scopes arrive as one comma-separated string, e.g. "email,public_profile" becomes
            // ["email", "public_profile"]; pieces are not trimmed. When granted_scopes is absent
            // or empty, the caller's grantedPermissions is used instead.
            val permissionsList = bundle.getString("granted_scopes")
            val permissions =
                if (!permissionsList.isNullOrEmpty()) ArrayList(
                    listOf(
                        *permissionsList.split(
                            ","
                        ).toTypedArray()
                    )
                ) else grantedPermissions
            // Declined and expired lists stay null, not empty, when their key is absent or empty.
            val declinedPermissionsList = bundle.getString("denied_scopes")
            val declinedPermissions =
                if (!declinedPermissionsList.isNullOrEmpty()) ArrayList(
                    listOf(
                        *declinedPermissionsList.split(
                            ","
                        ).toTypedArray()
                    )
                ) else null
            val expiredPermissionsList = bundle.getString("expired_scopes")
            val expiredPermissions =
                if (!expiredPermissionsList.isNullOrEmpty()) ArrayList(
                    listOf(
                        *expiredPermissionsList.split(
                            ","
                        ).toTypedArray()
                    )
                ) else null
            // Rejects an empty token; the null case already returned above.
            if (Utility.isNullOrEmpty(token)) {
                return null
            }
            val userId: String
            val graphDomain = bundle.getString("graph_domain")
            val signedRequest = bundle.getString("signed_request")
            if (signedRequest.isNullOrEmpty()) throw FacebookException("Authorization response does not contain the signed_request")
            val uid: String? = try {
                // The value must split into exactly two dot-separated parts; only the second is
                // Base64-decoded and read as JSON.
                val signature = signedRequest.split(".").toTypedArray()
                if (signature.size == 2) {
                    val bytesDecode = Base64.decode(signature[1], Base64.DEFAULT)
                    val json = String(bytesDecode, Charsets.UTF_8)
                    val jsonObject = JSONObject(json)
                    // A missing user_id throws JSONException, which becomes null below.
                    jsonObject.getString("user_id")
                } else {
                    null
                }
            } catch (ignored: UnsupportedEncodingException) {
                null
            } catch (ignored: JSONException) {
                null
            }
            // Any failure to obtain user_id ends in a FacebookException rather than a null return.
            if (uid != null) {
                userId = uid
            } else {
                throw FacebookException("Failed to retrieve user_id from signed_request")
            }
            return AccessToken(
                token,
                applicationId,
                userId,
                permissions,
                declinedPermissions,
                expiredPermissions,
                accessTokenSource,
                expires,
                Date(),
                dataAccessExpirationTime,
                graphDomain
            )
        }

        /**
         * Converts a Mintegral's error into an [AdError].
         *
         * @param code    The error code.
         * @param message Description - error localized description
         * @return [AdError]
         */
        @JvmStatic
        fun createMintegralAdError(code: Int, message: String?): AdError {
            // message must not be null; a null value throws NullPointerException here instead of
            // producing an AdError. The third argument is the error domain.
            return AdError(
                code,
                message!!, "com.google.ads.mediation.mintegral"
            )
        }

        /**
         * Required keys are event_name, method, event_type, app_version and path; a missing one
         * throws JSONException. path_type defaults to "absolute", parameters to an empty list, and
         * component_id and activity_name to empty strings.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseEventBinding(mapping: JSONObject): EventBinding {
            val eventName = mapping.getString("event_name")
            // Uppercasing with Locale.ENGLISH keeps the enum lookup independent of the device
            // locale, where Turkish rules, for example, would map "i" to a dotted capital. An
            // unknown name throws IllegalArgumentException, not JSONException.
            val method = MappingMethod.valueOf(
                mapping.getString("method").uppercase(
                    Locale.ENGLISH
                )
            )
            val type = ActionType.valueOf(
                mapping.getString("event_type").uppercase(
                    Locale.ENGLISH
                )
            )
            val appVersion = mapping.getString("app_version")
            val pathArray = mapping.getJSONArray("path")
            val path = ArrayList<PathComponent>()
            var i = 0
            val pathArrayLength = pathArray.length()
            // Path components keep the order of the JSON array.
            while (i < pathArrayLength) {
                path.add(PathComponent(pathArray.getJSONObject(i)))
                i++
            }
            val pathType = mapping.optString("path_type", "absolute")
            val parameters = mapping.optJSONArray("parameters")
            val parametersList = ArrayList<ParameterComponent>()
            if (parameters != null) {
                i = 0
                val parametersLength = parameters.length()
                while (i < parametersLength) {
                    parametersList.add(ParameterComponent(parameters.getJSONObject(i)))
                    i++
                }
            }
            return EventBinding(
                eventName,
                method,
                type,
                appVersion,
                path,
                parametersList,
                mapping.optString("component_id"),
                pathType,
                mapping.optString("activity_name")
            )
        }

        /**
         * Returns null without parsing when either id_token or expectedNonce is absent or empty.
         */
        @JvmStatic
        fun createAuthenticationTokenFromBundle(
            bundle: Bundle,
            expectedNonce: String?
        ): AuthenticationToken? {
            val idTokenString = bundle.getString("id_token")
            if (idTokenString.isNullOrEmpty() || expectedNonce.isNullOrEmpty()) return null
            // Any failure from the token constructor is rethrown as FacebookException with the
            // original as cause, so callers handle one type.
            return try {
                AuthenticationToken(idTokenString, expectedNonce)
            } catch (exception: Exception) {
                throw FacebookException(exception.message, exception)
            }
        }

        /**
         * Example: ("users", "INSERT") gives `room_table_modification_trigger_users_INSERT`,
         * backticks included so the name works as a quoted SQL identifier.
         */
        @JvmStatic
        fun buildModificationTriggerName(tableName: String, triggerType: String): String {
            return "`room_table_modification_trigger_${tableName}_$triggerType`"
        }

        /**
         * Both branches end in the same navigation call with the same arguments; keep them
         * identical. On success it is passed as the trailing lambda, otherwise it runs at once.
         */
        @JvmStatic
        fun showOnboardingInterstitial(fragment: OnboardFragment, isSuccess: Boolean) {
            if (isSuccess) {
                com.bumptech.glide.c_2.v(
                    fragment,
                    "onboardiap",
                    listOf(
                        "Onboarding_Interstitial1",
                        "Onboarding_Interstitial2",
                        "Onboarding_Interstitial3",
                    ),
                    R.id.action_to_main_screen
                ) {
                    fragment.safeNavigateWhenReady(R.id.action_to_main_screen, 2131361877, null)
                }
            } else {
                fragment.safeNavigateWhenReady(R.id.action_to_main_screen, 2131361877, null)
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
            // message must not be null; a null value throws NullPointerException here. The third
            // argument is the error domain.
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
                var bb = BigInteger.valueOf(value).toByteArray()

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

                // getByAddress accepts only 4 or 16 bytes; any other length throws
                // UnknownHostException and the method returns null.
                return InetAddress.getByAddress(bb).hostAddress
            } catch (e: UnknownHostException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Tests bit [bitIndex] in an array of packed 32-bit words.
         */
        @JvmStatic
        fun isBitSet(bitIndex: Int, bits: IntArray): Boolean {
            // The word index is bitIndex / 32 and the bit within it is bitIndex % 32; e.g. bit 37
            // tests mask 1 shl 5 = 32 in bits[1]. bitIndex must lie in 0 until bits.size * 32,
            // otherwise the array access throws.
            val index = bitIndex shr 5
            val mask = 1 shl (bitIndex and 31)
            return (bits[index] and mask) != 0
        }

        /**
         * TYPE_NULL means the field takes no keyboard input, so this returns false for it.
         */
        @JvmStatic
        fun hasInputType(editText: EditText): Boolean {
            return editText.inputType != InputType.TYPE_NULL
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            return (uri != null && ContentResolver.SCHEME_CONTENT == (uri.scheme) && MediaStore.AUTHORITY == (uri.authority))
        }

        @JvmStatic
        fun goToNextPage(fragment: OnboardFragment) {
            // initialized is set before the page changes; the target is always one past the
            // current item, e.g. 0 to 1.
            fragment.initialized = true
            val currentItem = fragment.onboardBinding.viewPager.currentItem
            fragment.onboardBinding.viewPager.b(currentItem + 1)
        }
    }
}
