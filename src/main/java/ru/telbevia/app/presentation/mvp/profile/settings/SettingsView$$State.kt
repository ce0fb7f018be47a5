/*
 * Keeps the settings screen's view commands so that a view attaching later is brought up to date.
 * Each call is queued by its strategy, forwarded to every attached view, and then finished by the
 * strategy. All three commands keep only their latest call, and each is replayed on every
 * reattach.
 */
package ru.telbevia.app.presentation.mvp.profile.settings

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

class `SettingsView$$State`: MvpViewState<SettingsView>(), SettingsView {

    /**
     * Choosing a city twice keeps just the second location in the queue; the first is removed
     * before the new one is added.
     */
    override fun setSelectedCity(location: OrderRegistrationUiModel.Location) {
        val command = SetSelectedCityCommand(location)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelectedCity(location)
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationsButton() {
        val command = ShowNotificationsButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotificationsButton()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The feedback dialog command stays queued after it runs, so a view that attaches again is
     * told to show the dialog again.
     */
    override fun showFeedbackDialog() {
        val command = ShowFeedbackDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showFeedbackDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class SetSelectedCityCommand(val location: OrderRegistrationUiModel.Location) : ViewCommand<SettingsView>("setSelectedCity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.setSelectedCity(location)
        }
    }

    inner class ShowNotificationsButtonCommand : ViewCommand<SettingsView>("showNotificationsButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showNotificationsButton()
        }
    }

    inner class ShowFeedbackDialogCommand : ViewCommand<SettingsView>("showFeedbackDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showFeedbackDialog()
        }
    }
}
