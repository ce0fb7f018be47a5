/*
 * Defines a cart list item that carries a product id and an image string, and builds an adapter
 * delegate for it. The delegate inflates the row layout and, on each bind, asks Coil to load the
 * item's image into the product image view.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.databinding.ItemCartUnpaidOrdersProductBinding

data class UnpaidOrdersProductItem(override val id: Long, val image: String) : Diffable<Long> {
    companion object {
        fun createDelegate() = stableIdDelegate<UnpaidOrdersProductItem, ItemCartUnpaidOrdersProductBinding>(
            viewBinding = ItemCartUnpaidOrdersProductBinding::inflate
        ) {
            bind {
                with(binding) {
                    val request = ImageRequest.Builder(productImage.context)
                        .data(item.image)
                        .target(productImage)
                        .build()
                    // The request is queued and this returns at once; the image reaches
                    // productImage asynchronously, after bind has finished.
                    Coil.imageLoader(productImage.context).enqueue(request)
                }
            }
        }
    }
}
