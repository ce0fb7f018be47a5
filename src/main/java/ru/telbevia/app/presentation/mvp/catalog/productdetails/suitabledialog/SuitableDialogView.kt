/*
 * Declares what a presenter can tell the suitable-products dialog: set its content, product and
 * favorite lists, show an error, report a finished basket change by articul, and set the button
 * text from an Int id or a string.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.suitabledialog

import ru.telbevia.domain.models.domain.ProductSmall
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This type-level strategy applies to any method not given its own.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SuitableDialogView : MvpView {

    fun showContent(title: String, subTitle: String, products: List<ProductSmall>)
    fun updateProducts(products: List<ProductSmall>)
    fun updateFavorites(products: List<ProductSmall>)
    fun showError(message: String)
    fun onBasketChangeCompleted(articul: String)

    fun changeButtonTextAsContinue(textId: Int)
    fun changeButtonTextAsBuyWithout(text: String)
}
