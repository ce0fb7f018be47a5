/*
 * Declares what a date and time picker view is told: the chosen date or time, that no quotas
 * exist, quota data to show, errors and loading state.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistration.datepicker

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.telbevia.domain.models.domain.QuotasServiceModel.Quote
import ru.telbevia.domain.models.domain.QuotasServiceModel.QuoteMapped
import ru.telbevia.domain.models.domain.QuotasServiceModel.Service

/**
 * With AddToEndSingleStrategy, each method's latest call replaces its earlier ones in the view
 * state and is replayed when a view reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DateTimePickerView : MvpView {

    fun returnSelectedDate(quote: QuoteMapped?, serviceList: List<Service>?)

    fun returnSelectedTime(quote: QuoteMapped)

    fun returnNoQuotas()

    fun applyData(allQuotas: List<Quote>, items: List<QuoteMapped>)

    fun showErrorWithApplyData(message: String)

    fun showLoading()

    fun hideLoading()
}
