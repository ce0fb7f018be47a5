/*
 * Shows search categories in a RecyclerView and reports a tapped category to the callback given in
 * the constructor. The adapter keeps its own copy of the list, which submitList replaces as a
 * whole. Each row's click handler reads from that copy using the row's current position.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemSearchCategoryBinding
import ru.telbevia.app.domain.global.models.QueryProductsModel
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

class SearchCategoryAdapter(
    private val onSearchHistoryClicked: (QueryProductsModel.QueryCategoryModel) -> Unit
) : RecyclerView.Adapter<SearchCategoryAdapter.SearchCategoryViewHolder>() {

    /**
     * Filled only through submitList, which copies the caller's items in, so later changes to the
     * caller's list are not seen.
     */
    private val categories = mutableListOf<QueryProductsModel.QueryCategoryModel>()

    fun submitList(list: List<QueryProductsModel.QueryCategoryModel>) {
        categories.clear()
        categories.addAll(list)
        // Every row is redrawn, because no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchCategoryViewHolder {
        val binding = ItemSearchCategoryBinding.inflate(parent.inflater(), parent, false)
        return SearchCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchCategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    inner class SearchCategoryViewHolder(
        private val itemBinding: ItemSearchCategoryBinding
    ) : BaseViewHolder<QueryProductsModel.QueryCategoryModel>(
        itemBinding.root
    ) {

        init {
            itemBinding.categoryName.rootView.setOnClickListener {
                // The position is looked up at click time rather than captured at bind, so a tap
                // matches the list as it is now. NO_POSITION, as for a row being removed, is
                // ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onSearchHistoryClicked(categories[position])
            }
        }

        override fun bind(item: QueryProductsModel.QueryCategoryModel) {
            // A null name shows as empty text rather than "null".
            itemBinding.categoryName.text = item.name ?: ""
        }
    }
}
