/*
 * Wraps a data binding as a RecyclerView holder whose item view is the binding's root.
 */
package pion.tech.hotspot2.framework.presentation.common

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
