/*
 * Screen contract for product delivery options. Every method uses the add-to-end-single strategy,
 * so each keeps only its latest call for reattached views.
 */
package ru.telbevia.app.presentation.mvp.catalog.product.deliveryoptions

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.telbevia.domain.models.data.DeliveryOptionsNetModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProductDeliveryOptionsView : MvpView {

    fun showProgress()
    fun hideProgress()
    fun apply(deliveryOptions: List<*>, services: List<*>, data: DeliveryOptionsNetModel)
    fun error(message: String)
}
