/*
 * Builds the adapter delegate for a block listing a set's products in a nested vertical list, with
 * an optional informer and an optional button for additional items. createDelegate sets up a
 * DelegateBuilder: init wires the nested RecyclerView and click listeners once per inflated view,
 * and bind fills the views from the current item on each bind. One nested adapter is created per
 * createDelegate call and assigned in init.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import androidx.recyclerview.widget.LinearLayoutManager
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockSetBinding
import ru.telbevia.core_ui.addOffsetDecoration
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

/**
 * Айтем для блока "Товары из набора"
 */
data class ProductSetBlockItem(
    val mainProductId: String,
    val informerText: String?,
    val showAdditionalItemsButtonText: String?,
    val setProductList: List<Diffable<Long>>
) : Diffable<Long> {

    companion object {
        /**
         * Создаем делегат адаптера для блока "Товары из набора"
         *
         * @param onProductClick клик на товар из набора
         * @param onShowAdditionalItemsClick нажатие на кнопку показа дополнительных товаров
         *
         * @return [AdapterDelegate]
         */
        fun createDelegate(
            onProductClick: (ProductItemsSetItem) -> Unit,
            onShowAdditionalItemsClick: (productId: String) -> Unit
        ): AdapterDelegate<Diffable<Long>> {
            val builder = DelegateBuilder<ProductSetBlockItem, BlockSetBinding>(
                BlockSetBinding::inflate,
                { item, _, _ -> item is ProductSetBlockItem }
            )
            builder.stableId { it.getId() }

            // Created once per createDelegate call, so every view this delegate inflates is given
            // this same adapter instance.
            val itemsSetAdapter =
                asyncListDifferDelegationAdapter(ProductItemsSetItem.createDelegate(onProductClick))

            builder.init {
                binding.rvSetProducts.layoutManager = LinearLayoutManager(context)
                binding.rvSetProducts.adapter = itemsSetAdapter

                val bottomOffset = context.getDimenPixelSize(R.dimen.dimen_8)
                // Adds a bottom gap of the dimen_8 size under each product row.
                binding.rvSetProducts.addItemOffsets { rect, _, _, _ ->
                    rect.bottom = bottomOffset
                }

                binding.llShowAdditionalItems.setOnClickListener {
                    // item is read when the click happens, so the callback gets the product id of
                    // the block bound at that moment.
                    onShowAdditionalItemsClick(item.mainProductId)
                }

                // Показываем весь список товаров набора
                binding.tvShowAll.setOnClickListener {
                    // Expands to the full list, e.g. 6 products shown instead of the first 4; the
                    // next bind collapses it to 4 again.
                    itemsSetAdapter.setItems(item.setProductList)
                    binding.tvShowAll.hide()
                }
            }

            builder.bind {
                with(binding) {
                    // A null or empty string both hide the informer.
                    if (item.informerText.isNullOrEmpty()) {
                        clInformer.hide()
                    } else {
                        clInformer.show()
                        tvInformer.text = item.informerText
                    }
                    if (item.showAdditionalItemsButtonText.isNullOrEmpty()) {
                        llShowAdditionalItems.hide()
                    } else {
                        llShowAdditionalItems.show()
                        tvShowAdditionalItems.text = item.showAdditionalItemsButtonText
                    }
                    // The "show all" link appears only when there are more than the 4 products
                    // shown collapsed.
                    if (item.setProductList.size > 4) {
                        tvShowAll.show()
                    } else {
                        tvShowAll.hide()
                    }
                    itemsSetAdapter.setItems(item.setProductList.take(4))
                }
            }

            return builder.build()
        }
    }

    // id разметки блока
    private val itemId = 2131558463L

    /**
     * Every instance returns the same constant, and stableId uses this value.
     */
    override fun getId(): Long = itemId
}
