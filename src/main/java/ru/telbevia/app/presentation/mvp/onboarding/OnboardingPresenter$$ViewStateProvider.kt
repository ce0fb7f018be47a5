/*
 * Gives OnboardingPresenter a new OnboardingView$$State on every call, and that object queues and
 * forwards its view calls.
 */
package ru.telbevia.app.presentation.mvp.onboarding

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnboardingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnboardingView$$State`()
    }
}
