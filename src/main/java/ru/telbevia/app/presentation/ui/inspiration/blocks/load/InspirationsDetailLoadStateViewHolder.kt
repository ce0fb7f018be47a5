/*
 * Toggles the visibility of a row inflated from its own layout according to a Paging LoadState.
 * The holder inflates the view unattached, binds it once when constructed, and its owner passes
 * each new state to updateLoadState.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks.load

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.LayoutShimmerInspirationsDetailAdapterAppendBinding

class InspirationsDetailLoadStateViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.layout_shimmer_inspirations_detail_adapter_append, parent, false)
    ) {
    private val binding = LayoutShimmerInspirationsDetailAdapterAppendBinding.bind(itemView)

    fun updateLoadState(loadState: LoadState) {
        // Only Loading shows the row; NotLoading and Error both hide it.
        when (loadState) {
            is LoadState.Loading -> binding.root.isVisible = true
            is LoadState.NotLoading -> binding.root.isVisible = false
            is LoadState.Error -> binding.root.isVisible = false
        }
    }
}
