/*
 * A RecyclerView adapter for the tutorial pager with a fixed list of three pages. Each holder
 * inflates `ai_tutorial_page` and looks up its three views once, and binding copies one page's
 * resource ids into them by position.
 */
package com.elvino.math

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * The AI tutor's tutorial pages (AIChatTutorialFragment's pager): each an image, a title and a
 * description ([AiOnboardingItem]'s image, title and description resources).
 */
class AITutorialAdapter(private val fragment: Fragment) : RecyclerView.Adapter<AITutorialAdapter.PageHolder>() {

    /**
     * The order of this list is the order of the pages, and its size is the page count.
     */
    val pages: List<AiOnboardingItem> = listOf(
        AiOnboardingItem(R.drawable.ic_ai_chat_start_tutorial, R.string.ai_tutorial_title_1, R.string.ai_tutorial_description_1),
        AiOnboardingItem(R.drawable.ic_ai_avatar, R.string.ai_tutorial_title_2, R.string.ai_tutorial_description_2),
        AiOnboardingItem(R.drawable.ic_bottom_bar_ai_chat_selected, R.string.ai_tutorial_title_3, R.string.ai_tutorial_description_3),
    )

    /**
     * The views are found once per holder and reused on every bind.
     */
    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.tutorial_image)
        val title: TextView = view.findViewById(R.id.title)
        val description: TextView = view.findViewById(R.id.subtitle)
    }

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(fragment.requireContext()).inflate(R.layout.ai_tutorial_page, parent, false))

    /**
     * Binding only sets resource ids, so a recycled holder shows the new page completely.
     */
    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = pages[position]
        holder.image.setImageResource(page.imageRes)
        holder.title.setText(page.titleRes)
        holder.description.setText(page.descriptionRes)
    }
}
