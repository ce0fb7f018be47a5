/*
 * Lists categories as plain text rows, using one layout for every row that is chosen by the
 * constructor's type. A tap goes to toSubcategory with the menu id and name when the bound
 * category has children. Otherwise it goes to toProducts with the category id and name.
 */
package ru.telbevia.app.presentation.global.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.models.CategoryItem
import ru.telbevia.app.presentation.utills.extension.inflateView

class SubcategoriesAdapter(
    private val categories: ArrayList<CategoryItem>,
    private val type:Int,
    private val toSubcategory: (String?, String?) -> Unit,
    private val toProducts: (String?, String?) -> Unit
):RecyclerView.Adapter<SubcategoriesAdapter.SubcategoriesHolder>() {

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: SubcategoriesHolder, pos: Int) {
        holder.bindCategory(categories[pos])
    }

    override fun onCreateViewHolder(view: ViewGroup, mType: Int): SubcategoriesHolder
    {
        // The layout comes from the adapter-wide type, not from mType: 0 gives subcategory_item
        // and 1 gives expand_item.
        val layout = when(type) {
            0 -> R.layout.subcategory_item
            1 -> R.layout.expand_item
            else -> 0
        }

        return SubcategoriesHolder(view.inflateView(layout, false))
    }

    inner class SubcategoriesHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var category: CategoryItem? = null
        /**
         * Both layouts need a TextView with id text, which is looked up once per holder.
         */
        private val title: TextView = itemView.findViewById(R.id.text)

        init {
            itemView.setOnClickListener {
                // A null category or a null hasChild counts as false, so the tap goes to the
                // products route.
                if (category?.hasChild == true)
                    toSubcategory(category?.menuId, category?.name)
                else
                    toProducts(category?.id, category?.name)
            }
        }

        fun bindCategory(categoryItem: CategoryItem) {
            category = categoryItem
            title.text = categoryItem.name
        }
    }
}
