/*
 * Models one color variant of a product as a list item and builds the adapter delegate that shows
 * it. The item's stable id is its articul parsed as a number. The delegate loads the variant image
 * with a crossfade, dims it when the variant is unavailable, and marks the current variant as
 * selected and unclickable. Taps pass the item and a block title string to the caller's callback.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import coil.load
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3ColorBinding
import ru.telbevia.core_ui.getColorFromRes

data class ProductColorItem(
    val name: String,
    val isCurrent: Boolean,
    val image: String,
    val isAvailable: Boolean,
    val articul: String
) : Diffable<Long> {

    /**
     * The articul is parsed once, when the item is created, so a non-numeric articul throws
     * NumberFormatException at construction.
     */
    private val productId: Long = articul.toLong()

    override val id: Long
        get() = productId

    companion object {

        fun createDelegate(
            onClick: (ProductColorItem, String) -> Unit
        ): AdapterDelegate<Diffable<*>> {

            return stableIdDelegate<ProductColorItem, ItemKt3ColorBinding>(ItemKt3ColorBinding::inflate) {

                init {
                    // The listener reads item at click time, so it reports whatever item was last
                    // bound to this view.
                    binding.root.setOnClickListener {
                        onClick(
                            item,
                            binding.root.resources.getString(
                                R.string.product_color_block_title
                            )
                        )
                    }
                }

                bind {
                    binding.imgPhoto.load(item.image) {
                        crossfade(true)
                    }
                    // Unavailable colors are shown dimmed
                    if (!item.isAvailable) {
                        binding.imgPhoto.setColorFilter(
                            BlendModeColorFilterCompat
                                .createBlendModeColorFilterCompat(
                                    binding.root.context.getColorFromRes(R.color.gray_80F1F1F1),
                                    BlendModeCompat.DST_ATOP
                                )
                        )
                    } else {
                        // The filter must be cleared because a recycled view may still carry the
                        // dimming filter from an unavailable item.
                        binding.imgPhoto.colorFilter = null
                    }
                    binding.root.isSelected = item.isCurrent
                    // The current variant cannot be tapped, so onClick fires only for the other
                    // colors.
                    binding.root.isClickable = !item.isCurrent
                }
            }
        }
    }
}
