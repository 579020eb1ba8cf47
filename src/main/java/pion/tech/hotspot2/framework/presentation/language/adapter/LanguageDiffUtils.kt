package pion.tech.hotspot2.framework.presentation.language.adapter

import androidx.recyclerview.widget.DiffUtil

/** Rows are the same language when the locale codes match; contents compare every field. */
class LanguageDiffUtils : DiffUtil.ItemCallback<Language>() {
    override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean =
        oldItem.localeCode == newItem.localeCode

    override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean = oldItem == newItem
}
