/*
 * Queues onboarding view calls as commands and forwards them to attached views, in the same order
 * of steps as the discounts state class. updateSlides keeps only its latest command, so a view
 * that reattaches gets the newest slide list. clickNext, the notifications prompt and the enabled
 * notice use OneExecutionStateStrategy. Each of them is delivered once and stays queued until a
 * view is attached.
 */
package ru.telbevia.app.presentation.mvp.onboarding

import moxy.viewstate.MvpViewState
import ru.telbevia.app.domain.global.models.OnboardingModel
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `OnboardingView$$State` : MvpViewState<OnboardingView>(), OnboardingView {
    override fun showNotificationsPrompt() {
        val command = ShowTurnNotificationViewCommand()
        viewCommands.beforeApply(command)
        // Without a view, a one-execution command stays queued and runs on the next attach. An
        // updateSlides command simply remains the latest stored state.
        if (hasNotView()) {
            return
        }
        views?.forEach {
            it.showNotificationsPrompt()
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationsEnabled() {
        val command = ShowNotificationsEnabledCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views?.forEach {
            it.showNotificationsEnabled()
        }
        viewCommands.afterApply(command)
    }

    override fun clickNext(checkNotifPermission: Boolean, checkGeoPermission: Boolean) {
        // Both flags are captured in the command, so a delayed delivery passes the same values the
        // presenter chose.
        val command = ClickNextCommand(checkNotifPermission,checkGeoPermission)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views?.forEach {
            it.clickNext(checkNotifPermission, checkGeoPermission)
        }
        viewCommands.afterApply(command)
    }

    override fun updateSlides(slides: List<OnboardingModel>) {
        val command = UpdateSlidesCommand(slides)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views?.forEach {
            it.updateSlides(slides)
        }
        viewCommands.afterApply(command)
    }


    /**
     * AddToEndSingleStrategy removes the previous slide list before appending, so at most one list
     * waits for replay.
     */
    inner class UpdateSlidesCommand(val slides: List<OnboardingModel>) :
        ViewCommand<OnboardingView>("updateSlides", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.updateSlides(slides)
        }
    }

    /**
     * The command is removed after its first delivery, so navigation is not triggered again when a
     * view reattaches.
     */
    inner class ClickNextCommand(val checkNotifPermission:Boolean, val checkGeoPermission:Boolean) :
        ViewCommand<OnboardingView>("clickNext", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.clickNext(checkNotifPermission, checkGeoPermission)
        }
    }

    inner class ShowTurnNotificationViewCommand:
        ViewCommand<OnboardingView>("showTurnNotificationView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showNotificationsPrompt()
        }
    }

    inner class ShowNotificationsEnabledCommand :
        ViewCommand<OnboardingView>("showNotificationsEnabled", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OnboardingView) {
            mvpView.showNotificationsEnabled()
        }
    }

}
