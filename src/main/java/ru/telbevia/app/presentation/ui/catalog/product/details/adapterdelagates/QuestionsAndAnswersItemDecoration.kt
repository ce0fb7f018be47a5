/*
 * Sets the insets for the rows of a list of reviews, questions and answers whose adapter is an
 * AsyncListDifferDelegationAdapter. getItemOffsets looks up each view's item and first gives every
 * row except the photo reviews block equal side insets. It then sets the bottom gap by row type.
 * Answers are also indented further according to their nesting level and get more space when a new
 * question follows.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductAnswerItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductFeedbackByColorTabsItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPhotoReviewsBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductQuestionItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductReviewItem
import ru.telbevia.core_ui.getDimenPixelSize

class QuestionsAndAnswersItemDecoration(
    private val context: Context
) : RecyclerView.ItemDecoration() {

    private val paint = Paint()
    private val xlargeSpacing = context.getDimenPixelSize(R.dimen.dimen_32)
    private val largeSpacing = context.getDimenPixelSize(R.dimen.dimen_24)
    private val mediumSpacing = context.getDimenPixelSize(R.dimen.dimen_20)
    private val sideSpacing = context.getDimenPixelSize(R.dimen.dimen_16)
    private val smallSpacing = context.getDimenPixelSize(R.dimen.dimen_8)

    init {
        paint.color = ContextCompat.getColor(context, R.color.gray_F1F1F1)
        paint.strokeWidth = context.getDimenPixelSize(R.dimen.dimen_1).toFloat()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter =
            (parent.adapter as? AsyncListDifferDelegationAdapter<*>)?.currentList ?: return
        val position = parent.getChildAdapterPosition(view)
        // Views without a valid position, or with a position past the current list, keep the zero
        // offsets from super.
        if (position !in 0..<adapter.size) return

        // The photo reviews block stays full width. Every other row gets sideSpacing on both sides
        // before the type rules below, which may add to left.
        when (adapter[position]) {
            is ProductPhotoReviewsBlockItem -> {}

            else -> {
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            }
        }

        when (val adapterItem = adapter[position]) {
            is ProductReviewItem -> {
                outRect.bottom = sideSpacing
            }

            is ProductQuestionItem -> {
                outRect.bottom = smallSpacing
            }

            is ProductFeedbackByColorTabsItem -> {
                outRect.bottom = mediumSpacing
            }

            is ProductPhotoReviewsBlockItem -> {
                outRect.bottom = largeSpacing
            }

            is ProductAnswerItem -> {
                // An answer followed by a question ends a thread, so it gets xlargeSpacing below
                // it. An answer followed by anything else, or by nothing at the end of the list,
                // gets smallSpacing.
                val nextPosition = position + 1
                val hasNextItem = nextPosition in 0..<adapter.size
                val nextItem = if (hasNextItem) adapter[nextPosition] else null
                if (nextItem is ProductQuestionItem) {
                    outRect.bottom = xlargeSpacing
                } else {
                    outRect.bottom = smallSpacing
                }
                // Added on top of the side inset already set. For example, a nesting level of 2
                // gives left = sideSpacing + 2 * sideSpacing, and level 0 leaves it at
                // sideSpacing.
                val additionalLeftSpacing = adapterItem.getNestingLevel() * sideSpacing
                outRect.left += additionalLeftSpacing
            }
        }
    }

}
