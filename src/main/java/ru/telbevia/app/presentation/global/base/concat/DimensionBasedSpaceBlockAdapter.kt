/*
 * Shows one blank row whose height comes from a dimension resource. The resource id is held as the
 * item and is resolved to pixels in the holder on each bind.
 */
package ru.telbevia.app.presentation.global.base.concat

import android.view.ViewGroup
import androidx.annotation.DimenRes
import ru.telbevia.app.databinding.ItemSpacingBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setSize

class DimensionBasedSpaceBlockAdapter(@DimenRes space: Int) :
    BaseConcatBlockAdapter<Int>(space) {

    inner class ViewHolder(itemBinding: ItemSpacingBinding) :
        BaseViewHolder<Int>(itemBinding.root) {
        /**
         * Binding always goes through bindDimension, so the base bind runs before the height is
         * set.
         */
        override fun bind(item: Int) {
            bindDimension(item)
        }

        fun bindDimension(item: Int) {
            super.bind(item)
            // The id is turned into whole pixels for the current density; for example, 8dp at
            // density 2 gives 16.
            val dimension = itemView.context.resources.getDimensionPixelSize(item)
            itemView.setSize(height = dimension)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSpacingBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding)
    }
}
