/*
 * Declares the commands a presenter sends to the subcategory menu view; by default each command
 * replaces its queued earlier copy and is replayed when a view attaches.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.subcategory

import moxy.MvpView
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SubcategoryView : MvpView {

    fun populateMenuItems(menuItems: List<Diffable<*>>)

    fun openDeeplink()

    fun showProgress()

    fun hideProgress()
}
