/*
 * Base holder type; the onboarding adapter calls bind() on each page.
 */
package onboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class OnboardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind()
}
