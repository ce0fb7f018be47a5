/*
 * Models one installment of a part-payment schedule and supplies list adapter delegates that
 * render it. Callers pick a horizontal or vertical row layout through the companion's factory.
 * Both layouts show the formatted price and tint a green shape, solid for the first installment
 * and a second green shade for the rest. The vertical layout also shows a week label, a numbered
 * description and the date, which it hides when it equals one fixed literal.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemHalvaBinding
import ru.telbevia.app.databinding.ItemHalvaBottomSheetBinding
import ru.telbevia.core_ui.formatNumberRu
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDrawableCompat

/**
 * The id is the Diffable key used by the stable-id delegates, and position is the zero-based index
 * in the schedule.
 */
data class HalvaPartPaymentItem(
    override val id: Long,
    val position: Int,
    val price: Int,
    val date: String
) : Diffable<Long> {

    /**
     * Only position 0 counts as first, and every color choice below branches on it.
     */
    private fun isFirstPosition() = position == 0

    companion object {
        /**
         * The flag only picks which delegate is built, and both delegates bind the same item type.
         */
        fun create(isHorizontal: Boolean): AdapterDelegate<Diffable<*>> =
            if (isHorizontal) {
                horizontalTypeDelegate()
            } else {
                verticalTypeDelegate()
            }

        private fun horizontalTypeDelegate() =
            stableIdDelegate<HalvaPartPaymentItem, ItemHalvaBinding>(ItemHalvaBinding::inflate) {

                bind {
                    with(binding) {
                        priceText.text = context.resources.getString(
                            R.string.item_product_price,
                            item.price.formatNumberRu()
                        )
                        dateText.text = item.date

                        // If the drawable cannot be loaded, the tint and image assignment are
                        // skipped entirely.
                        context.getDrawableCompat(R.drawable.rect_halva)?.also {
                            it.setTint(
                                context.getColorFromRes(if (item.isFirstPosition()) {
                                        R.color.green_14AD98
                                    } else {
                                        R.color.green_5214AD98
                                    })
                            )

                            rectangleImageView.setImageDrawable(it)
                        }
                    }
                }
            }

        private fun verticalTypeDelegate() =
            stableIdDelegate<HalvaPartPaymentItem, ItemHalvaBottomSheetBinding>(ItemHalvaBottomSheetBinding::inflate) {

                bind {
                    with(binding) {
                        // The label is looked up by position, so position must be below the length
                        // of the weeksCountItems array or the lookup throws.
                        weekTextView.text =
                            context.resources.getStringArray(R.array.weeksCountItems)[item.position]
                        priceTextView.text = context.resources.getString(
                            R.string.item_product_price,
                            item.price.formatNumberRu()
                        )

                        // "Today" is not shown as a date
                        val date = item.date.takeIf { it != "Сегодня" }
                        // A null date leaves the text view empty.
                        dateTextView.text = date
                        // The template receives a one-based number, so position 0 is shown as 1.
                        descriptionTextView.text = context.getString(
                            R.string.order_payments_halva_desc_template,
                            item.position + 1
                        )

                        // The first installment gets white text over its solid tint, and the
                        // others get black text.
                        weekTextView.setTextColor(
                            context.getColorFromRes(if (item.isFirstPosition()) {
                                    R.color.color_white
                                } else {
                                    R.color.black
                                })
                        )

                        // This shape becomes the layout background rather than an image, and
                        // nothing is set if the drawable is null.
                        context.getDrawableCompat(R.drawable.rect_halva_week)?.also {
                            it.setTint(
                                context.getColorFromRes(if (item.isFirstPosition()) {
                                        R.color.green_14AD98
                                    } else {
                                        R.color.green_5214AD98
                                    })
                            )

                            weekLayout.background = it
                        }
                    }
                }
            }
    }
}
