/*
 * Reports each inspiration collection that appears on screen to the feed view model. When a child
 * view of the feed list is attached, its adapter position is mapped to an item in the inspiration
 * adapter's snapshot. Only InspirationCollectionBlock items produce an event, which carries their
 * id and name. Detaching is not reported.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.FragmentInspirationBinding
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationCollectionBlock

/**
 * [RecyclerView.OnChildAttachStateChangeListener] для событий элементов ленты вдохновений
 *
 * @property binding [FragmentInspirationBinding] View-обертка верстки вдохновений
 * @property fragment [InspirationFeedFragment] фрагмент вдохновений
 */
class InspirationChildAttachListener(
    private val binding: FragmentInspirationBinding,
    private val fragment: InspirationFeedFragment
) : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        val position = binding.recyclerView.getChildAdapterPosition(view)
        // A view that has no adapter position gets NO_POSITION and is skipped.
        if (position != RecyclerView.NO_POSITION) {
            // A position past the end of the snapshot, a null entry or an item of another block
            // type ends the chain without sending an event.
            fragment.inspirationAdapter
                .snapshot()
                .items
                .getOrNull(index = position)
                ?.let { adapterItem ->
                    (adapterItem as? InspirationCollectionBlock)?.let { block ->
                        fragment.viewModel
                            .onEvent(
                                InspirationsFeedEvents.OnFeedViewAttachedToWindow(
                                    itemId = block.inspirationId,
                                    itemName = block.name
                                )
                            )
                    }
                }
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        // no impl
    }
}
