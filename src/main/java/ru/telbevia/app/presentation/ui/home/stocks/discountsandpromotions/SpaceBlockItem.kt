/*
 * Serves as the abstract diffable base for spacer rows. Its delegate matches any subclass, takes
 * the subclass id as the stable id, and sizes the spacer's height once at setup.
 */
package ru.telbevia.app.presentation.ui.home.stocks.discountsandpromotions

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemSpacingBinding
import ru.telbevia.core_ui.setSize

abstract class SpaceBlockItem : Diffable<Long> {

    companion object {
        fun delegate(height: Int) = DelegateBuilder<SpaceBlockItem, ItemSpacingBinding>(
            ItemSpacingBinding::inflate
        ) { item, _, _ -> item is SpaceBlockItem }.apply {
            stableId {
                it.id
            }

            init {
                // height is a dimension resource id, resolved to pixels here.
                val dimensionPixelSize = binding.root.context.resources.getDimensionPixelSize(height)
                binding.root.setSize(height = dimensionPixelSize)
            }
        }.build()
    }
}
