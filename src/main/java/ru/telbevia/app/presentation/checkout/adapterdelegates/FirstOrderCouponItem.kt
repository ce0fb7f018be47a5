/*
 * Models one first-order coupon banner row on the checkout screen and builds the adapter delegate
 * that displays it. The delegate inflates the banner binding and sets the click listener once per
 * view holder. On every bind it picks the selected or unselected artwork and splits the coupon
 * title into two text lines. Each time a row is attached to the window, the coupon code is passed
 * to trackViewPromocode, and tapping the action view passes it to applyCouponClick.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import com.tbuonomo.viewpagerdotsindicator.setBackgroundCompat
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemPromoFirstOrderBannerBinding
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

data class FirstOrderCouponItem(
    override val id: Long,
    val availableCoupon: OrderRegistrationUiModel.AvailableCoupon,
    val isSelected: Boolean,
) : Diffable<Long> {
    /**
     * Two items are equal only when id, coupon and isSelected all match, so two items that differ
     * only in selection compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FirstOrderCouponItem) return false

        if (id != other.id) return false
        if (availableCoupon != other.availableCoupon) return false

        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Combines the same three properties that equals checks, with the usual multiplier of 31, so
     * items that are equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + availableCoupon.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "FirstOrderCouponItem(id=$id, availableCoupon=$availableCoupon, isSelected=$isSelected)"
    }

    companion object {
        fun createDelegate(
            applyCouponClick: (String) -> Unit,
            trackViewPromocode: (String) -> Unit,
        ): AdapterDelegate<Diffable<*>> {
            return stableIdDelegate<FirstOrderCouponItem, ItemPromoFirstOrderBannerBinding>(
                ItemPromoFirstOrderBannerBinding::inflate,
            ) {
                // The listener is registered once per holder and reads item only when tapped, so
                // it uses whatever coupon is bound at that moment.
                init {
                    binding.actionState.setOnClickListener {
                        applyCouponClick.invoke(item.availableCoupon.coupon)
                    }
                }

                bind {
                    with(binding) {
                        // Selection swaps the action image and the container background together,
                        // so the two always match.
                        if (item.isSelected) {
                            actionState.setImageDrawable(
                                context.getDrawableCompat(R.drawable.img_promo_first_order_text_selected),
                            )
                            container.setBackgroundCompat(
                                context.getDrawableCompat(R.drawable.img_promo_first_order_layout_selected),
                            )
                        } else {
                            actionState.setImageDrawable(
                                context.getDrawableCompat(R.drawable.img_promo_first_order_text_unselected),
                            )
                            container.setBackgroundCompat(
                                context.getDrawableCompat(R.drawable.img_promo_first_order_layout_unselected),
                            )
                        }

                        // The title holds the two banner lines separated by <br> tags
                        val percent = item.availableCoupon.title.split("</?br\\s*/?>".toRegex(RegexOption.IGNORE_CASE))
                            .map { it.trim() }.filter { it.isNotEmpty() }

                        name.text = item.availableCoupon.coupon
                        description.text = item.availableCoupon.description
                        // A title of "15%<br/>off" yields "15%" and "off", and empty pieces are
                        // dropped; a title without a br tag fills only the first line and leaves
                        // the second empty.
                        percent1.text = percent.getOrElse(0) { "" }
                        percent2.text = percent.getOrElse(1) { "" }
                    }
                }

                callback {
                    // Runs on every attach, so scrolling back reports the same coupon again; if
                    // the entry at the holder's position is not a coupon item, the cast gives null
                    // and nothing is tracked.
                    setOnViewAttachedToWindow { p, vh ->
                        val attachedItem = p.get(vh.bindingAdapterPosition) as? FirstOrderCouponItem
                        if (attachedItem != null) {
                            trackViewPromocode.invoke(attachedItem.availableCoupon.coupon)
                        }
                    }
                    setOnViewDetachedFromWindow { _, _ -> }
                }
            }
        }
    }
}
