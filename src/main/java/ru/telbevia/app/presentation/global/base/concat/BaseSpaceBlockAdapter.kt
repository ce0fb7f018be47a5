package ru.telbevia.app.presentation.global.base.concat

import android.view.ViewGroup
import ru.telbevia.app.databinding.ItemSpacingBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setSize

class BaseSpaceBlockAdapter(private val space: SpacingValue) :
    BaseConcatBlockAdapter<SpacingValue>(space) {

    inner class ViewHolder(itemBinding: ItemSpacingBinding) :
        BaseViewHolder<SpacingValue>(itemBinding.root) {
        /**
         * Height is set once when the holder is created, not on bind. The product is truncated
         * after multiplying, so two steps of 8.5 give 17.
         */
        init {
            // Height is the spacing value in units of the app's spacing step
            itemView.setSize(height = (space.value * Utils.getDensity()).toInt())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSpacingBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return 10
    }
}
