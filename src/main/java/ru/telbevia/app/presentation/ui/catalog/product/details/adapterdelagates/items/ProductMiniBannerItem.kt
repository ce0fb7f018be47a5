/*
 * Models a mini-banner row as a diffable list item and builds its adapter delegate, which inflates
 * the binding, attaches the banner click once when the holder is created, and loads the item's
 * image on each bind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import coil.decode.SvgDecoder
import coil.load
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemKt3MiniBannerBinding

data class ProductMiniBannerItem(
    override val id: Long,
    val title: String,
    val image: String,
    val text: String,
    val url: String
): Diffable<Long> {

    companion object {
        fun createDelegate(onClick: () -> Unit) = DelegateBuilder<ProductMiniBannerItem, ItemKt3MiniBannerBinding>(
            ItemKt3MiniBannerBinding::inflate
        ) { item, _, _ -> item is ProductMiniBannerItem }.apply {
            stableId { it.id as Long }
            init {
                // Set once per view holder rather than on each bind, so the callback gets no item
                // data and fires the same way for whichever banner the holder shows.
                binding.imgBanner.setOnClickListener { onClick() }
            }
            bind {
                // Banner images are SVG, so decode them with the SVG decoder
                binding.imgBanner.load(item.image) {
                    decoderFactory {
                        result, options, _ ->
                            SvgDecoder(result.source, options)
                    }
                    allowHardware(true)
                }
            }
        }.build()
    }
}
