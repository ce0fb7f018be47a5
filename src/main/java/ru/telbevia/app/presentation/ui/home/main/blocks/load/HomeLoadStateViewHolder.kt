/*
 * Shows a shimmer placeholder as the load-state row of a paged home list while the next page is
 * loading.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.load

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.LayoutShimmerHomeAdapterAppendBinding

@StabilityInferred(parameters = 0)
class HomeLoadStateViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.layout_shimmer_home_adapter_append, parent, false)
) {

    private val binding = LayoutShimmerHomeAdapterAppendBinding.bind(itemView)

    fun updateLoadState(loadState: LoadState) {
        // Only Loading shows the shimmer; NotLoading and Error both hide it, so a failed load
        // leaves no visible row.
        binding.root.isVisible = loadState is LoadState.Loading
    }

}
