/*
 * Shows related promo groups as tabs and highlights the one whose id equals the selected group id
 * fixed at construction. Each holder keeps the group it last bound. Its click listener is set once
 * in init and reads that stored group, so it reports the current group's id and name through
 * categoryTabClicked.
 */
package ru.telbevia.app.presentation.global.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.presentation.utills.extension.inflateView
import ru.telbevia.domain.models.domain.PromoGroup

class PromoGroupsAdapter(
    private val categories: ArrayList<PromoGroup.RelatedPromoGroup>,
    private val selectedGroupId: Int,
    private val categoryTabClicked: (Int, String) -> Unit
) :
    RecyclerView.Adapter<PromoGroupsAdapter.OtherCategoriesHolder>() {

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: OtherCategoriesHolder, pos: Int) =
        holder.bind(categories[pos])

    override fun onCreateViewHolder(view: ViewGroup, viewType: Int) =
        OtherCategoriesHolder(view.inflateView(R.layout.promo_category_item, false))

    inner class OtherCategoriesHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = itemView.findViewById<TextView>(R.id.text)
        private val container = itemView.findViewById<LinearLayout>(R.id.promoCategoryItem)
        // Null until the first bind; binding a recycled holder again replaces it.
        private var selectedCategory: PromoGroup.RelatedPromoGroup? = null

        init {
            itemView.setOnClickListener {
                val id = selectedCategory?.id ?: 0
                val name = selectedCategory?.name ?: ""
                // Clicks before any bind, or on a group whose id is 0 or whose name is empty, are
                // ignored.
                if (id != 0 && name != "") {
                    categoryTabClicked.invoke(id, name)
                }
            }
        }

        fun bind(category: PromoGroup.RelatedPromoGroup) {
            selectedCategory = category
            title.text = category.name
            // Both branches set the background, so a recycled view never keeps a stale highlight.
            if (category.id == selectedGroupId) {
                container.setBackgroundResource(R.drawable.background_promo_group_selected)
            } else {
                container.setBackgroundResource(R.drawable.background_promo_group)
            }
        }
    }
}
