/*
 * Represents one product image in a list and builds its adapter delegate. init sets a click
 * listener that reads the bound item on tap, so it reports the URL shown at that moment. bind
 * loads that URL over a flat colour placeholder.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import android.graphics.drawable.ColorDrawable
import coil.load
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.databinding.ItemKt3ProductImageBinding

data class ProductImageItem(
    val imgUrl: String,
) : Diffable<String> {

    /**
     * Equal URLs give equal ids, and different URLs can share an id if their hash codes collide.
     */
    override val id = imgUrl.hashCode().toString()

    companion object {

        fun delegate(
            onImageClick: (String) -> Unit,
        ) = stableIdDelegate<ProductImageItem, ItemKt3ProductImageBinding>(
            ItemKt3ProductImageBinding::inflate
        ) {
            init {
                binding.image.setOnClickListener { onImageClick(item.imgUrl) }
            }

            bind {
                binding.image.load(item.imgUrl) {
                    // Light grey background while the image is loading
                    placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                }
            }
        }
    }
}
