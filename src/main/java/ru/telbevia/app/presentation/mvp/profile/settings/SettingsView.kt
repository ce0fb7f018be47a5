/*
 * Commands for the settings screen, added to those of FeedbackView. With AddToEndSingleStrategy,
 * only the latest call of each command declared here is replayed to a re-attached view.
 */
package ru.telbevia.app.presentation.mvp.profile.settings

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.presentation.mvp.global.rateus.FeedbackView
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SettingsView : MvpView, FeedbackView {
    fun setSelectedCity(location: OrderRegistrationUiModel.Location)
    fun showNotificationsButton()
}
