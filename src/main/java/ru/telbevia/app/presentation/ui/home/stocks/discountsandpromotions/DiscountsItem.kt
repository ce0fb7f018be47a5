/*
 * Wraps a discount model as a list item keyed by id and supplies the adapter delegate that renders
 * it as a discount card. The delegate fixes the card width when the view is set up. On each bind
 * it fills the title, click handler, max-discount label and image from the same model.
 */
package ru.telbevia.app.presentation.ui.home.stocks.discountsandpromotions

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import coil.load
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemDiscountBinding
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.setSize
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.data.StockModel
import timber.log.Timber

data class DiscountsItem(
    override val id: Long,
    val discountItem: StockModel.DiscountModel
) : Diffable<Long> {

    companion object {

        /**
         * itemWidth is passed straight to the root view's width, and the match lambda accepts only
         * DiscountsItem instances.
         */
        fun delegate(
            itemWidth: Int,
            discountClickListener: (StockModel.DiscountModel) -> Unit
        ) = DelegateBuilder<DiscountsItem, ItemDiscountBinding>(
            ItemDiscountBinding::inflate
        ) { item, _, _ -> item is DiscountsItem }.apply {
            stableId {
                it.id
            }

            // The width is set here rather than in bind because it does not depend on the item.
            init {
                binding.root.setSize(width = itemWidth)
            }

            bind {

                binding.discountTitleText.text = item.discountItem.name

                // The listener is reassigned on each bind so a recycled view reports the model it
                // currently shows.
                binding.root.setOnClickListener {
                    discountClickListener(item.discountItem)
                }

                val discount = item.discountItem.maxDiscount
                if (discount != null) {
                    val nonSpaceText =
                        context.getString(R.string.minus_sign) + discount.toString()

                    // The label is up-to text, space, minus sign plus value, space and percent
                    // sign; for a discount of 30, nonSpaceText is the minus sign followed by "30".
                    val fullText =
                        context.getString(R.string.item_product_up_to) + context.getString(R.string.space) +
                            nonSpaceText + context.getString(R.string.space) + context.getString(R.string.percent)

                    // The discount value is drawn larger than the rest of the label
                    val spannable = SpannableString(fullText)
                    // indexOf returns the first match, or -1 if absent, and -1 makes setSpan throw
                    // below.
                    val discountStart = fullText.indexOf(nonSpaceText)
                    try {
                        // The scale is the ratio of the two dimens, e.g. 48 px / 36 px gives
                        // 1.333.
                        val fontSize =
                            context.getDimenPixelSize(R.dimen.text_middle_16)
                        spannable.setSpan(
                            RelativeSizeSpan(
                                fontSize.toFloat() / context.getDimenPixelSize(R.dimen.text_min_12)
                            ),
                            discountStart,
                            discountStart + nonSpaceText.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: IndexOutOfBoundsException) {
                        // On failure the label is still shown, just without the enlarged value.
                        Timber.d(e)
                    }

                    binding.discountMaxText.text = spannable
                    binding.discountMaxText.show()
                } else binding.discountMaxText.makeInvisible()

                // Coil loads the image on every bind, including for recycled views.
                binding.discountImage.load(item.discountItem.imageUrl)
            }
        }.build()
    }
}
