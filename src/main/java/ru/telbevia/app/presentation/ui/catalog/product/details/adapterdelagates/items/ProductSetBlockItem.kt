/*
 * Models the product-details block that lists a product set, and builds the delegate that renders
 * it. One nested-list adapter is created per createDelegate call and shared by every view holder
 * the delegate inflates. init wires the listeners once, while bind fills the nested list and shows
 * or hides the informer, the extra-items button and the toggle from the current item. Tapping the
 * toggle only reports the opposite expanded flag through changeSetBlockExpandedState, and the view
 * changes only when a new item is bound.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import androidx.recyclerview.widget.LinearLayoutManager
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockSetBinding
import ru.telbevia.core_ui.addOffsetDecoration
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.setVisibleOrGone

data class ProductSetBlockItem(
    val mainProductId: String,
    val informerText: String?,
    val showAdditionalItemsButtonText: String?,
    val setProductList: List<ProductItemsSetItem>,
    val isProductListExpanded: Boolean,
) : Diffable<Long> {

    /**
     * Every instance gets the same id, so the differ treats a replacement block as the same item
     * and rebinds it instead of inserting a new row.
     */
    override val id: Long = R.id.product_details_block_item_set.toLong()

    companion object {

        fun createDelegate(
            onProductClick: (String) -> Unit,
            onShowAdditionalItemsClick: (String) -> Unit,
            changeSetBlockExpandedState: (Boolean) -> Unit

        ): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<ProductSetBlockItem, ItemKt3BlockSetBinding>(
                ItemKt3BlockSetBinding::inflate
            ) { item, _, _ -> item is ProductSetBlockItem }
            builder.stableId { it.id as Long }

            val setProductsAdapterDelegate = asyncListDifferDelegationAdapter(ProductItemsSetItem.createDelegate(onClick = { onProductClick(it.articul.toString()) }))

            builder.init {
                binding.rvSetProducts.layoutManager = LinearLayoutManager(context)
                binding.rvSetProducts.adapter = setProductsAdapterDelegate
                val offsetValue = context.getDimenPixelSize(R.dimen.dimen_8)
                binding.rvSetProducts.addOffsetDecoration { outRect, _, _, _ ->
                    outRect.bottom = offsetValue
                }
                // The listeners read item when clicked, so they act on the last bound item, not
                // the one present at init.
                binding.llShowAdditionalItems.setOnClickListener {
                    onShowAdditionalItemsClick(item.mainProductId)
                }
                binding.tvShowAll.setOnClickListener {
                    changeSetBlockExpandedState(!item.isProductListExpanded)
                }
            }

            builder.bind {
                // When collapsed, the list shows at most the first four products: with six, four
                // are submitted; with three, take(4) returns all three.
                if (item.isProductListExpanded) {
                    setProductsAdapterDelegate.submitList(item.setProductList)
                    binding.tvShowAll.text = context.getString(R.string.product_details_collapse_set)
                } else {
                    setProductsAdapterDelegate.submitList(item.setProductList.take(4))
                    binding.tvShowAll.text = context.getString(R.string.product_details_show_all_set)
                }
                binding.vSpaceBetweenInformerAndName.setVisibleOrGone(item.informerText.isNullOrEmpty().not())
                binding.clInformer.setVisibleOrGone(item.informerText.isNullOrEmpty().not())
                binding.tvInfo.text = item.informerText

                binding.llShowAdditionalItems.setVisibleOrGone(item.showAdditionalItemsButtonText.isNullOrEmpty().not())
                binding.tvShowAdditionalItems.text = item.showAdditionalItemsButtonText

                // Uses the same limit of four as the collapsed list, so with exactly four products
                // everything is shown and the toggle is hidden.
                binding.tvShowAll.setVisibleOrGone((item.setProductList.size > 4))
            }

            return builder.build()
        }
    }
}
