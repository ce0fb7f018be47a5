/*
 * Keeps the inspiration detail bottom sheet and its dimming overlay in step with the sheet's
 * movement, and reports every state change to the feed view model. On collapse or hide it also
 * reports which detail block was in view, then detaches itself from the behavior, so it must be
 * registered again before the sheet opens next time.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import android.view.View
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationDetailCollectionBlock

/**
 * [BottomSheetBehavior.BottomSheetCallback] для окна детализации вдохновений
 *
 * @property fragment [InspirationFeedFragment] фрагмент вдохновений
 */
class BottomSheetStateCallback(
    private val fragment: InspirationFeedFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // For offsets from 0 (collapsed) to 1 (expanded), the overlay alpha runs from 0 to 0.8;
        // for example, an offset of 0.5 gives 0.4.
        fragment.getBinding().bottomSheetBlackout.alpha = slideOffset * 0.8f
    }

    override fun onStateChanged(bSheet: View, newState: Int) {
        // Sent for every state, before the close handling below.
        fragment.viewModel.onEvent(InspirationsFeedEvents.OnBottomSheetStateChanged(newState))
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.getBinding().apply {
                    bottomDialogInspirationDetail.root.isGone = true
                    bottomSheetBlackout.isGone = true
                    val position = (detailRecyclerView.layoutManager as? LinearLayoutManager)
                        ?.findFirstCompletelyVisibleItemPosition()
                        ?: RecyclerView.NO_POSITION

                    fragment.getBinding().detailRecyclerView.scrollToPosition(position)

                    // An index of NO_POSITION or an item that is not an
                    // InspirationDetailCollectionBlock yields null, and that null is still sent as
                    // the close event's argument.
                    val currentIndicator =
                        fragment.inspirationDetailAdapter.snapshot().items.getOrNull(index = position)
                                as? InspirationDetailCollectionBlock

                    fragment.viewModel.onEvent(InspirationsFeedEvents.OnBottomDialogClose(currentIndicator))
                }

                fragment.createBottomSheetBehavior().removeBottomSheetCallback(this)
            }
        }
    }
}
