/*
 * Queues and dispatches every BonusRegistrationView call for Moxy: each override wraps its
 * arguments in a ViewCommand, hands it to viewCommands so the strategy can keep or drop it,
 * forwards the call to every attached view, then reports that the command was applied. Commands
 * built with AddToEndSingleStrategy stay queued, one per tag, and are replayed on views that
 * attach later, while OneExecutionStateStrategy ones are removed once applied. A presenter calls
 * these methods instead of the view itself, so calls made while no view is attached are not lost.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class BonusRegistrationViewState : MvpViewState<BonusRegistrationView>(), BonusRegistrationView {

    /**
     * beforeApply must run before the hasNotView check: it puts the command in the queue, so the
     * early return leaves it waiting for the next view to attach instead of dropping it.
     * afterApply runs only after direct delivery, letting the strategy discard a one-shot command.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    /**
     * This is the same queue, check and deliver sequence as showToast, applied to a method
     * inherited from the notifications contract.
     */
    override fun showNotificationsPrompt() {
        val command = ShowTurnNotificationViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotificationsPrompt() }
        viewCommands.afterApply(command)
    }

    /**
     * Because the tag is fixed, calling this twice while detached replaces the first queued
     * command, so only the second list and flag are replayed on attach.
     */
    override fun updateScreen(list: List<Any>, isNeedScrollToTop: Boolean) {
        val command = UpdateScreenCommand(list, isNeedScrollToTop)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateScreen(list, isNeedScrollToTop) }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * The command wrapping this call is named for a permission request but carries the
     * showNotificationsEnabled tag and calls that method.
     */
    override fun showNotificationsEnabled() {
        val command = RequestNotificationsPermissionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotificationsEnabled() }
        viewCommands.afterApply(command)
    }

    /**
     * Progress commands are kept under AddToEndSingleStrategy, so the latest one is replayed to a
     * view that attaches later.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }

    override fun openLinkInBrowser(link: String) {
        val command = OpenLinkInBrowserCommand(link)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openLinkInBrowser(link) }
        viewCommands.afterApply(command)
    }

    override fun showConsentBottomSheetFragment() {
        val command = ShowConsentBottomSheetFragmentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showConsentBottomSheetFragment() }
        viewCommands.afterApply(command)
    }

    override fun updateProfile() {
        val command = UpdateProfileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateProfile() }
        viewCommands.afterApply(command)
    }

    /**
     * In this class, the strategy passed here governs how beforeApply and afterApply treat the
     * command; the interface annotations are not read.
     */
    inner class ShowToastCommand(
            val message: String
    ) : ViewCommand<BonusRegistrationView>(
            "showToast",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BonusRegistrationView) {
            view.showToast(message)
        }
    }

    inner class ShowTurnNotificationViewCommand : ViewCommand<BonusRegistrationView>(
            "showNotificationsPrompt",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BonusRegistrationView) {
            view.showNotificationsPrompt()
        }
    }

    inner class RequestNotificationsPermissionCommand : ViewCommand<BonusRegistrationView>(
            "showNotificationsEnabled",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BonusRegistrationView) {
            view.showNotificationsEnabled()
        }
    }

    inner class OpenLinkInBrowserCommand(
            val link : String
    ) : ViewCommand<BonusRegistrationView>(
            "openLinkInBrowser",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BonusRegistrationView) {
            view.openLinkInBrowser(link)
        }
    }

    inner class ShowConsentBottomSheetFragmentCommand : ViewCommand<BonusRegistrationView>(
            "showConsentBottomSheetFragment",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BonusRegistrationView) {
            view.showConsentBottomSheetFragment()
        }
    }

    inner class ShowProgressCommand : ViewCommand<BonusRegistrationView>(
            "showProgress",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BonusRegistrationView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<BonusRegistrationView>(
            "hideProgress",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BonusRegistrationView) {
            view.hideProgress()
        }
    }

    /**
     * Holds the list reference and the scroll flag so the same arguments can be replayed to a view
     * that attaches later.
     */
    inner class UpdateScreenCommand(
            val list: List<Any>,
            val needScrollToTop : Boolean
    ) : ViewCommand<BonusRegistrationView>(
            "updateScreen",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BonusRegistrationView) {
            view.updateScreen(list, needScrollToTop)
        }
    }

    /**
     * Under OneExecutionStateStrategy, this command is applied once and then removed from the
     * queue.
     */
    inner class UpdateProfileCommand : ViewCommand<BonusRegistrationView>(
            "updateProfile",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BonusRegistrationView) {
            view.updateProfile()
        }
    }

}
