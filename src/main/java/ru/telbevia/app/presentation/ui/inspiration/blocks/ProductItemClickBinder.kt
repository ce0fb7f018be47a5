/*
 * Makes a whole product row clickable and reports the product's articul and categoryId to the
 * callback given to InspirationDetailProductItem.createDelegate.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks

import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope
import ru.telbevia.app.databinding.ItemInspirationDetailProductBinding
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationDetailProductItem.Companion.getProduct

internal class ProductItemClickBinder(
    private val onClickProduct: (String, String?) -> Unit
) : (ViewBindingScope<ItemInspirationDetailProductBinding, InspirationDetailProductItem>) -> Unit {
    override fun invoke(scope: ViewBindingScope<ItemInspirationDetailProductBinding, InspirationDetailProductItem>) {
        val binding = scope.binding as ItemInspirationDetailProductBinding
        
        // scope.item is read inside the listener, so it is read at click time and not when invoke
        // runs. The second argument may be null, matching the callback's String? parameter.
        binding.root.setOnClickListener {
            onClickProduct(
                (scope.item as InspirationDetailProductItem).getProduct().articul,
                (scope.item as InspirationDetailProductItem).getProduct().categoryId
            )
        }
    }
}
