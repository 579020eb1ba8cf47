/*
 * Holds the binding of one network row in the password list, together with its adapter.
 */
package wifi.password.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelTripleBinding

class WifiViewHolder(
    val adapter: WifiScanAdapter,
    val binding: LabelTripleBinding,
) : RecyclerView.ViewHolder(binding.root) {

}
