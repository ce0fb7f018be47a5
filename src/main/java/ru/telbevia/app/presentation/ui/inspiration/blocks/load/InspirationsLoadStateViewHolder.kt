/*
 * Toggles the visibility of a staggered grid row according to a Paging LoadState, first stretching
 * it across all spans. The view is inflated unattached and bound once, and its owner passes each
 * new state to updateLoadState.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks.load

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ru.telbevia.app.R
import ru.telbevia.app.databinding.LayoutShimmerInspirationsAdapterAppendBinding

class InspirationsLoadStateViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.layout_shimmer_inspirations_adapter_append, parent, false)
    ) {
    private val binding = LayoutShimmerInspirationsAdapterAppendBinding.bind(itemView)

    /**
     * The parent RecyclerView must use StaggeredGridLayoutManager, or the layout params cast
     * throws ClassCastException.
     */
    fun updateLoadState(loadState: LoadState) {
        // make span size full
        (binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
        // Only Loading shows the row; NotLoading and Error both hide it.
        when (loadState) {
            is LoadState.Loading -> binding.root.isVisible = true
            is LoadState.NotLoading -> binding.root.isVisible = false
            is LoadState.Error -> binding.root.isVisible = false
        }
    }
}
