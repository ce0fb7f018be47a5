/*
 * Declares the commands the filters presenter sends to its screen: loaders, errors, the filter
 * list, the button count and keyboard state.
 */
package ru.telbevia.app.presentation.mvp.catalog.products.filters

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.domain.global.models.FilterModel

/**
 * Each command type keeps only its latest call for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface FiltersView : MvpView {
    fun hideButtonLoading()

    fun showError(msg: String)

    fun showButtonLoading()

    fun hideLoading()

    fun showLoading()

    fun applyData(filter: List<FilterModel.Filter>)

    fun updateButtonState(count: Int)

    fun onKeyboardOpen()

    fun onKeyboardClose()
}
