/*
 * Shows an already loaded app open ad: it adds a new RelativeLayout to the activity's content view
 * and passes it to the MBSplashHandler held by splashAdHolder, while loading and callbacks stay
 * with MediationAppOpenAdBase.
 */
package ads.appopen

import ads.mediation.MediationAppOpenAdBase
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.mbridge.msdk.out.MBSplashHandler

public class AppOpenAdAdapter(
    config: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : MediationAppOpenAdBase(config, callback) {

    override fun showAd(context: Context) {
        (context as Activity).let {
            val rootView = it.window.decorView.findViewById<ViewGroup>(android.R.id.content)
            splashAdHolder?.apply {
                val viewAdLarge = RelativeLayout(it)
                // Each call adds one more container to the content view.
                rootView.addView(viewAdLarge)
                (handler as MBSplashHandler?)?.show(viewAdLarge)
            }
        }
    }

}
