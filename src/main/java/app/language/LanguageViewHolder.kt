/*
 * A RecyclerView row holding its binding, its context and an optional reference to an ItemAdapter.
 */
package app.language

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import app.binding.RoundedCardBinding

class LanguageViewHolder(
    val adapter: ItemAdapter?,
    val binding: RoundedCardBinding,
    val context: Context
) : RecyclerView.ViewHolder(binding.root)
