/*
 * Holds the binding of one ad row in the password list, together with its adapter.
 */
package wifi.password.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentFrameBinding

class AdViewHolder(
    val adapter: WifiScanAdapter,
    val binding: ContentFrameBinding,
) : RecyclerView.ViewHolder(binding.rootLayout)
