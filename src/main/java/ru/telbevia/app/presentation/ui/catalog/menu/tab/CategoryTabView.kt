/*
 * Defines the view the presenter drives, and Moxy keeps only the latest list command to replay to
 * a reattached view.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.tab

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CategoryTabView : MvpView {

    fun populateMenuItems(menuItems: List<Any>)
}
