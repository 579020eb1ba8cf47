/*
 * Shows Language items in a RecyclerView, each row with its name, a Glide-loaded flag and a
 * selected state, and passes a tapped item to the constructor callback. ListAdapter holds the list
 * and diffs new submissions with LanguageDiffUtils.
 */
package pion.tech.hotspot2.framework.presentation.language.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.ItemLanguageLayoutBinding
import pion.tech.hotspot2.util.setPreventDoubleClick

class LanguageAdapter(val onClickLanguage: (Language) -> Unit) :
  ListAdapter<Language, LanguageAdapter.LanguageViewHolder>(LanguageDiffUtils()) {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
    // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
    return LanguageViewHolder(
      ItemLanguageLayoutBinding.bind(
        LayoutInflater.from(parent.context).inflate(R.layout.item_language_layout, parent, false)
      ),
      parent.context
    )
  }

  override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
    holder.bind(currentList[position])
  }

  /**
   * Declared inner so bind can reach the adapter's onClickLanguage callback.
   */
  inner class LanguageViewHolder(val binding: ItemLanguageLayoutBinding, val context: Context) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Language) {
      // isSelect is a data-binding variable, so item_language_layout decides how a selected row
      // looks.
      binding.isSelect = item.isSelected
      binding.txvNameCountry.text = item.nameCountry
      Glide.with(context)
        .load(item.flag)
        .into(binding.imvFlag)

      // The click passes the item bound here, so a recycled row reports the language it currently
      // shows.
      binding.mView.setPreventDoubleClick {
        onClickLanguage.invoke(item)
      }
    }
  }

}
