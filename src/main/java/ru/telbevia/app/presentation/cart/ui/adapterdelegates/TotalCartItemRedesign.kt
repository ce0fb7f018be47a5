/*
 * Defines the cart total row as a diffable list item and builds the adapter delegate that draws
 * it. The companion's delegate pairs the item type with its view binding. Its init block wires the
 * bonuses-info click to the callback and gives both payment badges fixed settings. Its bind block
 * then fills counts, prices, discount, badge sums and the bonuses notice from the item's fields,
 * and sets each section's visibility.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import androidx.core.view.isVisible
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeAlign
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeRenderData
import com.yandex.pay.widgets.badge.api.model.renderdata.BadgeTheme
import com.yandex.pay.widgets.badge.api.model.renderdata.SplitBadgeColor
import com.yandex.pay.widgets.badge.api.model.renderdata.SplitBadgeVariant
import com.yandex.pay.widgets.badge.api.model.renderdata.UltimateBadgeVariant
import java.math.BigDecimal
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCartTotalRedesignBinding
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.applyGradient
import ru.telbevia.core_ui.setPrice
import ru.telbevia.core_ui.setVisibleOrGone

/**
 * Holds only precomputed numbers and flags, so bind does no arithmetic; being a data class, two
 * instances with equal fields compare equal for diffing.
 */
data class TotalCartItemRedesign(
    private val totalCost: Int,
    private val totalCostInclBonuses: Int,
    private val productsCost: Int,
    private val discount: Int,
    private val itemsCount: Int,
    private val showYandexPayBadge: Boolean,
    private val showYandexSplitBadge: Boolean,
    private val isUserAuthorized: Boolean,
    private val isUserPhysical: Boolean
) : Diffable<Long> {
    /**
     * The id comes from the layout resource, so every instance shares it and diffing treats any
     * two totals rows as the same item.
     */
    override val id: Long = R.layout.item_cart_total_redesign.toLong()

    companion object {
        // The callback is captured once here and called on every tap of the bonuses label in any
        // row this delegate creates.
        fun delegate(showBonusesInfoDialog: () -> Unit) =
            DelegateBuilder<TotalCartItemRedesign, ItemCartTotalRedesignBinding>(
                ItemCartTotalRedesignBinding::inflate,
                { item, _, _ -> item is TotalCartItemRedesign }
            ).apply {
                // Reuses the constant id, so a recycled totals view always keeps the same stable
                // id.
                stableId { it.id }
                // Badge render data does not depend on the item, so it is set here instead of on
                // every bind.
                init {
                    binding.includingBonusesTextView.setOnClickListener {
                        showBonusesInfoDialog()
                    }

                    with(binding) {
                        splitBadgeView.setRenderData(
                            BadgeRenderData.SplitBadgeRenderData(
                                theme = BadgeTheme.LIGHT,
                                align = BadgeAlign.RIGHT,
                                color = SplitBadgeColor.GREY,
                                variant = SplitBadgeVariant.DETAILED
                            )
                        )
                        cashbackBadgeView.setRenderData(
                            BadgeRenderData.UltimateBadgeRenderData(
                                theme = BadgeTheme.LIGHT,
                                align = BadgeAlign.RIGHT,
                                variant = UltimateBadgeVariant.DETAILED
                            )
                        )
                        // Tags the cashback badge with a source string that stays fixed for all
                        // bound items.
                        cashbackBadgeView.setSource("cart")
                    }
                }
                bind {
                    // Item count and divider share the itemsCount > 0 check, so an empty cart
                    // hides both together; a zero discount hides the discount row.
                    binding.totalItemsContainer.setVisibleOrGone(item.itemsCount > 0)
                    binding.discountItemsContainer.setVisibleOrGone(item.discount > 0)
                    binding.divider.setVisibleOrGone(item.itemsCount > 0)
                    with(binding) {
                        totalCostTextView.setPrice(
                            item.totalCost,
                            R.style.HoffDesignText_Headline_H2_Bold,
                            R.style.HoffDesignText_Body_Body2_Bold
                        )
                        totalCostIncludingBonusesTextView.setPrice(
                            item.totalCost,
                            R.style.HoffDesignText_Headline_H1_Bold,
                            R.style.HoffDesignText_Body_Body2_Bold
                        )
                        totalCostIncludingBonusesTextView.applyGradient(R.color.red_EB1C24, R.color.pink_B756E4)
                        // The count is passed as the format argument, so a count of 3 fills the
                        // string's placeholder with 3.
                        productsLabelTextView.text =
                            context.resources.getString(R.string.cart_products_count, item.itemsCount)
                        // Both amounts go through formatNumberRu before being placed into their
                        // templates.
                        productsTextView.text =
                            context.getString(R.string.item_product_price, item.productsCost.formatNumberRu())
                        discountTextView.text =
                            context.getString(R.string.cart_total_discount_price, item.discount.formatNumberRu())
                        // A zero or negative totalCostInclBonuses hides the whole
                        // bonuses-inclusive block.
                        includingBonusesCostLayout.isVisible = item.totalCostInclBonuses > 0
                        includingBonusesTextView.applyGradient(R.color.red_EB1C24, R.color.pink_B756E4)
                        // Both branches set visibility, so a recycled view never keeps a badge
                        // from an earlier bind; a totalCost of 12990 becomes BigDecimal 12990
                        // exactly.
                        if (item.showYandexSplitBadge) {
                            splitBadgeContainer.isVisible = true
                            splitBadgeView.setSum(BigDecimal(item.totalCost))
                        } else {
                            splitBadgeContainer.isVisible = false
                        }
                        if (item.showYandexPayBadge) {
                            cashbackBadgeContainer.isVisible = true
                            cashbackBadgeView.setSum(BigDecimal(item.totalCost))
                        } else {
                            cashbackBadgeContainer.isVisible = false
                        }
                        // The notice text is still set when the container is hidden for guests; it
                        // switches between the personal and business strings by isUserPhysical.
                        bonusesNotificationContainer.setVisibleOrGone(item.isUserAuthorized)
                        bonusesNotificationTextView.text =
                            context.getString(
                                if (item.isUserPhysical) {
                                    R.string.cart_bonuses_can_apply_on_checkout
                                } else {
                                    R.string.cart_bonuses_can_apply_on_checkout_business
                                }
                            )
                    }
                }
            }.build()
    }
}
