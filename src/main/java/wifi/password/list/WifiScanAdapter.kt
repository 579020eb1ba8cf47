/*
 * Shows scanned networks and ad rows in one RecyclerView list, and picks each row's type by
 * whether its item has adsItem set. Network rows show the network name and wire two labels to
 * UnlockAction. Only one of those labels is visible, depending on whether passwordUnlock is set.
 * Ad rows post a TaskRunnable that fills the ad slot. The owner must set the fragment fields
 * before taps or ad fills do anything.
 */
package wifi.password.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBindings
import app.binding.ContentFrameBinding
import app.binding.LabelTripleBinding
import com.facebook.appevents.g_2
import pion.tech.hotspot2.framework.presentation.model.WifiScanCustomModel
import pion.tech.hotspot2.framework.presentation.showPassword.ShowPasswordFragment

class WifiScanAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>,
) : ListAdapter<WifiScanCustomModel, RecyclerView.ViewHolder>(
    // ItemDiffCallback compares Any; kind 2 casts both items to WifiScanCustomModel.
    diffCallback as DiffUtil.ItemCallback<WifiScanCustomModel>
) {

    /**
     * Read by UnlockAction at tap time. While it is null, taps on rows do nothing.
     */
    var fragment: ShowPasswordFragment? = null

    /**
     * Read by TaskRunnable when it runs. While it is null, ad rows stay unfilled.
     */
    var secondaryFragment: ShowPasswordFragment? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            ITEM_TYPE -> {
                val listLabelBinding =
                    DataBindingUtil.inflate<LabelTripleBinding>(inflater, 2131558517, parent, false)
                return WifiViewHolder(this, listLabelBinding)
            }

            else -> {
                // Any view type other than ITEM_TYPE builds an ad row.
                val view = inflater.inflate(2131558691, parent, false)
                // missingId tracks which lookup is being tried, so the exception names the first
                // child that was not found. For example, if the frame is found but the card is
                // not, the exception names the card's id.
                var missingId = 2131361895
                val adViewGroup = ViewBindings.findChildViewById<FrameLayout>(view, 2131361895)
                if (adViewGroup != null) {
                    missingId = 2131362267
                    val card = ViewBindings.findChildViewById<CardView>(view, 2131362267)
                    if (card != null) {
                        val binding = ContentFrameBinding(view as ConstraintLayout, adViewGroup, card, 1)
                        return AdViewHolder(this, binding)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AdViewHolder -> {
                // The fill is posted to the card's queue, so it runs on the main thread after this
                // bind returns and reads secondaryFragment at that later time.
                val item = getItem(position)
                (holder.binding.groupContainer as CardView).post(
                    TaskRunnable(holder.adapter, 0, item, holder)
                )
            }

            is WifiViewHolder -> {
                // Text, listeners and visibility are set on every bind because holders are reused
                // for other items.
                val item = getItem(position)
                val scanResult = item.customScanResult
                if (scanResult != null) {
                    holder.binding.thirdLabel.text = scanResult.name
                }
                // When both results exist, the SSID overwrites the custom name.
                val scanResultPure = item.scanResult
                if (scanResultPure != null) {
                    holder.binding.thirdLabel.text = scanResultPure.SSID
                }
                // The second label starts the unlock flow (kind 0), and the first label navigates
                // on (kind 1).
                g_2.w(holder.binding.secondLabel, UnlockAction(holder.adapter, item, 0))
                g_2.x(holder.binding.firstLabel, UnlockAction(holder.adapter, item, 1))
                val password = item.passwordUnlock
                // A null password shows only the unlock label. Any non-null password shows only
                // the other label.
                if (password == null) {
                    holder.binding.secondLabel.visibility = View.VISIBLE
                    holder.binding.firstLabel.visibility = View.GONE
                } else {
                    holder.binding.secondLabel.visibility = View.GONE
                    holder.binding.firstLabel.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an item whose adsItem is set gives AD_TYPE (0), and onCreateViewHolder then
        // builds an AdViewHolder for it.
        return if (getItem(position).adsItem != null) {
            AD_TYPE
        } else {
            ITEM_TYPE
        }
    }

    companion object {
        private const val AD_TYPE = 0

        private const val ITEM_TYPE = 1
    }
}
