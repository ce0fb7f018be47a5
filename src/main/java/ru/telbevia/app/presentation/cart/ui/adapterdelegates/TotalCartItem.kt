/*
 * Defines the cart's total summary row for a delegate-based list adapter. The data class holds
 * precomputed integer amounts and display flags. Its companion builds a delegate that inflates
 * ItemCartTotalBinding and uses two blocks: init wires the bonuses click callback and badge styles
 * without reading any item, and bind fills texts and toggles visibility from the current item.
 * Both payment badges receive totalCost as their sum.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import androidx.core.view.isGone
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
import ru.telbevia.app.databinding.ItemCartTotalBinding
import ru.telbevia.app.presentation.utills.extension.formatNumberRu

data class TotalCartItem(
    private val totalCost: Int,
    private val productsCost: Int,
    private val discount: Int,
    private val bonusesForBuy: Int,
    private val itemsCount: Int,
    private val showYandexPayBadge: Boolean,
    private val showYandexSplitBadge: Boolean,
    private val showBonusesForBuy: Boolean
) : Diffable<Long> {

    /**
     * The id is a fixed constant, so every TotalCartItem has the same identity; a new total
     * replaces the existing row, and the data class equality over all fields decides whether its
     * content changed.
     */
    override val id: Long
        get() = 2131558827L

    companion object {

        fun createDelegate(showBonusesInfoDialog: () -> Unit) =
            DelegateBuilder<TotalCartItem, ItemCartTotalBinding>(
                ItemCartTotalBinding::inflate,
                { item, _, _ -> item is TotalCartItem }
            ).apply {
                stableId {
                    it.id as Long
                }
                // Nothing in this block reads an item, so only item-independent setup belongs
                // here; anything that depends on amounts or flags must go in bind.
                init {
                    binding.bonusesForBuyLayout.setOnClickListener {
                        showBonusesInfoDialog()
                    }

                    binding.splitBadgeView.setRenderData(
                        BadgeRenderData.SplitBadgeRenderData(BadgeTheme.LIGHT, BadgeAlign.RIGHT, SplitBadgeColor.GREY, SplitBadgeVariant.DETAILED)
                    )
                    binding.cashbackBadgeView.setRenderData(
                        BadgeRenderData.UltimateBadgeRenderData(BadgeTheme.LIGHT, BadgeAlign.RIGHT, UltimateBadgeVariant.DETAILED)
                    )
                    binding.cashbackBadgeView.setSource("cart")
                }
                bind {
                    // The discount rows show only for a positive discount; zero or negative hides
                    // them.
                    binding.discountItemsContainer.isVisible = item.discount > 0

                    binding.totalCostTextView.text = context.getString(
                        R.string.item_product_price, item.totalCost.formatNumberRu()
                    )
                    // itemsCount is passed twice: once to pick the plural form and once as the
                    // format argument, so 1 and 5 get different wordings.
                    binding.productsLabelTextView.text = context.resources.getQuantityString(
                        R.plurals.checkout_products_count, item.itemsCount, item.itemsCount
                    )
                    binding.productsTextView.text = context.getString(
                        R.string.item_product_price,
                        item.productsCost.formatNumberRu()
                    )
                    binding.discountTextView.text = context.getString(
                        R.string.cart_total_discount_price,
                        item.discount.formatNumberRu()
                    )

                    // The bonuses row is hidden unless the flag is set and the amount is positive,
                    // e.g. flag true with 0 bonuses stays hidden. The text is still set while
                    // hidden.
                    binding.bonusesForBuyLayout.isGone = !item.showBonusesForBuy || item.bonusesForBuy <= 0
                    binding.bonusesForBuyTextView.text = context.resources.getQuantityString(
                        R.plurals.cart_bonuses_for_buy, item.bonusesForBuy, item.bonusesForBuy
                    )

                    // Each branch sets visibility explicitly so a reused view never keeps the
                    // previous item's badge state.
                    if (item.showYandexSplitBadge) {
                        binding.splitBadgeContainer.isVisible = true
                        // The integer total converts exactly, e.g. 1500 becomes BigDecimal 1500
                        // with scale 0.
                        binding.splitBadgeView.setSum(BigDecimal(item.totalCost))
                    } else {
                        binding.splitBadgeContainer.isVisible = false
                    }
                    if (item.showYandexPayBadge) {
                        binding.cashbackBadgeContainer.isVisible = true
                        binding.cashbackBadgeView.setSum(BigDecimal(item.totalCost))
                    } else {
                        binding.cashbackBadgeContainer.isVisible = false
                    }
                }
            }.build()
    }
}
