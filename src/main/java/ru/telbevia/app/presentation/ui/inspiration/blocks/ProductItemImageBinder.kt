/*
 * Loads each product's image into the row's image view with Coil. createDelegate registers it
 * through the builder's bind step.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks

import coil.load
import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemInspirationDetailProductBinding
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationDetailProductItem.Companion.getProduct

internal object ProductItemImageBinder : (ViewBindingScope<ItemInspirationDetailProductBinding, InspirationDetailProductItem>) -> Unit {
    override fun invoke(scope: ViewBindingScope<ItemInspirationDetailProductBinding, InspirationDetailProductItem>) {
        val binding = scope.binding as ItemInspirationDetailProductBinding
        
        // Coil shows placeholder_img_m until the request finishes, then crossfades into the loaded
        // image.
        binding.image.load((scope.item as InspirationDetailProductItem).getProduct().image) {
            crossfade(true)
            placeholder(R.drawable.placeholder_img_m)
        }
    }
}
