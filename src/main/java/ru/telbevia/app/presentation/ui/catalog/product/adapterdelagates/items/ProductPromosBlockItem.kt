/*
 * Describes a product promo block and builds the list delegate that renders it: the block carries
 * the promo's texts and prices plus its nested item rows. Each view holder inflates the block
 * layout, creates its own nested adapter and wires its clicks once; binding then fills the texts
 * and prices, hands the rows to that adapter and blocks the basket button when any row's selected
 * item is unavailable.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import androidx.core.view.isVisible
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemPromoBlockBinding
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.domain.models.domain.Product

data class ProductPromosBlockItem(
    var promo: Product.Promo,
    var promoItems: List<ProductPromoItem>
) : Diffable<Long> {
    // Constant stable id shared by every block of this type
    override val id: Long = 2131558953L

    companion object {
        /**
         * The four callbacks are shared by every holder the delegate creates; clicks on nested
         * rows reach the first two, and the block's own buttons reach the last two.
         */
        fun createDelegate(
            onItemClick: (groupId: Int, itemId: String, categoryId: Int) -> Unit,
            onItemPictureClick: (articul: String) -> Unit,
            onHelpClick: () -> Unit,
            toBasketClick: () -> Unit
        ): AdapterDelegate<Diffable<Long>> {
            return stableIdDelegate<ProductPromosBlockItem, ItemPromoBlockBinding>(ItemPromoBlockBinding::inflate) {
                // Created once per view holder and reused on every bind, so each block keeps one
                // nested adapter for its rows.
                val adapter = asyncListDifferDelegationAdapter(
                    ProductPromoItem.createDelegate(
                        { onItemClick(it.group.id, it.group.selectedItem.id, it.group.selectedItem.categoryId) },
                        { onItemPictureClick(it.group.selectedItem.articul) }
                    )
                )
                // Runs once per holder; putting the decoration in bind would add another divider
                // decoration on every rebind.
                init {
                    binding.promoHelp.setOnClickListener { onHelpClick() }
                    binding.toBasket.setOnClickListener { toBasketClick() }
                    binding.recycler.adapter = adapter
                    binding.recycler.addItemDecoration(
                        DividerItemDecoration(
                            ctx.getDrawableCompat(R.drawable.divider_promo_item)
                        )
                    )
                }
                bind {
                    // True when at least one row's selected item is unavailable, e.g. [true,
                    // false] gives true; an empty row list gives false, so the warning stays
                    // hidden and the button enabled.
                    val isItemsUnavailable = item.promoItems.map { it.group }.map { it.selectedItem.isAvailable }.contains(false)
                    // Both branches set the warning and button state, so a recycled holder never
                    // keeps the state of a previous block.
                    if (isItemsUnavailable) {
                        binding.warning.isVisible = true
                        binding.toBasket.isEnabled = false
                    } else {
                        binding.warning.isVisible = false
                        binding.toBasket.isEnabled = true
                    }
                    binding.promoTitle.text = item.promo.title
                    binding.promoSubtitle.text = item.promo.subtitle
                    binding.priceNew.text = item.promo.price.new.formatPrice()
                    binding.priceOld.text = item.promo.price.old.formatPrice()
                    binding.discount.text = item.promo.price.discount.formatPrice()
                    adapter.w(item.promoItems)
                }
            }
        }
    }
}
