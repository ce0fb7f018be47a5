/*
 * Declares what the landing presenter can tell its view: progress, content and error states,
 * filling the screen from a LandingModel, and favorites, quantity, basket, deeplink and
 * related-product updates.
 */
package ru.telbevia.app.presentation.ui.landing

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.landing.model.LandingModel
import ru.telbevia.landing.model.ProductItem

@StateStrategyType(AddToEndSingleStrategy::class)
interface LandingView: MvpView {

    fun showContent()

    fun showError()

    fun updateFavorites(products: List<ProductItem>)

    fun showProgress()

    fun setupContent(model: LandingModel)

    fun error(error: String)

    fun showRelatedProductsView(product: ProductSmall)

    fun openDeeplink()

    fun updateQuantity(products: List<ProductItem>)

    fun updateBasket(basketId: String)

}
