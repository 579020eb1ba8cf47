/*
 * Reacts to a completed purchase by setting two premium flags, then queues follow-up work for the
 * activity.
 */
package app.ui.hotspot

import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.a_2
import app.config.AdsCache
import app.tasks.ActivityTask
import com.example.libiap.model.ProductModel
import pion.tech.hotspot2.framework.MainActivity

class PurchaseCompleteNotifier(private val activity: MainActivity) {
    fun onProductPurchased(productModel: ProductModel) {
        a_2.a = true
        AdsCache.isPremiumUser = true
        // The task runs on the UI thread 500 ms after this call.
        Handler(Looper.getMainLooper()).postDelayed(ActivityTask(activity, 5), 500L)
    }
}
