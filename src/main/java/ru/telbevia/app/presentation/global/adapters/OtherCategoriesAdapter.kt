/*
 * Lists related categories as text rows and hands the tapped row's category id and name to the
 * toProducts callback. Each holder keeps the category from its last bind. The click listener, set
 * once in init, reads that field when the row is tapped.
 */
package ru.telbevia.app.presentation.global.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.app.presentation.utills.extension.inflateView

class OtherCategoriesAdapter(
    private val categories: ArrayList<ProductsNewModel.RelatedCategory>,
    private val toProducts: (categoryId: String, categoryName: String) -> Unit
) : RecyclerView.Adapter<OtherCategoriesAdapter.OtherCategoriesHolder>() {

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: OtherCategoriesHolder, pos: Int) {
        holder.bind(categories[pos])
    }

    override fun onCreateViewHolder(view: ViewGroup, type: Int) =
        OtherCategoriesHolder(view.inflateView(R.layout.other_category_item, false))

    inner class OtherCategoriesHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Stays null until the first bind, so a tap before then does nothing.
        private var category: ProductsNewModel.RelatedCategory? = null

        init {
            itemView.setOnClickListener {
                category?.let { category ->
                    toProducts.invoke(
                        category.id,
                        category.name
                    )
                }
            }
        }

        // Looked up once per holder, so each bind reuses this view instead of searching the layout
        // again.
        private val textView = itemView.findViewById<TextView>(R.id.text)

        fun bind(category: ProductsNewModel.RelatedCategory) {
            this.category = category
            textView.setText(category.name)
        }
    }
}
