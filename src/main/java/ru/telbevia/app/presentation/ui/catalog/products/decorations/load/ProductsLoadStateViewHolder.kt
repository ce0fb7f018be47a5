/*
 * A load-state row for a paged product list: it inflates a progress layout and shows it only while
 * the Paging LoadState is Loading.
 */
package ru.telbevia.app.presentation.ui.catalog.products.decorations.load

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProgressBinding

class ProductsLoadStateViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_progress, parent, false)
    ) {

    private val binding = ItemProgressBinding.bind(itemView)

    fun bindLoadState(loadState: LoadState) {
        // NotLoading and Error both hide the row, so a failed load shows nothing here.
        binding.root.isVisible = loadState is LoadState.Loading
    }
}
