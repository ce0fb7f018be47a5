/*
 * Handles a new offset by first reapplying the stored insets, then pushing the offset into the
 * detail screen. The bottom sheet root's bottom padding and the sheet's expanded offset both
 * become the dimen_16 size plus the offset. The detail toolbar receives the offset as its top
 * offset.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import androidx.core.view.updatePadding
import ru.telbevia.app.R
import ru.telbevia.core_ui.setTopOffset
import ru.telbevia.insets.Insets

class ToolbarInsetsChangeListener(
    private val insets: Insets,
    private val fragment: InspirationFeedFragment
) : (Int) -> Unit {

    override fun invoke(offset: Int) {
        insets.reapply()
        with(fragment.getBinding().bottomDialogInspirationDetail.root) {
            // For example, if dimen_16 resolves to 48 px and the offset is 24, the bottom padding
            // becomes 72 px; the top padding is left as it was.
            val bottomPadding = fragment.resources
                .getDimensionPixelSize(R.dimen.dimen_16) + offset
            updatePadding(top = paddingTop, bottom = bottomPadding)
        }
        // Uses the same sum as the padding above, so the sheet's expanded position and its content
        // spacing stay in step.
        with(fragment.createBottomSheetBehavior()) {
            setExpandedOffset(
                fragment.resources.getDimensionPixelSize(R.dimen.dimen_16) + offset
            )
        }
        fragment.getBinding().detailToolbar.setTopOffset(top = offset)
    }
}
