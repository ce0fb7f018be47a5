/*
 * Models one product color swatch and builds the list delegate that renders it. Items compare by
 * all five fields, and their id is the article number parsed as a Long. The delegate sets the
 * click handler once per view, then on each bind loads the photo, grays out unavailable colors and
 * marks the current color as selected.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductColorKt3Binding
import ru.telbevia.core_ui.getColorFromRes

class ProductColorItem(
    val name: String,
    var isCurrent: Boolean,
    val image: String,
    val isAvailable: Boolean,
    val articul : String
) : Diffable<Long> {

    /**
     * Parsing runs at construction, so an articul such as "12A" throws NumberFormatException
     * before the item exists.
     */
    override val id: Long = articul.toLong()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductColorItem) return false

        if (name != other.name) return false
        // Because isCurrent is mutable, flipping it changes both equality and hash code, so a diff
        // reports the item as changed while its id stays the same.
        if (isCurrent != other.isCurrent) return false
        if (image != other.image) return false
        if (isAvailable != other.isAvailable) return false
        if (articul != other.articul) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (if (isCurrent) 1 else 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + (if (isAvailable) 1 else 0)
        result = 31 * result + articul.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductColorItem(name=$name, isCurrent=$isCurrent, image=$image, isAvailable=$isAvailable, articul=$articul)"
    }

    companion object {
        fun createDelegate(onClick: (ProductColorItem) -> Unit): AdapterDelegate<Diffable<Long>> {
            val builder = DelegateBuilder<ProductColorItem, ItemProductColorKt3Binding>(
                ItemProductColorKt3Binding::inflate,
                { item, _, _ -> item is ProductColorItem }
            )
            // Stable ids are taken from the item's id (the parsed article number)
            builder.stableId { it.id }
            builder.init {
                // The lambda reads item when the click happens, not when the listener is set.
                binding.root.setOnClickListener {
                    onClick.invoke(item)
                }
            }
            builder.bind {
                binding.apply {
                    val imageLoader = Coil.imageLoader(imgPhoto.context)
                    val request = ImageRequest.Builder(imgPhoto.context)
                        .data(item.image)
                        .target(imgPhoto)
                        .crossfade(true)
                        .build()
                    // Loading is asynchronous, so the image may appear after bind returns.
                    imageLoader.enqueue(request)
                    if (!item.isAvailable) {
                        imgPhoto.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            root.context.getColorFromRes(R.color.gray_80F1F1F1),
                            BlendModeCompat.DST_ATOP
                        )
                    } else {
                        // Views are recycled, so the filter must be cleared here, or an available
                        // color would keep the gray tint left by an earlier unavailable item.
                        imgPhoto.colorFilter = null
                    }
                    root.isSelected = item.isCurrent
                    // Making the current swatch unclickable means tapping the color already chosen
                    // never calls onClick.
                    root.isClickable = !item.isCurrent
                }
            }
            return builder.build()
        }
    }
}
