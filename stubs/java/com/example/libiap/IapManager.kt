// Stand-in for the maker's billing library (com.example.libiap): Play Billing is not reachable here, so the
// purchase check ends DONE with nothing owned, prices are fixed, and a purchase is never completed (unpaid).
package com.example.libiap

import android.app.Activity
import android.util.Log
import com.example.libiap.IAPConnector.StateCheckIap
import com.example.libiap.model.ProductModel
import kotlinx.coroutines.flow.MutableStateFlow

object IapManager {
    interface IapListener {
        fun onProductPurchased(productModel: ProductModel)
    }

    @JvmStatic
    val checkIap: MutableStateFlow<StateCheckIap> = MutableStateFlow(StateCheckIap.DONE)

    @JvmStatic
    val productList: MutableList<ProductModel> = mutableListOf(
        ProductModel("iapremove", "$4.99", false),
        ProductModel("iapgiagach", "$9.99", false),
    )

    @JvmStatic
    val listAllProduct: List<ProductModel> get() = productList

    @JvmStatic
    val listeners: MutableList<IapListener> = mutableListOf()

    @JvmStatic
    fun getProduct(productId: String): ProductModel? = productList.find { it.productId == productId }

    /** Opens no billing flow: the purchase stays unpaid and no listener is told of a purchase. */
    @JvmStatic
    fun subscribe(activity: Activity) {
        Log.d("IapManager", "subscribe: billing unavailable, not purchased")
    }

    /** Opens no billing flow: the purchase stays unpaid and no listener is told of a purchase. */
    @JvmStatic
    fun purchase(activity: Activity) {
        Log.d("IapManager", "purchase: billing unavailable, not purchased")
    }
}
