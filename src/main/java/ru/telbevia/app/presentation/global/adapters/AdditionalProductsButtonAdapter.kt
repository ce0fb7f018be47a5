/*
 * Shows one clickable block whose title is the String item handed to the base class. Every click
 * runs the onButtonClick callback passed in at construction, whatever title is shown.
 */
package ru.telbevia.app.presentation.global.adapters

import android.view.ViewGroup

import ru.telbevia.app.databinding.ItemBuildYourSetButtonBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.core_ui.inflater

class AdditionalProductsButtonAdapter(
    private val onButtonClick: () -> Unit,
    item: String
) : BaseConcatBlockAdapter<String>(item) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBuildYourSetButtonBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding, onButtonClick)
    }

    class ViewHolder(
        private val binding: ItemBuildYourSetButtonBinding,
        private val onButtonClick: () -> Unit
    ) : BaseViewHolder<String>(binding.root) {

        /**
         * The listener is attached once per holder, not in bind, so rebinding never adds another
         * one. It only calls the callback, so it does not depend on which item is bound.
         */
        init {
            binding.apply {
                buildYourSetLayout.setOnClickListener { onButtonClick() }
            }
        }

        override fun bind(item: String) {
            // Runs the base class's bind step before the title is set.
            super.bind(item)
            binding.titleText.text = item
        }
    }
}
