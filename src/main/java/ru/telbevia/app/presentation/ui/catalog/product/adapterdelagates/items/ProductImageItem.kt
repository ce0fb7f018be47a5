/*
 * Wraps one image URL as a list item and builds the adapter delegate that renders it. The delegate
 * inflates ProductImageItemBinding, sets the image click listener once in init and, on every bind,
 * asks Coil to load the URL into the image view. Because the URL is also the diff id, two items
 * with the same URL count as the same item.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import android.graphics.drawable.ColorDrawable
import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ProductImageItemBinding

data class ProductImageItem(
    val imgUrl: String
) : Diffable<String> {

    override val id: String = imgUrl

    companion object {
        fun createDelegate(
            onImageClick: (String) -> Unit
        ): AdapterDelegate<Diffable<String>> {
            val builder = DelegateBuilder<ProductImageItem, ProductImageItemBinding>(
                ProductImageItemBinding::inflate,
                { item, _, _ -> item is ProductImageItem }
            )

            builder.init {
                binding.image.setOnClickListener {
                    // The URL is read from item when the click happens rather than captured in
                    // init.
                    onImageClick(item.imgUrl)
                }
            }

            builder.bind {
                val imageView = binding.image
                val imageUrl = item.imgUrl
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(imageUrl)
                    .target(imageView)
                    .placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                    .build()
                // enqueue loads asynchronously, so the placeholder fills the view until the image
                // arrives.
                imageLoader.enqueue(request)
            }

            return builder.build()
        }
    }
}
