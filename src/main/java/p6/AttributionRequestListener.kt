/*
 * Implements the attribution request listener with empty success and error handlers, so every
 * outcome is discarded.
 */
package p6

import com.appsflyer.attribution.AppsFlyerRequestListener

class AttributionRequestListener() : AppsFlyerRequestListener {
    override fun onSuccess() {
    }

    override fun onError(code: Int, errorDesc: String) {
    }

}
