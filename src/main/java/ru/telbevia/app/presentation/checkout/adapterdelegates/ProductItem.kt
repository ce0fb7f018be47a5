/*
 * Builds a checkout list row that shows one product's image and, when more than one unit is
 * ordered, a quantity label. The delegate created here accepts only ProductItem entries from a
 * mixed Diffable list and inflates ItemCheckoutProductBinding. On each bind it starts an
 * asynchronous image load into the view and sets the count visibility and text.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCheckoutProductBinding
import ru.telbevia.core_ui.setVisibleOrGone

data class ProductItem(
    override val id: Long,
    val image: String?,
    val amount: Int
) : Diffable<Long> {

    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<ProductItem, ItemCheckoutProductBinding>(
                ItemCheckoutProductBinding::inflate,
                { item, _, _ -> item is ProductItem }
            )
            // Items are identified by their id for stable ids
            builder.stableId { it.id }
            builder.bind {
                val imageView = binding.productImage
                // The load is enqueued, so bind returns before the picture arrives; a null
                // item.image is passed unchanged as the request data.
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(item.image)
                        .target(imageView)
                        .build()
                )
                // A single unit hides the count (amount 1 → gone), while amount 3 shows it.
                binding.amountContainer.setVisibleOrGone(item.amount > 1)
                binding.amount.text = context.getString(R.string.order_completion_details_item_product_count, item.amount)
            }
            return builder.build()
        }
    }
}
