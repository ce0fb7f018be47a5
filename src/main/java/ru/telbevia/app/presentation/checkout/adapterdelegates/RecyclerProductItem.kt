/*
 * Builds a checkout row that holds a nested list of ProductItem rows, such as the product images
 * of an order. The delegate accepts only RecyclerProductItem entries. On bind it makes an adapter
 * from ProductItem's delegate, attaches it to the inner recycler and submits the products.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemCheckoutRecyclerProductBinding

data class RecyclerProductItem(
    override val id: Long,
    val listProducts: List<ProductItem>
) : Diffable<Long> {

    companion object{

        fun createDelegate() : AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<RecyclerProductItem, ItemCheckoutRecyclerProductBinding>(
                ItemCheckoutRecyclerProductBinding::inflate,
                { item, _, _ -> item is RecyclerProductItem }
            )
            // Items are identified by their id for stable ids
            builder.stableId { it.id }
            builder.bind {
                // A fresh adapter is created on every bind, so the nested list is never diffed
                // against products from an earlier bind of the same view.
                val adapter = asyncListDifferDelegationAdapter(
                    ProductItem.createDelegate()
                )
                binding.imagesRecycler.adapter = adapter
                adapter.submitList(item.listProducts)
            }
            return builder.build()
        }
    }
}
