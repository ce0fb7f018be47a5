/*
 * Holds the single screen command for mailings; AddToEndSingleStrategy keeps at most one queued
 * copy of it.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.mailings

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MyMailingsView : MvpView {
    fun showTechnicalWorkMessage()
}
