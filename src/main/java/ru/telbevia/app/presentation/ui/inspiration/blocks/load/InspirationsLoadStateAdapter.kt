/*
 * Paging load-state adapter for the inspirations list; LoadStateAdapter passes in the current
 * LoadState, and each bind hands it to the holder's updateLoadState.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks.load

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class InspirationsLoadStateAdapter : LoadStateAdapter<InspirationsLoadStateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        InspirationsLoadStateViewHolder(parent)

    override fun onBindViewHolder(holder: InspirationsLoadStateViewHolder, loadState: LoadState) {
        holder.updateLoadState(loadState)
    }
}
