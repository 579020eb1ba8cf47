// Stand-in for the maker's billing library (com.example.libiap): Play Billing is not reachable here, so the
// purchase check ends DONE with nothing owned, prices are fixed, and a purchase is never completed (unpaid).
package com.example.libiap

import android.app.Activity
import android.util.Log
import com.example.libiap.model.ProductModel

object IAPConnector {
    enum class StateCheckIap { NONE, CHECKING, DONE, FAILED }

    @JvmStatic
    fun getProductById(productId: String): ProductModel? = IapManager.getProduct(productId)

    /** Opens no billing flow: the purchase stays unpaid and no listener is told of a purchase. */
    @JvmStatic
    fun buyIap(activity: Activity, productId: String) {
        Log.d("IAPConnector", "buyIap $productId: billing unavailable, not purchased")
    }
}
