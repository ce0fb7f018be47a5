/*
 * Stretches the collection-end block to a given height by overwriting its root's layout params.
 * createDelegate registers it through the builder's bind step.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks

import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope
import ru.telbevia.app.databinding.BlockInspirationCollectionEndBinding

internal class CollectionEndBlockHeightBinder(
    private val screenHeight: Int
) : (ViewBindingScope<BlockInspirationCollectionEndBinding, InspirationDetailCollectionEndBlock>) -> Unit {
    /**
     * Each call sets the height to screenHeight, so 1920 makes the item 1920 pixels tall. The cast
     * requires the root's params to be RecyclerView.LayoutParams.
     */
    override fun invoke(scope: ViewBindingScope<BlockInspirationCollectionEndBinding, InspirationDetailCollectionEndBlock>) {
        val binding = scope.binding as BlockInspirationCollectionEndBinding
        
        (binding.root.layoutParams as RecyclerView.LayoutParams).height = screenHeight
    }
}
