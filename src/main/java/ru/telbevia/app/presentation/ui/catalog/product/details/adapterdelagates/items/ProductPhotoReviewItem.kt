/*
 * Shows one review photo as a square thumbnail. The delegate sets the tap listener and the size in
 * init, then loads the small image on each bind. Taps pass the whole item, including the full
 * photo string, to onClick.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup

import coil.load

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemKt3PhotoReviewBinding
import ru.telbevia.core_ui.getDimenPixelSize

data class ProductPhotoReviewItem(
    val smallPhoto: String,
    val photo: String,
    val customSize: Int,
) : Diffable<String> {

    /**
     * The full photo string is the id, so two items with the same photo are treated as the same
     * row.
     */
    override val id = photo

    companion object {

        fun delegate(onClick: (ProductPhotoReviewItem) -> Unit) = DelegateBuilder<ProductPhotoReviewItem, ItemKt3PhotoReviewBinding>(
            ItemKt3PhotoReviewBinding::inflate,
            { item, _, _ ->
                item is ProductPhotoReviewItem
            },
        ).apply {

            init {
                binding.image.setOnClickListener {
                    onClick(item)
                }

                // customSize is a dimension resource id. It is turned into pixels and used for
                // both width and height, which keeps the thumbnail square.
                val cardLP = binding.image.layoutParams as ViewGroup.LayoutParams

                cardLP.width = binding.image.context.getDimenPixelSize(item.customSize)
                cardLP.height = binding.image.context.getDimenPixelSize(item.customSize)

                binding.image.layoutParams = cardLP
            }

            bind {
                binding.image.load(item.smallPhoto) {
                    crossfade(true)
                    // The same flat colour serves as the placeholder and the error image, so a
                    // failed load looks like a tile that is still loading.
                    placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                    error(ColorDrawable(0xFFF1F4F9.toInt()))
                }
            }
        }.build()
    }
}
