/*
 * Shows filter values as a grid of selectable entries. Values with a hex color are shown as a
 * color swatch, and values without one are shown as an image loaded with Coil. Each tap flips the
 * value's isSelected flag on the item object itself and hides the soft keyboard. It then reports
 * the value and its new state through the matching click lambda and rebinds the row with
 * notifyItemChanged. Items are diffed through DIFF_CALLBACK.
 */
package ru.telbevia.app.presentation.ui.catalog.products.filters

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import ru.telbevia.app.databinding.ItemColorBinding
import ru.telbevia.app.databinding.ItemImageBackgroundBinding
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.hideSoftInput
import ru.telbevia.core_ui.inflater

class ColorsAdapter(
    private val colorClicked: (FilterModel.Filter.FilterType.FilterValue, Boolean) -> Unit,
    private val imageClicked: (FilterModel.Filter.FilterType.FilterValue, Boolean) -> Unit,
) :
    ListAdapter<FilterModel.Filter.FilterType.FilterValue, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * isSelected is not among the compared fields, so a change in selection alone does not
         * redraw a row through diffing. The click handlers trigger that redraw themselves.
         */
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<FilterModel.Filter.FilterType.FilterValue>() {
                override fun areContentsTheSame(
                    oldItem: FilterModel.Filter.FilterType.FilterValue,
                    newItem: FilterModel.Filter.FilterType.FilterValue,
                ): Boolean {
                    return oldItem.id == newItem.id &&
                            oldItem.hexColor == newItem.hexColor &&
                            oldItem.icon == newItem.icon &&
                            oldItem.name == newItem.name
                }

                // Relies on the model's equals, so identity depends on how FilterValue defines
                // equality.
                override fun areItemsTheSame(
                    oldItem: FilterModel.Filter.FilterType.FilterValue,
                    newItem: FilterModel.Filter.FilterType.FilterValue,
                ): Boolean = oldItem == newItem
            }
    }

    /**
     * A null or empty hex string gives type 1 (image row), and any other value gives type 0 (color
     * row). For example, "#FF0000" gives 0 and "" gives 1.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position).hexColor.isNullOrEmpty()) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ColorViewHolder -> holder.bind(getItem(position))
            is ImageViewHolder -> holder.bind(getItem(position))
        }
    }

    /**
     * Must stay in step with getItemViewType: 0 builds a ColorViewHolder, and every other type
     * builds an ImageViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<FilterModel.Filter.FilterType.FilterValue> {
        return when (viewType) {
            0 ->
                ColorViewHolder(
                    ItemColorBinding.inflate(
                        parent.inflater(),
                        parent,
                        false
                    ),
                    colorClicked
                )

            else ->
                ImageViewHolder(
                    ItemImageBackgroundBinding.inflate(
                        parent.inflater(),
                        parent,
                        false
                    ),
                    imageClicked
                )
        }
    }

    inner class ColorViewHolder(
        private val itemBinding: ItemColorBinding,
        private val colorClicked: (FilterModel.Filter.FilterType.FilterValue, Boolean) -> Unit,
    ) : BaseViewHolder<FilterModel.Filter.FilterType.FilterValue>(itemBinding.root) {

        override fun bind(item: FilterModel.Filter.FilterType.FilterValue): Unit =
            with(itemBinding) {
                colorName.text = item.name
                // Selection is shown through the root view's selected state, so the layout's state
                // drawables decide how it looks.
                root.isSelected = item.isSelected

                // Color.parseColor throws IllegalArgumentException for strings it cannot parse,
                // such as a value without the leading #.
                item.hexColor?.let { hexColor ->
                    colorHexView.setCardBackgroundColor(
                        Color.parseColor(hexColor)
                    )
                }

                root.setOnClickListener {
                    // The flag is flipped before the callback runs, so the callback always
                    // receives the new state. Tapping an unselected value reports true.
                    item.isSelected = !item.isSelected
                    root.context.hideSoftInput(root.rootView)
                    colorClicked(item, item.isSelected)
                    // The Unit payload requests a partial rebind of this row. adapterPosition is
                    // read at tap time, so it reflects the row's current place in the list.
                    notifyItemChanged(adapterPosition, Unit)
                }
            }
    }

    inner class ImageViewHolder(
        private val itemBinding: ItemImageBackgroundBinding,
        private val imageClicked: (FilterModel.Filter.FilterType.FilterValue, Boolean) -> Unit,
    ) : BaseViewHolder<FilterModel.Filter.FilterType.FilterValue>(itemBinding.root) {

        override fun bind(item: FilterModel.Filter.FilterType.FilterValue): Unit =
            with(itemBinding) {
                imageColorName.text = item.name
                root.isSelected = item.isSelected

                root.setOnClickListener {
                    item.isSelected = !item.isSelected
                    root.context.hideSoftInput(root.rootView)
                    imageClicked(item, item.isSelected)
                    notifyItemChanged(adapterPosition, Unit)
                }

                // Until the icon loads, the view shows a solid light placeholder, and the loaded
                // icon is drawn with corners rounded by a 6-pixel radius.
                val imageRequest = ImageRequest.Builder(root.context)
                    .data(item.icon)
                    .target(colorImageView)
                    .placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                    .transformations(
                        listOf(
                            RoundedCornersTransformation(6f)
                        )
                    ).build()

                // Runs asynchronously. The result is delivered to colorImageView when the load
                // finishes.
                root.context.imageLoader.enqueue(imageRequest)
            }
    }
}
