/*
 * Lets a presenter tell a web screen which address to load, keeping only the latest request.
 */
package ru.telbevia.app.presentation.mvp.urlwebview

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface UrlWebVIew : MvpView {

    fun loadUrl(url: String)
}
