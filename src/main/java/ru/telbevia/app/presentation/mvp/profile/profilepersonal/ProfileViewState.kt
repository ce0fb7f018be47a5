/*
 * Records and forwards every ProfileView call for Moxy. Each method wraps its arguments in an
 * inner ViewCommand tagged with the method name and a strategy, registers it with viewCommands,
 * then calls the same method on all attached views. The command is registered before the check for
 * attached views, so a call made while no view is present is still queued and replayed when a view
 * attaches. After a direct delivery, afterApply lets the strategy drop one-shot commands.
 * AddToEndSingle commands stay queued, each replacing any earlier one of its own kind, so a
 * recreated view gets back the latest state.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.app.domain.global.enums.BSheetBonusCardABTestState
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsContract
import ru.telbevia.domain.models.domain.ProfileGlobal

/**
 * The presenter talks to this as its ProfileView. Every override follows the same order:
 * beforeApply, then hasNotView, then forEach, then afterApply. A new view method needs both that
 * body and its own command class.
 */
class ProfileViewState : MvpViewState<ProfileView>(), ProfileView {

    /**
     * Keeps the message so the error can reach a view that attaches later; under
     * OneExecutionStateStrategy it is applied once and then leaves the queue.
     */
    inner class ShowErrorCommand(
            val message: String
    ) : ViewCommand<ProfileView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        // Registering first lets the strategy queue the command even when no view is attached.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here, and afterApply is skipped. The one-shot
        // error therefore stays queued until a view attaches and receives it.
        if (hasNotView()) return

        // Each attached view is called directly with the same argument instead of through the
        // command's apply.
        views.forEach { it.showError(message) }
        // For the one-shot strategy this removes the command, so the error is not shown again when
        // a view reattaches.
        viewCommands.afterApply(command)
    }

    /**
     * A later noNetworkState call replaces the queued command instead of stacking copies.
     */
    inner class NoNetworkStateCommand : ViewCommand<ProfileView>("noNetworkState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.noNetworkState()
        }
    }

    override fun noNetworkState() {
        val command = NoNetworkStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.noNetworkState() }
        viewCommands.afterApply(command)
    }

    inner class CheckImageProfileCommand : ViewCommand<ProfileView>("checkImageProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.checkImageProfile()
        }
    }

    override fun checkImageProfile() {
        val command = CheckImageProfileCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.checkImageProfile() }
        viewCommands.afterApply(command)
    }

    /**
     * Progress show and hide use separate command classes, so both can sit in the queue and are
     * replayed in the order of their last calls. For example, calls of show, hide, show leave the
     * queue as hide then show, and a reattached view ends with progress shown.
     */
    inner class HideProgressCommand : ViewCommand<ProfileView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.hideProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)

    }

    inner class ShowProgressCommand : ViewCommand<ProfileView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showProgress()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * The stat-progress pair works like the progress pair: showStatProgress followed by
     * hideStatProgress leaves both queued with hide last, so a reattached view ends with stat
     * progress hidden.
     */
    inner class ShowStatProgressCommand : ViewCommand<ProfileView>("showStatProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showStatProgress()
        }
    }

    override fun showStatProgress() {
        val command = ShowStatProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showStatProgress() }
        viewCommands.afterApply(command)

    }

    inner class HideStatProgressCommand : ViewCommand<ProfileView>("hideStatProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.hideStatProgress()
        }
    }

    override fun hideStatProgress() {
        val command = HideStatProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideStatProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * This command has its own class, separate from HideProgressCommand, so it does not replace a
     * queued hideProgress; both replay in call order.
     */
    inner class HideProgressAndShowProfileCommand : ViewCommand<ProfileView>("hideProgressAndShowProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.hideProgressAndShowProfile()
        }
    }

    override fun hideProgressAndShowProfile() {
        val command = HideProgressAndShowProfileCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgressAndShowProfile() }
        viewCommands.afterApply(command)
    }

    /**
     * User-info progress has its own show/hide pair, apart from the general progress commands, so
     * commands in one pair never replace commands in the other.
     */
    inner class ShowUserInfoProgressCommand : ViewCommand<ProfileView>("showUserInfoProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showUserInfoProgress()
        }
    }

    override fun showUserInfoProgress() {
        val command = ShowUserInfoProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showUserInfoProgress() }
        viewCommands.afterApply(command)
    }

    inner class HideUserInfoProgressCommand : ViewCommand<ProfileView>("hideUserInfoProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.hideUserInfoProgress()
        }
    }

    override fun hideUserInfoProgress() {
        val command = HideUserInfoProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideUserInfoProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * The field named message carries the authMessage argument. Because the command is one-shot, a
     * welcome queued without a view is shown once on attach and then dropped.
     */
    inner class ShowWelcomeMessageCommand(
            val message: String
    ) : ViewCommand<ProfileView>("showWelcomeMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showWelcomeMessage(message)
        }
    }

    override fun showWelcomeMessage(authMessage: String) {
        val command = ShowWelcomeMessageCommand(authMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showWelcomeMessage(authMessage) }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the ProfileGlobal reference it is given. A later initProfileFields call replaces the
     * queued command, so only the newest profile is replayed to a recreated view.
     */
    inner class InitProfileFieldsCommand(
            val profile: ProfileGlobal
    ) : ViewCommand<ProfileView>("initProfileFields", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) { view.initProfileFields(profile) }
    }

    override fun initProfileFields(profile: ProfileGlobal) {
        val command = InitProfileFieldsCommand(profile)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initProfileFields(profile) }
        viewCommands.afterApply(command)
    }

    /**
     * The prompt is queued when no view is attached and removed after its first delivery, so it is
     * not repeated on reattach.
     */
    inner class ShowYouNeedToConfirmPhoneCommand : ViewCommand<ProfileView>("showYouNeedToConfirmPhone", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) { view.showYouNeedToConfirmPhone() }
    }

    override fun showYouNeedToConfirmPhone() {
        val command = ShowYouNeedToConfirmPhoneCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showYouNeedToConfirmPhone() }
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same one-shot handling as the phone prompt and takes no argument.
     */
    inner class ShowIxreNiaCommand : ViewCommand<ProfileView>("showIxreNia", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) { view.showIxreNia() }
    }

    override fun showIxreNia() {
        val command = ShowIxreNiaCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showIxreNia() }
        viewCommands.afterApply(command)
    }

    /**
     * Once applied, the dialog is not reopened when the view is recreated.
     */
    inner class ShowSuccessSetNewPasswordDialogCommand : ViewCommand<ProfileView>("showSuccessSetNewPasswordDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showSuccessSetNewPasswordDialog()
        }
    }

    override fun showSuccessSetNewPasswordDialog() {
        val command = ShowSuccessSetNewPasswordDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSuccessSetNewPasswordDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps this command after delivery, so resetMainRoot runs again on each later
     * attach.
     */
    inner class ResetMainRootCommand : ViewCommand<ProfileView>("resetMainRoot", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.resetMainRoot()
        }
    }

    override fun resetMainRoot() {
        val command = ResetMainRootCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.resetMainRoot() }
        viewCommands.afterApply(command)
    }

    /**
     * bonusesEnabled carries the phoneConfirm flag unchanged. A call with true after one with
     * false leaves only the true command queued.
     */
    inner class SetBonusesCommand(val bonusesEnabled: Boolean) : ViewCommand<ProfileView>("setBonuses", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {

            view.setBonuses(bonusesEnabled)
        }
    }

    override fun setBonuses(phoneConfirm: Boolean) {
        val command = SetBonusesCommand(phoneConfirm)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setBonuses(phoneConfirm) }
        viewCommands.afterApply(command)
    }

    /**
     * This command is one-shot, so a state passed while no view is attached reaches only the first
     * view to attach.
     */
    inner class InitBSheetBonusCommand(val state: BSheetBonusCardABTestState) : ViewCommand<ProfileView>("initBSheetBonus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.initBSheetBonus(state)
        }
    }

    override fun initBSheetBonus(abValue: BSheetBonusCardABTestState) {
        val command = InitBSheetBonusCommand(abValue)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.initBSheetBonus(abValue) }
        viewCommands.afterApply(command)
    }

    /**
     * Queues the latest BonusCardContract.State; only the newest state is kept for replay.
     */
    inner class RenderStateCommand(val state: BonusCardContract.State) : ViewCommand<ProfileView>("renderState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.renderState(state)
        }
    }

    override fun renderState(state: BonusCardContract.State) {
        val command = RenderStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderState(state) }
        viewCommands.afterApply(command)
    }

    /**
     * Notification state has its own command class, so it never replaces the queued bonus-card
     * state; both replay in queue order.
     */
    inner class RenderNotificationStateCommand(val state: NotificationsContract.State) : ViewCommand<ProfileView>("renderNotificationState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.renderNotificationState(state)
        }
    }

    override fun renderNotificationState(state: NotificationsContract.State) {
        val command = RenderNotificationStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderNotificationState(state) }
        viewCommands.afterApply(command)
    }

}
