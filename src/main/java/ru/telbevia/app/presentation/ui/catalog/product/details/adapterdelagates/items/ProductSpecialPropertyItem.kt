/*
 * Shows one product property as a list row with a title, a plain-text subtitle and an image. The
 * companion builds an adapter delegate that inflates the row binding. It wires a click handler
 * that reports the item id, and on each bind fills the texts and starts an asynchronous image
 * load. Equality and hashing cover all four fields, so diffing sees any content change under the
 * same id.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import coil.Coil
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemKt3PropertyBinding

class ProductSpecialPropertyItem(
    override val id: Long,
    private val title: String,
    private val subtitle: String,
    private val imgLink: String,
) : Diffable<Long> {
    companion object {
        fun createDelegate(onClick: (Long) -> Unit) =
            DelegateBuilder<ProductSpecialPropertyItem, ItemKt3PropertyBinding>(
                ItemKt3PropertyBinding::inflate,
            ) { item, _, _ -> item is ProductSpecialPropertyItem }.apply {
                // Stable ids come straight from the item id, so the list can track a row across
                // updates.
                stableId { it.id as Long }

                init {
                    binding.root.setOnClickListener {
                        // The item is read when the click happens, not when the listener is
                        // attached, so the id reported is that of the item bound at click time.
                        onClick(item.id)
                    }
                }

                bind {
                    binding.tvTitle.text = item.title
                    // Strip HTML tags and collapse whitespace
                    val subtitle = item.subtitle.replace("<[^>]*>".toRegex(), "")
                    // Example: "<b>Low</b>\n  fat " loses its tags to become "Low\n  fat ", and
                    // then becomes "Low fat".
                    binding.tvSubtitle.text = subtitle.replace("\\s+".toRegex(), " ").trim()

                    with(binding.imgProperty) {
                        val imageLoader = Coil.imageLoader(context)
                        val request = ImageRequest.Builder(context)
                            .data(item.imgLink)
                            .target(this)
                            .decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                            .crossfade(true)
                            .build()

                        // The load is queued and runs off the bind call, and the image is set on
                        // the view later with a crossfade.
                        imageLoader.enqueue(request)
                    }
                }
            }.build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductSpecialPropertyItem) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (imgLink != other.imgLink) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + imgLink.hashCode()
        return result
    }

    override fun toString(): String =
        "ProductSpecialPropertyItem(id=$id, title=$title, subtitle=$subtitle, imgLink=$imgLink)"
}
