/*
 * A list item for one product color variant. Its adapter delegate draws a segmented circle from
 * the variant's color codes and outlines the view when the variant is the current one. The pixel
 * sizes are computed once and shared by every bound item. Each bind rebuilds the drawable and
 * resets the background, so a recycled view keeps no earlier state.
 */
package ru.telbevia.app.presentation.ui.catalog.products.delegates

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemImageBinding
import ru.telbevia.app.presentation.utills.extension.isTrue
import ru.telbevia.core_ui.DrawableUtils
import ru.telbevia.core_ui.dpToPx
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.domain.models.domain.ProductColorModel

data class ColorItem(
    val colorModel: ProductColorModel,
) : Diffable<Long> {
    /**
     * Two items with the same articul get the same id.
     */
    override val id: Long = colorModel.articul.toLong()

    companion object {
        // These are set once when the companion loads, so every row uses the same 20 dp circle and
        // 3 dp stroke, in pixels.
        private val size = 20.dpToPx()
        private val strokeWidth = 3.dpToPx()

        fun delegate() =
            stableIdDelegate<ColorItem, ItemImageBinding>(
                ItemImageBinding::inflate
            ) {
                bind {
                    // A null codes list leaves this list empty, and the drawable is still built
                    // from the empty list.
                    val colors = mutableListOf<Int>()
                    item.colorModel.codes?.forEach {
                        colors.add(DrawableUtils.parseColorOrDefault(it))
                    }

                    with(binding) {
                        // A new drawable is made on every bind from the parsed colors, the gray
                        // color from resources and both pixel sizes.
                        this.colorImageView.setImageDrawable(
                            DrawableUtils.createSegmentedCircleDrawable(
                                colorImageView.context,
                                colors,
                                colorImageView.context.getColorFromRes(R.color.gray_F1F1F1),
                                size,
                                strokeWidth
                            )
                        )
                        // A null isCurrent is treated as not selected, so a recycled view's
                        // previous background is cleared.
                        (item.colorModel.isCurrent ?: false).let { isSelected ->
                            if (isSelected.isTrue()) {
                                this.colorImageView.setBackgroundResource(
                                    R.drawable.background_stroked_black_rounded_by_48
                                )
                            } else {
                                this.colorImageView.setBackgroundResource(0)
                            }
                        }
                    }
                }
            }
    }
}
