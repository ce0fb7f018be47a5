/*
 * Handles a click on an inspiration: it reports the click to the view model, then scrolls the
 * detail list to that inspiration's block.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import androidx.recyclerview.widget.LinearLayoutManager
import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationDetailCollectionBlock
import ru.telbevia.core_ui.getDimenPixelSize

/**
 * [Function1] для клика на пунктах ленты вдохновений
 *
 * @property fragment [InspirationFeedFragment] фрагмент вдохновений
 */
class InspirationClickScrollFirst(
    private val fragment: InspirationFeedFragment
) : Function1<String, Unit> {

    override fun invoke(inspirationId: String) {
        fragment.viewModel.onEvent(InspirationsFeedEvents.OnClickInspiration(id = inspirationId))

        // Takes the index of the first detail block with this id; a missing id gives -1, which
        // falls back to 0. For example, with blocks "5" and "7", "7" gives 1 and "9" gives 0, the
        // top of the list.
        val position = fragment.inspirationDetailAdapter.snapshot().items
            .indexOfFirst {
                it is InspirationDetailCollectionBlock && it.inspirationId == inspirationId
            }
            .let { index -> if (index == -1) 0 else index }
        // After this jump, the layout manager is cast to LinearLayoutManager, which throws for any
        // other manager, and the item's start is aligned to the dimen_0 offset.
        fragment.getBinding().detailRecyclerView.scrollToPosition(position)

        (fragment.getBinding().detailRecyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(
                position,
                fragment.requireContext().getDimenPixelSize(R.dimen.dimen_0)
            )
    }
}
