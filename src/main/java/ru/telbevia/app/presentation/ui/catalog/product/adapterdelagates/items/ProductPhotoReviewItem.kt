/*
 * Builds the adapter delegate for a product photo review item, which inflates its binding, passes
 * image taps to the caller's callback and loads the small photo into the image with Coil.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import android.graphics.drawable.ColorDrawable
import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemPhotoReviewKt3Binding

data class ProductPhotoReviewItem(
    val smallPhoto: String,
    val photo: String
) : Diffable<String> {
    /**
     * The full photo is the diff id, so two items with the same photo count as the same item even
     * if their small photos differ.
     */
    override val id: String = photo

    companion object {
        fun createDelegate(onClick: (ProductPhotoReviewItem) -> Unit): AdapterDelegate<Diffable<String>> {
            val builder = DelegateBuilder<ProductPhotoReviewItem, ItemPhotoReviewKt3Binding>(
                ItemPhotoReviewKt3Binding::inflate
            ) { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is ProductPhotoReviewItem }
            builder.init {
                binding.image.setOnClickListener {
                    onClick(item)
                }
            }
            builder.bind {
                val image = binding.image
                val imageLoader = Coil.imageLoader(image.context)
                val request = ImageRequest.Builder(image.context)
                    .data(item.smallPhoto)
                    .target(image)
                request.crossfade(true)
                request.error(ColorDrawable(-920327))
                // The same solid color is shown while loading and if loading fails.
                request.placeholder(ColorDrawable(-920327))
                imageLoader.enqueue(request.build())
            }
            return builder.build()
        }
    }
}
