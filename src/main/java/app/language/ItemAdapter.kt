/*
 * Shows either language choices or generated passwords in one list, chosen by the constructor's
 * viewType rather than the view type of each position. Creation and binding both switch on that
 * value, so every submitted item must have the matching model type or the cast fails. Clicks go to
 * handler objects that receive the item's model.
 */
package app.language

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.OnboardFullBinding
import app.binding.RoundedCardBinding
import app.ui.password.DialogActionFunction
import app.ui.password.PasswordViewHolder
import com.bumptech.glide.Glide
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.common.BaseFragment
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel

class ItemAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>,
    val viewType: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Public and settable; nothing in this adapter reads it.
     */
    var listener: BaseFragment<*, *>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType parameter is ignored; this.viewType decides, so one adapter never mixes its
        // two layouts.
        return when (this.viewType) {
            0 -> {
                val binding = androidx.databinding.DataBindingUtil.inflate<RoundedCardBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_language_layout,
                    parent,
                    false
                )
                LanguageViewHolder(this, binding, parent.context)
            }
            else -> {
                val binding = OnboardFullBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
                PasswordViewHolder(
                    this,
                    binding
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val model = getItem(position) as Language
                with(holder as LanguageViewHolder) {
                    binding.titleView.text = model.nameCountry
                    Glide.with(context).load(model.flag).into(binding.photo)
                    // The card's click handler gets the adapter and the tapped model.
                    com.facebook.appevents.g_2.w(binding.cardLayout, ActionLambda(0, adapter, model))
                    // Both branches set the background and the tint, because a recycled holder
                    // keeps whatever its previous item set.
                    if(model.isSelected){
                        binding.cardLayout.setBackgroundResource(R.drawable.bg_round_border_selected)
                        binding.cardLayout.backgroundTintList  = null
                    }else{
                        binding.cardLayout.setBackgroundResource(R.drawable.bg_round_border_secondary)
                        binding.cardLayout.backgroundTintList  = ColorStateList.valueOf(Color.parseColor("#384446"))
                    }
                }
            }
            else -> {
                val model = getItem(position) as PasswordGeneratedModel
                with(holder as PasswordViewHolder) {
                    binding.tvId.text = model.id
                    binding.tvPassword.text = model.password
                    // The more icon and the whole row each get their own handler, and both carry
                    // the model.
                    com.facebook.appevents.g_2.w(binding.ivMore, DialogActionFunction(owner, 0, this, model))

                    com.facebook.appevents.g_2.w(binding.root, ActionLambda(1, owner, model))
                }
            }
        }
    }
}
