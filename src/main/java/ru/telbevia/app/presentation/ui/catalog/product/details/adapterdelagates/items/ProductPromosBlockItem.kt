/*
 * Shows a product's promo bundle as one list row: a title, prices, a nested horizontal list of the
 * bundle's items and an add-to-basket button. The data class carries the promo and its item rows,
 * and the companion builds the adapter delegate for it. Each view holder creates its nested
 * adapter and click wiring once in init. Every bind then refreshes the texts and the availability
 * warning, and passes the item rows to the nested adapter.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import androidx.core.view.isVisible
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockPromoBinding
import ru.telbevia.app.presentation.utills.PlusDrawableItemDecoration
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.clearItemDecorations
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.domain.models.domain.Product

data class ProductPromosBlockItem(
    var promo: Product.Promo,
    var promoItems: List<ProductPromoItem>
) : Diffable<Long> {

    /**
     * The id comes from the layout resource, so every instance has the same id. Diffing then
     * treats any two blocks as the same item and compares their content through the data-class
     * equality.
     */
    private val layoutId = R.layout.item_kt3_block_promo.toLong()

    override val id: Long
        get() = layoutId

    companion object {
        fun createDelegate(
            onItemClick: (groupId: Int, itemId: String, categoryId: Int?) -> Unit,
            onItemPictureClick: (articul: String) -> Unit,
            onHelpClick: () -> Unit,
            toBasketClick: () -> Unit
        ): AdapterDelegate<Diffable<*>> =
            stableIdDelegate<ProductPromosBlockItem, ItemKt3BlockPromoBinding>(ItemKt3BlockPromoBinding::inflate) {
                // Made once per view holder and reused on every bind. Item clicks pass on the
                // selected item's group id, item id and category id.
                val adapter = asyncListDifferDelegationAdapter(
                    ProductPromoItem.createDelegate(
                        { onItemClick(it.group.id, it.group.selectedItem.id, it.group.selectedItem.categoryId) },
                        { onItemPictureClick(it.group.selectedItem.articul) }
                    )
                )

                init {
                    binding.promoHelp.setOnClickListener {
                        onHelpClick()
                    }
                    binding.toBasket.setOnClickListener {
                        toBasketClick()
                    }
                    binding.recycler.adapter = adapter

                    // Clearing first keeps exactly one plus divider on the recycler. If the
                    // drawable is null, no divider is added.
                    context.getDrawableCompat(R.drawable.divider_promo_item_plus)?.let { drawable ->
                        binding.recycler.apply {
                            clearItemDecorations()
                            addItemDecoration(PlusDrawableItemDecoration(drawable))
                        }
                    }
                    binding.root.clipToOutline = true
                }

                bind {
                    val selectedItems = item.promoItems.map { it.group.selectedItem }
                    val itemsAvailability = selectedItems.map { it.isAvailable }
                    // A single unavailable selected item, as in [true, false], shows the warning
                    // and disables the basket button. An empty item list contains no false, so the
                    // warning is hidden and the button is enabled.
                    if (itemsAvailability.contains(false)) {
                        binding.warning.isVisible = true
                        // The binding exposes this view as nullable, so it is absent from some
                        // layout configurations.
                        binding.warningShownPadding?.isVisible = true
                        binding.toBasket.isEnabled = false
                    } else {
                        binding.warning.isVisible = false
                        binding.warningShownPadding?.isVisible = false
                        binding.toBasket.isEnabled = true
                    }
                    val promo = item.promo
                    binding.promoTitle.text = promo.title
                    binding.promoSubtitle.text = promo.subtitle
                    binding.priceNew.text = promo.price.new.formatNumberRu()
                    binding.priceOld.text = promo.price.old.formatNumberRu()
                    binding.discount.text = promo.price.discount.formatNumberRu()
                    adapter.submitItems(item.promoItems)
                }
            }
    }
}
