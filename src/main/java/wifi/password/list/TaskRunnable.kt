package wifi.password.list

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.facebook.appevents.g_2
import pion.tech.hotspot2.framework.presentation.model.WifiScanCustomModel

/**
 * Runs a deferred action chosen by kind. f, s and t are untyped and cast inside the branch, so the
 * caller must pass exactly the types that branch expects, in that order, or run() throws
 * ClassCastException. Kind 0 fills an ad row of the password list; other kinds do nothing.
 */
class TaskRunnable(private val f: Any?, private val kind: Int, private val s: Any?, private val t: Any?) :
    Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val adapter = f as WifiScanAdapter
                val fragment = adapter.secondaryFragment
                // The ad slot is filled only while secondaryFragment is set. If it is null, the
                // slot is left empty and no error is raised.
                if (fragment != null) {
                    val item = s as WifiScanCustomModel
                    // A null adsItem gives empty strings here rather than skipping the load.
                    val configName = item.adsItem?.configName ?: ""
                    val admobIdName = item.adsItem?.admobIdName ?: ""
                    val viewHolder = t as AdViewHolder
                    val adViewGroup: FrameLayout = viewHolder.binding.frameContent
                    val binding = viewHolder.binding
                    val card = binding.groupContainer as CardView
                    // A fresh layout is inflated with no parent on every run, so repeated binds of
                    // the same holder never reuse one inflated view.
                    g_2.A(
                        fragment,
                        configName,
                        admobIdName,
                        true,
                        null,
                        LayoutInflater.from(binding.rootLayout.context).inflate(2131558538, null),
                        adViewGroup,
                        card,
                        NativeAdCallback(0),
                        null,
                        null,
                        6328
                    )
                }
            }

            // Kinds 1 to 28 and the rest were SDK-internal tasks (emoji2, AppsFlyer, Facebook,
            // IronSource, Unity, Vungle, billing) merged into this class; nothing in the app builds
            // them, so they do nothing here.
            else -> Unit
        }
    }
}
