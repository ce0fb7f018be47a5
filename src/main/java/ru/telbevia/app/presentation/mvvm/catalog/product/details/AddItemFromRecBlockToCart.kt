/*
 * Changes the cart for a product clicked in a recommendation block on the product details screen.
 * It first marks the item's cart button as loading, then calls the cart use case with a cart
 * request built from the click.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import kotlinx.coroutines.CoroutineScope
import ru.telbevia.app.presentation.mvp.catalog.productdetails.toAddToCartWithDefaults
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddItemFromRecBlockClick
import ru.telbevia.core_ui.designcomponents.incartovalbutton.InCartOvalButton
import ru.telbevia.domain.models.domain.PageType

class AddItemFromRecBlockToCart(
    private val model: ProductDetailsViewModel, private val click: OnAddItemFromRecBlockClick
) {
    suspend fun run(scope: CoroutineScope) {
        // The button stays in LOADING after this call; AddItemFromRecBlockExceptionHandler sets it
        // back to DEFAULT when the coroutine fails.
        model.updateInCartState(click.product, InCartOvalButton.State.LOADING, click.retailRocketType)
        // click.isRemove is used both as the cart's isChecked flag and as the removal flag. The
        // page type is always the item details page.
        model.changeCartUseCase.changeCart(
            product = click.product,
            cart = click.product.toAddToCartWithDefaults(
                isChecked = click.isRemove,
                pageType = PageType.toName(PageType.ItemDetails),
                blockName = click.blockName,
                markupId = click.markupId,
                retailRocketType = click.retailRocketType
            ),
            isRemove = click.isRemove
        )

    }
}
