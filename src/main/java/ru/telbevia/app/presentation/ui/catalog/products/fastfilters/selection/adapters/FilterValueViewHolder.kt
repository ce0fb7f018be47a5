/*
 * Binds one filter value row: a leading image chosen from the value's data, the title, the
 * checkbox and a click handler that passes the bound value to the callback. bind does the full
 * setup, while updateChecked refreshes only the checkbox for partial updates. A container that is
 * already disabled when bind runs gets greyed-out colours.
 */
package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemFastFilterSelectionBinding
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.utills.extension.loadProductImage
import ru.telbevia.core_ui.DrawableUtils
import ru.telbevia.core_ui.dpToPx
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.getViewHolderContext
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

class FilterValueViewHolder(
    private val binding: ItemFastFilterSelectionBinding,
    private val onFilterValueClick: ((FilterModel.Filter.FilterType.FilterValue) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Colours too close to white get a grey outline so the swatch stays visible on a white
     * background; other colours get a plain filled circle, both at the shared icon size.
     */
    private fun createColorDrawable(context: Context, hexColor: String): Drawable {
        val color = DrawableUtils.parseColorOrDefault(hexColor)
        val whiteColor = context.getColorFromRes(R.color.color_white)

        return if (DrawableUtils.isLowContrast(color, whiteColor)) {
            DrawableUtils.createBorderedCircleDrawable(
                context,
                color,
                context.getColorFromRes(R.color.gray_797979),
                iconSize,
                strokeWidth
            )
        } else {
            DrawableUtils.createCircleDrawable(context, color, iconSize)
        }
    }

    private fun applyDisabledColors(binding: ItemFastFilterSelectionBinding) {
        val disabledColor = getViewHolderContext().getColorFromRes(R.color.rating_bar_stars)
        binding.checkBox.setHintTextColor(disabledColor)
        binding.titleText.setTextColor(disabledColor)
        binding.countText.setTextColor(disabledColor)
        binding.container.isEnabled = false
    }

    private fun bindChecked(binding: ItemFastFilterSelectionBinding, item: FilterModel.Filter.FilterType.FilterValue) {
        binding.checkBox.isChecked = item.isSelected
    }

    private fun bindClickListener(
        binding: ItemFastFilterSelectionBinding,
        item: FilterModel.Filter.FilterType.FilterValue
    ) {
        binding.root.setOnClickListener {
            // The listener captures the item from this bind, so a click reports the value as it
            // was at the last full bind; updateChecked does not replace it.
            onFilterValueClick?.invoke(item)
        }
    }

    private fun bindStartImage(
        binding: ItemFastFilterSelectionBinding,
        item: FilterModel.Filter.FilterType.FilterValue
    ) = with(item) {
        // Checks run in order: the multicolor value by id or name, then a hex colour, then an
        // icon. The image is hidden only when none of them applies, and a value with both a colour
        // and an icon shows the colour.
        when {
            id == MULTICOLOR_ID || name == MULTICOLOR_NAME -> {
                binding.startImage.show()
                binding.startImage.setImageDrawable(
                    getViewHolderContext().getDrawableCompat(R.drawable.ic_multicolor_circle)
                )
            }

            !hexColor.isNullOrBlank() -> {
                binding.startImage.show()
                binding.startImage.setImageDrawable(createColorDrawable(getViewHolderContext(), hexColor))
            }

            !icon.isNullOrBlank() -> {
                binding.startImage.show()
                binding.startImage.loadProductImage(icon)
            }

            else -> {
                binding.startImage.hideGone()
            }
        }
    }

    private fun bindTitle(
        binding: ItemFastFilterSelectionBinding,
        item: FilterModel.Filter.FilterType.FilterValue
    ) {
        binding.titleText.text = item.name
    }

    fun bind(item: FilterModel.Filter.FilterType.FilterValue) {
        bindStartImage(binding, item)
        bindTitle(binding, item)
        bindChecked(binding, item)
        bindClickListener(binding, item)

        // условие для disable
        if (!binding.container.isEnabled) {
            applyDisabledColors(binding)
        }
    }


    fun updateChecked(item: FilterModel.Filter.FilterType.FilterValue) {
        bindChecked(binding, item)
    }

    companion object {
        private const val MULTICOLOR_ID = 1733L
        private const val MULTICOLOR_NAME = "Мультиколор"
        /**
         * Sizes are converted from dp once, when the companion object is first initialised.
         */
        private val iconSize = 20.dpToPx()
        private val strokeWidth = 2.dpToPx()
    }
}
