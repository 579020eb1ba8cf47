/*
 * Shows three fixed onboarding pages in a RecyclerView, each inflated from its own layout and
 * wrapped in its own view-holder subclass. getItemViewType returns the position itself, so
 * onCreateViewHolder chooses the layout from the page index, and every page gets its own holder
 * type. onBindViewHolder only calls the holder's bind(), so any per-page setup belongs in the
 * matching subclass.
 */
package pion.tech.hotspot2.framework.presentation.onboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.PagerOnBoard1Binding
import pion.tech.hotspot2.databinding.PagerOnBoard2Binding
import pion.tech.hotspot2.databinding.PagerOnBoard3Binding

class PagerOnboardAdapter : RecyclerView.Adapter<PagerOnboardAdapter.PagerViewHolder>() {

    /**
     * Common base type, so the adapter can return any of the three page holders and bind them
     * without knowing which layout they hold.
     */
    abstract class PagerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind()
    }

    override fun getItemCount(): Int {
        // Fixed at three, matching the three layouts that onCreateViewHolder can build.
        return 3
    }

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemViewType(position: Int): Int {
        // Using the position as the view type keeps pages from sharing recycled holders. Positions
        // run 0 to 2.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        // For example, position 2 gives view type 2, which inflates pager_on_board_3. The parent
        // is passed only for layout params, and RecyclerView attaches the view itself.
        when (viewType) {
            1 -> {
                return PagerViewHolder2(
                    PagerOnBoard2Binding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.pager_on_board_2, parent, false)
                    )
                )
            }

            2 -> {
                return PagerViewHolder3(
                    PagerOnBoard3Binding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.pager_on_board_3, parent, false)
                    )
                )
            }

            else -> {
                // Covers view type 0 and any value outside 1 and 2.
                return PagerViewHolder1(
                    PagerOnBoard1Binding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.pager_on_board_1, parent, false)
                    )
                )
            }
        }
    }

    inner class PagerViewHolder1(val binding: PagerOnBoard1Binding) :
        PagerViewHolder(binding.root) {
        override fun bind() {

        }
    }

    inner class PagerViewHolder2(val binding: PagerOnBoard2Binding) :
        PagerViewHolder(binding.root) {
        override fun bind() {

        }
    }

    inner class PagerViewHolder3(val binding: PagerOnBoard3Binding) :
        PagerViewHolder(binding.root) {
        override fun bind() {

        }
    }
}
