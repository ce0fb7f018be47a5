/*
 * Sets the spacing and separator lines between the blocks of a product details list shown in a
 * RecyclerView backed by an AsyncListDifferDelegationAdapter. getItemOffsets finds the item behind
 * each view in the adapter's currentList and sets its padding by item type, sometimes also by the
 * type of the item after it. onDraw walks the visible children and paints lines under header
 * blocks and between consecutive special property items. Both methods do nothing when the adapter
 * is of another type. Pixel sizes are read once at construction, while one shared Paint is
 * recoloured before each line is drawn.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.MarkingMandatoryItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.PriceBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductAttributesBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCategory
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCertificatesBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductColorsBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCornersBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductDeliveryBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductEyezoneItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductFeedbackBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductFeedbackSummaryBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductHeaderBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductInformerBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductKitchenYTPBlock
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductMiniBannerItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductNameBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductNotAvailable
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPhotoReviewsBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPlusServicePromoShield
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPromoShield
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPromosBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductRelationItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductSetBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductSizesBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductSpecialPropertyItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.core_ui.getDimenPixelSize

class ProductDetailsItemDecoration(
    private val context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * Reused for every line; drawColoredLine overwrites its color and stroke width on each call,
     * so no setting carries over from one line to the next.
     */
    private val paint = Paint()
    /**
     * Spacing values are converted to pixels once, when the decoration is built, and reused on
     * every layout pass.
     */
    private val feedbackSpacing = context.getDimenPixelSize(R.dimen.dimen_72)
    private val headerSpacing = context.getDimenPixelSize(R.dimen.dimen_40)
    private val largeSpacing = context.getDimenPixelSize(R.dimen.dimen_28)
    private val attributesSpacing = context.getDimenPixelSize(R.dimen.dimen_24)
    private val defaultSpacing = context.getDimenPixelSize(R.dimen.dimen_20)
    private val sideSpacing = context.getDimenPixelSize(R.dimen.dimen_16)
    private val smallSpacing = context.getDimenPixelSize(R.dimen.dimen_12)
    private val tinySpacing = context.getDimenPixelSize(R.dimen.dimen_8)
    /**
     * The gap between two consecutive special property items; onDraw paints the separator inside
     * this gap.
     */
    private val hairline = context.getDimenPixelSize(R.dimen.dimen_1)

    private fun drawColoredLine(
        canvas: Canvas,
        startX: Float,
        stopX: Float,
        startY: Float,
        stopY: Float,
        colorId: Int,
        strokeWidth: Int
    ) {
        // Takes resource ids, not raw values: the color and the stroke width are both resolved
        // through the context on every call.
        paint.color = ContextCompat.getColor(context, colorId)
        paint.strokeWidth = context.getDimenPixelSize(strokeWidth).toFloat()
        canvas.drawLine(startX, startY, stopX, stopY, paint)
    }

    // Separator with lighter edge segments on the side paddings and a darker middle part.
    private fun drawSeparator(
        canvas: Canvas,
        startX: Float,
        stopX: Float,
        childBottom: Int
    ) {
        // Three segments on the same y: startX to startX + sideSpacing, the inner span, then stopX
        // - sideSpacing to stopX. For example, with left 0, right 1080 and a sideSpacing of 48,
        // the middle segment runs from 48 to 1032.
        drawColoredLine(
            canvas,
            startX,
            startX + sideSpacing,
            childBottom.toFloat(),
            childBottom.toFloat(),
            R.color.gray_F9F9F9,
            R.dimen.dimen_3
        )

        drawColoredLine(
            canvas,
            startX + sideSpacing,
            stopX - sideSpacing,
            childBottom.toFloat(),
            childBottom.toFloat(),
            R.color.gray_F1F1F1,
            R.dimen.dimen_3
        )

        drawColoredLine(
            canvas,
            stopX - sideSpacing,
            stopX,
            childBottom.toFloat(),
            childBottom.toFloat(),
            R.color.gray_F9F9F9,
            R.dimen.dimen_3
        )
    }

    /**
     * Offsets that a branch does not set keep the zero values left by super. Item types that are
     * not listed, and ProductNameBlockItem, get no offsets at all.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the currentList of an AsyncListDifferDelegationAdapter is used. With any other
        // adapter, or with none, every offset stays zero.
        val adapter =
            (parent.adapter as? AsyncListDifferDelegationAdapter<*>)?.currentList ?: return
        // getChildAdapterPosition returns NO_POSITION (-1) for views that are being removed or are
        // not yet bound, and a position may also be past the current list. Both cases get no
        // offsets.
        val position = parent.getChildAdapterPosition(view)
        if (position !in 0..<adapter.size) return
        // nextItem is null for the last item, and null fails every is-check below. So a last
        // corner block gets largeSpacing, a last marking item gets defaultSpacing, and a last
        // special property gets tinySpacing.
        val hasNextItem = position + 1 in 0..adapter.lastIndex
        val nextItem = if (hasNextItem) adapter[position + 1] else null
        val item = adapter[position]
        when (item) {
            is ProductNotAvailable -> {
                outRect.bottom = sideSpacing
            }

            is ProductHeaderBlockItem -> {
                outRect.bottom = headerSpacing
            }

            is ProductNameBlockItem -> {
            }

            is ProductColorsBlockItem -> {
                outRect.bottom = defaultSpacing
            }

            is ProductSizesBlockItem -> {
                outRect.bottom = defaultSpacing
            }

            is ProductCornersBlockItem -> {
                // In a run of corner blocks each gap is defaultSpacing, and only the last block in
                // the run gets the larger space below it.
                if (nextItem !is ProductCornersBlockItem) {
                    outRect.bottom = largeSpacing
                } else {
                    outRect.bottom = defaultSpacing
                }
            }

            is PriceBlockItem -> {
                // The price block is spaced from the item above it and has no bottom offset of its
                // own.
                outRect.top = sideSpacing
            }

            is ProductPromoShield -> {
                outRect.bottom = defaultSpacing
            }

            is ProductPlusServicePromoShield -> {
                outRect.bottom = defaultSpacing
            }

            is ProductSetBlockItem -> {
                outRect.bottom = defaultSpacing
            }

            is ProductPhotoReviewsBlockItem -> {
                outRect.bottom = defaultSpacing
            }

            is RecBlockDI -> {
                outRect.bottom = defaultSpacing
            }

            is ProductInformerBlockItem -> {
                // The informer is inset from both sides and spaced from the item above it rather
                // than below.
                outRect.top = smallSpacing
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            }

            is ProductDeliveryBlockItem -> {
                outRect.bottom = defaultSpacing
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            }

            is ProductCollectionBlockItem -> {
                outRect.bottom = largeSpacing
            }

            is ProductAttributesBlockItem -> {
                outRect.bottom = attributesSpacing
            }

            is ProductPromosBlockItem -> {
                outRect.bottom = defaultSpacing
            }

            is ProductFeedbackBlockItem -> {
                outRect.bottom = feedbackSpacing
            }

            is MarkingMandatoryItem -> {
                // A marking item followed by certificates gets only a tiny gap, so the two read as
                // one group. Any other next item gets the normal gap.
                if (nextItem is ProductCertificatesBlockItem)
                    outRect.bottom = tinySpacing
                else
                    outRect.bottom = defaultSpacing
            }

            is ProductCertificatesBlockItem -> {
                outRect.bottom = defaultSpacing
            }

            is ProductFeedbackSummaryBlockItem -> {
                outRect.left = sideSpacing
                outRect.right = sideSpacing
                outRect.bottom = sideSpacing
            }

            is ProductCategory -> {
                outRect.left = sideSpacing
                outRect.right = sideSpacing
                outRect.bottom = largeSpacing
            }

            is ProductKitchenYTPBlock -> {
                outRect.top = defaultSpacing
                outRect.bottom = smallSpacing
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            }

            is ProductSpecialPropertyItem -> {
                // Consecutive special properties sit a hairline apart, and onDraw paints the
                // separator there. The last one in a run gets tinySpacing below it.
                if (nextItem !is ProductSpecialPropertyItem)
                    outRect.bottom = tinySpacing
                else
                    outRect.bottom = hairline
            }

            is ProductMiniBannerItem -> {
                outRect.top = smallSpacing
                outRect.bottom = largeSpacing
            }

            is ProductRelationItem -> {
                outRect.left = sideSpacing
                outRect.right = sideSpacing
                outRect.top = smallSpacing
                // The space below a relation row depends on what follows it. Another relation row
                // adds nothing, because that row already has smallSpacing on top. A feedback
                // summary gets smallSpacing. Promos, a category, any other item, or the end of the
                // list get largeSpacing.
                when (nextItem) {
                    is ProductFeedbackSummaryBlockItem -> {
                        outRect.bottom = smallSpacing
                    }

                    is ProductPromosBlockItem, is ProductCategory -> {
                        outRect.bottom = largeSpacing
                    }

                    is ProductRelationItem -> {}
                    else -> outRect.bottom = largeSpacing
                }
            }

            is ProductEyezoneItem -> {
                // The eyezone block is inset on both sides and has space both above and below it.
                outRect.left = sideSpacing
                outRect.right = sideSpacing
                outRect.bottom = defaultSpacing
                outRect.top = sideSpacing
            }
        }
    }

    /**
     * Runs before the children are drawn, so lines appear beneath the item views, inside the gaps
     * that getItemOffsets made.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter =
            (parent.adapter as? AsyncListDifferDelegationAdapter<*>)?.currentList ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips views that have no adapter position (NO_POSITION, -1), such as views being
            // animated out.
            if (position < 0) continue
            val adapterItem = adapter[position]
            val nextPosition = position + 1
            // The next item comes from the data list, whichever views happen to be on screen.
            val nextItem = if (nextPosition < adapter.size) adapter[nextPosition] else null
            // Lines span the RecyclerView's width minus its own padding, not the child's bounds,
            // so an item's left and right offsets do not shorten its line.
            val left = parent.paddingLeft.toFloat()
            val right = (parent.width - parent.paddingRight).toFloat()
            // The last child has no following view, so the center below stays null and no header
            // line is drawn under it.
            val nextView = if (i != parent.childCount - 1) parent.getChildAt(i + 1) else null
            // Vertical middle of the gap between this child and the next visible one.
            val horizontalLineCenter = nextView?.let {
                (nextView.top + child.bottom) / 2f
            }
            when (adapterItem) {
                is ProductHeaderBlockItem -> {
                    // The header line sits halfway through the headerSpacing gap. For example, a
                    // child bottom of 500 and a next top of 540 give y = 520.
                    horizontalLineCenter?.let { center ->
                        drawColoredLine(
                            canvas,
                            left,
                            right,
                            center,
                            center,
                            R.color.gray_F1F1F1,
                            R.dimen.dimen_1
                        )
                    }
                }

                is ProductSpecialPropertyItem -> {
                    // Drawn on the child's bottom edge, inside the hairline gap. This needs both a
                    // next data item that is also a special property and a next child view on
                    // screen.
                    if (nextItem is ProductSpecialPropertyItem && horizontalLineCenter != null) {
                        drawSeparator(
                            canvas,
                            left,
                            right,
                            child.bottom
                        )
                    }
                }
            }
        }
    }

}
