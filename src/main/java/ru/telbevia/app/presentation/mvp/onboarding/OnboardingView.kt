/*
 * Declares the onboarding view: slide updates and navigation here, and the notification prompt
 * calls through TurnNotificationsView. AddToEndSingleStrategy applies by default, and each command
 * overrides it.
 */
package ru.telbevia.app.presentation.mvp.onboarding

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.domain.global.models.OnboardingModel
import ru.telbevia.app.presentation.mvp.global.notifications.TurnNotificationsView

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface OnboardingView: MvpView, TurnNotificationsView {

    /**
     * Both flags default to false. The presenter passes checkNotifPermission = true explicitly.
     */
    fun clickNext(checkNotifPermission:Boolean = false, checkGeoPermission:Boolean = false)

    fun updateSlides(slides: List<OnboardingModel>)

}
