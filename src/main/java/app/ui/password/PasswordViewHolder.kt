/*
 * Holds one password row's view binding and its owning adapter, and uses the binding's root as the
 * item view.
 */
package app.ui.password

import androidx.recyclerview.widget.RecyclerView
import app.language.ItemAdapter
import app.binding.OnboardFullBinding

class PasswordViewHolder(
    val owner: ItemAdapter,
    val binding: OnboardFullBinding
) : RecyclerView.ViewHolder(binding.root)
