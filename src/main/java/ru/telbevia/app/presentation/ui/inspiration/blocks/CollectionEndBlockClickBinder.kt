/*
 * Wires the collection-end block's back button to a callback.
 * InspirationDetailCollectionEndBlock.createDelegate passes an instance of this class to the
 * builder's init step.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks

import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope
import ru.telbevia.app.databinding.BlockInspirationCollectionEndBinding

internal class CollectionEndBlockClickBinder(
    private val onClickBack: () -> Unit
) : (ViewBindingScope<BlockInspirationCollectionEndBinding, InspirationDetailCollectionEndBlock>) -> Unit {
    override fun invoke(scope: ViewBindingScope<BlockInspirationCollectionEndBinding, InspirationDetailCollectionEndBlock>) {
        val binding = scope.binding as BlockInspirationCollectionEndBinding
        
        // The listener ignores the bound item, so every click just runs onClickBack.
        binding.btnBack.setOnClickListener { onClickBack() }
    }
}
