/*
 * Paging load-state adapter for the inspiration detail list: LoadStateAdapter supplies the current
 * LoadState, and each bind forwards it to the holder's updateLoadState to redraw.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks.load

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class InspirationsDetailLoadStateAdapter : LoadStateAdapter<InspirationsDetailLoadStateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        InspirationsDetailLoadStateViewHolder(parent)

    override fun onBindViewHolder(holder: InspirationsDetailLoadStateViewHolder, loadState: LoadState) {
        holder.updateLoadState(loadState)
    }
}
