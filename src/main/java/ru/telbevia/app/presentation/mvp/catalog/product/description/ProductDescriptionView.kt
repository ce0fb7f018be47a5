/*
 * The screen contract for the product description screen. ProductDescriptionViewState implements
 * it, so it queues each call and forwards it to the attached views.
 */
package ru.telbevia.app.presentation.mvp.catalog.product.description

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.domain.global.models.Description
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * By default a newer call replaces an older queued call of the same command, so only it is
 * replayed.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ProductDescriptionView : MvpView {
    fun showDescription(description: Description)
    fun updateFooter(footerState: FooterState)
    fun hideProgress()
    fun showProgress()
    fun error(error: String)
    fun showRelatedProducts(product: ProductSmall)
    fun showSuitablePopup(product: Product)
}
