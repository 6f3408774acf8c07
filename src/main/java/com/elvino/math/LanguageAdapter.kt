package com.elvino.math

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

/**
 * The app's languages, one row each, named in their own language; a tap marks that row
 * [LocaleConfig.applied] (only one at a time). [currentLocale] is the language the app shows now.
 */
class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.Holder>() {

    var items: List<LocaleConfig> = emptyList()

    /** What the screen applies: the rows as shown, with the chosen one marked. */
    val displayItems: List<LocaleConfig> get() = items

    val currentLocale: Locale
        get() = androidx.appcompat.app.AppCompatDelegate.getApplicationLocales()[0]
            ?.let { Locale(it.language) } ?: Locale(Locale.getDefault().language)

    var selectedPosition: Int = -1

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.locale.getDisplayName(item.locale)
            .replaceFirstChar { it.titlecase(item.locale) }
        holder.check.visibility = if (item.applied) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { select(holder.bindingAdapterPosition) }
    }

    /** Moves the mark to the row at [position]. */
    fun select(position: Int) {
        if (position !in items.indices || position == selectedPosition) return
        val previous = selectedPosition
        items.forEachIndexed { index, item -> item.applied = index == position }
        selectedPosition = position
        if (previous in items.indices) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.language_name)
        val check: View = view.findViewById(R.id.language_check)
    }
}

/** Rows are the same language when their locales are; their content when the mark is too. */
class ItemDiffCallback(
    private val newItems: List<LocaleConfig>,
    private val oldItems: List<LocaleConfig>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].locale == newItems[newItemPosition].locale
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItemPosition, newItemPosition) &&
            oldItems[oldItemPosition].applied == newItems[newItemPosition].applied
}
