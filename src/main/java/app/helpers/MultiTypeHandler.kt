/*
 * One class serves several callback interfaces, and the integer type fixed at construction selects
 * the branch each overridden method runs. A type that a method does not list falls to that
 * method's else branch, so one instance behaves differently per interface. The billing listener
 * ignores type. It moves completed purchases through acknowledgement to the listeners held by
 * IapManager.
 */
package app.helpers

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import M3.f_2
import M3.t_2
import S3.u0_2
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.example.libiap.IapManager
import com.facebook.K_2
import com.facebook.appevents.k_2
import com.facebook.appevents.l_2
import com.facebook.internal.FeatureManager
import com.facebook.internal.n_2
import com.facebook.internal.s_2
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import androidx.compose.ui.graphics.colorspace.i
import java.nio.charset.Charset
import kotlin.math.abs
import kotlin.math.pow

class MultiTypeHandler(val type: Int) : f_2, h4.a_2, N2.e_2,
    W2.g_2, N2.c_2, i, PurchasesUpdatedListener, n_2 {

    override fun a(e: Exception?) {
    }

    override fun apply(o: Any?): Any? {
        when (type) {
            13 -> {
                // Returns one entry per distinct transport context that has at least one row in
                // events, because the join keeps only contexts an event refers to. use closes the
                // cursor even if building an entry throws.
                return (o as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                ).use { cursor ->
                    ArrayList<Any?>().also {
                        while (cursor.moveToNext()) {
                            val transportContext =
                                Q2.i.a()
                            transportContext.A(cursor.getString(1))
                            transportContext.d =
                                Z2.a_2.b(cursor.getInt(2))
                            // When column 3 is null no bytes are set; otherwise it is decoded with
                            // flag 0, the default Base64 mode.
                            val string = cursor.getString(3)
                            transportContext.b =
                                if (string == null) null else Base64.decode(string, 0)
                            it.add(transportContext.d())
                        }
                    }
                }
            }

            14 -> {
                // True when the query behind the cursor returned at least one row.
                return (o as Cursor).count > 0
            }

            else -> {
                // Any other type expects a u0_2, turns it into a string through T3.a_2.a.l and
                // returns that string's UTF-8 bytes; a different argument type throws
                // ClassCastException.
                val report = o as u0_2
                return T3.a_2.a.l(report).toByteArray(Charset.forName("UTF-8"))
            }
        }
    }

    override fun b(container: t_2): Any {
        when (type) {
            4 -> return AbtRegistrar.a(container)
            else -> return TransportRegistrar.a(container)
        }
    }

    override fun c(x: Double): Double {
        when (type) {
            17 -> {
                var abs = abs(x)
                val d: Double
                // Type 17 inverts type 18. Below the threshold it divides by the slope of the
                // linear part; above it, it takes the power 1/2.4 and then undoes the offset and
                // scale. Example: 0.000774 is below 0.0031308, so the result is 0.000774 / 0.0774
                // = 0.01, and type 18 maps 0.01 back to 0.000774.
                if (abs >= 0.0031308049535603718) {
                    abs = abs.pow(0.4166666666666667) - 0.05213270142180095
                    d = 0.9478672985781991
                } else {
                    d = 0.07739938080495357
                }
                return Math.copySign(abs / d, x)
            }

            18 -> {
                val abs = abs(x)
                // copySign applies the curve to the magnitude and restores the sign, so -0.01
                // gives -0.000774. The threshold 0.04045 times the slope 0.0774 is about
                // 0.0031308, the threshold type 17 uses, so the two branches meet.
                return Math.copySign(
                    if (abs >= 0.04045) (0.9478672985781991 * abs + 0.05213270142180095).pow(2.4)
                    else abs * 0.07739938080495357,
                    x
                )
            }

            else -> return x
        }
    }

    override fun d(enabled: Boolean) {
        when (type) {
            24 -> {
                // The three features are registered only when enabled is true and K_2.c() also
                // returns true; false registers nothing and unregisters nothing.
                if (enabled && K_2.c()) {
                    s_2.a(p4.b_2(14), FeatureManager.Feature.CrashReport)
                    s_2.a(p4.b_2(15), FeatureManager.Feature.ErrorReport)
                    s_2.a(p4.b_2(16), FeatureManager.Feature.AnrReport)
                }
            }

            25 -> {
                // Skipped when u2.a_2.b reports l_2; any failure while adding the callback or
                // calling x_2.d() is passed to u2.a_2.a under l_2.
                if (enabled && !u2.a_2.b(l_2::class.java)) {
                    try {
                        val callback =
                            k_2()
                        com.facebook.internal.x_2.e.add(callback)
                        com.facebook.internal.x_2.d()
                    } catch (th: Throwable) {
                        u2.a_2.a(l_2::class.java, th)
                    }
                }
            }

            26 -> {
                if (enabled) {
                    // Types 26 to 28 only ever set their flag to true; a false argument leaves the
                    // flag as it was.
                    com.facebook.t_2.l = true
                }
            }

            27 -> {
                if (enabled) {
                    com.facebook.t_2.m = true
                }
            }

            28 -> {
                if (enabled) {
                    com.facebook.t_2.n = true
                }
            }

            else -> {
                if (enabled && !u2.a_2.b(e2.a_2::class.java)) {
                    try {
                        try {
                            // The inner catch takes any Exception from scheduling, so only other
                            // Throwables, such as Errors, reach the outer handler.
                            com.facebook.t_2.c().execute(V2.a_2(11))
                        } catch (e: Exception) {
                            // A failure to schedule the task is ignored.
                        }
                    } catch (th: Throwable) {
                        u2.a_2.a(e2.a_2::class.java, th)
                    }
                }
            }
        }
    }

    override fun e(event: h4.b_2?) {
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        val isOk = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        if (isOk && list != null) {
            // Purchases that are not in the PURCHASED state, such as pending ones, are skipped.
            list.forEach { purchase ->
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    return@forEach
                }
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                    // Listeners hear about an unacknowledged purchase only after the
                    // acknowledgement reports OK. If billingClient is null, the call is skipped
                    // and no listener is told.
                    IapManager.billingClient?.acknowledgePurchase(
                        acknowledgePurchaseParams.build(),
                        AcknowledgePurchaseResponseListener { ackResult ->
                            run {
                                if (ackResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    // Picks the first product in productList whose id appears in
                                    // the purchase's products; with no match, no listener is
                                    // called.
                                    val productModel =
                                        IapManager.productList.find { productModel ->
                                            purchase.products.contains(
                                                productModel.productId
                                            )
                                        }
                                    if (productModel != null) {
                                        IapManager.listeners.forEach {
                                            it.onProductPurchased(productModel)
                                        }
                                    }
                                }
                            }
                        })
                } else {
                    // Already acknowledged purchases go straight to the listeners through the same
                    // product lookup.
                    val productModel =
                        IapManager.productList.find { productModel ->
                            purchase.products.contains(
                                productModel.productId
                            )
                        }
                    if (productModel != null) {
                        IapManager.listeners.forEach {
                            it.onProductPurchased(productModel)
                        }
                    }
                }
            }
        } else {
            IapManager.listeners.forEach { iapListener ->
                (billingResult.responseCode).let {
                    // Each listener's pass maps the code to a label. Codes not listed give an
                    // empty label, which also covers an OK result whose list was null.
                    val responseMessage = when (it) {
                        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "Billing_Unavailable"
                        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "Developer_Error"
                        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "Feature_Not_Supported"
                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "Item_Already_Owned"
                        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "Item_Not_Owned"
                        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "Item_Unavailable"
                        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "Service_Disconnected"
                        BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "Service_Timeout"
                        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "Service_Unavailable"
                        BillingClient.BillingResponseCode.USER_CANCELED -> "User_Canceled"
                        BillingClient.BillingResponseCode.ERROR -> "Error"
                        else -> ""
                    }
                }
            }
        }
    }
}
