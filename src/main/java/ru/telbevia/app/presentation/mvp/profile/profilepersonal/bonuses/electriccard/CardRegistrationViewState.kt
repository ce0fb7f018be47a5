/*
 * Records and forwards each call made on the card registration view. Each method wraps its
 * arguments in a command, hands it to the command queue, then calls the same method on every
 * attached view. The command's strategy decides what the queue keeps, and a view that attaches
 * later gets the kept commands replayed in order. Profile data and progress keep only their latest
 * call per tag. The general error, the link and the consent sheet are kept until shown once, and
 * field validation errors are never stored.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.telbevia.domain.models.domain.ProfileGlobal

/**
 * Implements the view interface itself, so a caller uses it like a view while the inherited
 * viewCommands queue and views set do the storing and forwarding.
 */
class `CardRegistrationView$$State` : MvpViewState<CardRegistrationView>(), CardRegistrationView {
    /**
     * Kept only until applied once: a call made while no view is attached stays queued, is shown
     * on the next attach, then is dropped.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<CardRegistrationView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CardRegistrationView) = view.showError(message)
    }

    /**
     * The string tag groups commands for the strategy: a new setupUserInfo replaces any earlier
     * one still queued, so only the latest profile is replayed.
     */
    inner class SetupUserInfoCommand(val profile: ProfileGlobal) :
        ViewCommand<CardRegistrationView>("setupUserInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CardRegistrationView) = view.setupUserInfo(profile)
    }

    /**
     * Show and hide use different tags, so both can sit in the queue, and each call moves its own
     * tag to the end. Example: show, hide, show leaves hide then show, so replay ends with
     * progress shown.
     */
    inner class ShowProgressCommand :
        ViewCommand<CardRegistrationView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CardRegistrationView) = view.showProgress()
    }

    inner class HideProgressCommand :
        ViewCommand<CardRegistrationView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CardRegistrationView) = view.hideProgress()
    }

    /**
     * Skip commands are never stored, so a name error raised while no view is attached is lost
     * rather than replayed; the other field errors below behave the same.
     */
    inner class ShowNameEmptyErrorCommand :
        ViewCommand<CardRegistrationView>("showNameEmptyError", SkipStrategy::class.java) {
        override fun apply(view: CardRegistrationView) = view.showNameEmptyError()
    }

    inner class ShowSurnameEmptyErrorCommand :
        ViewCommand<CardRegistrationView>("showSurnameEmptyError", SkipStrategy::class.java) {
        override fun apply(view: CardRegistrationView) = view.showSurnameEmptyError()
    }

    inner class ShowEmailValidErrorCommand(val message: String) :
        ViewCommand<CardRegistrationView>("showEmailValidError", SkipStrategy::class.java) {
        override fun apply(view: CardRegistrationView) = view.showEmailValidError(message)
    }

    inner class ShowBirthDateErrorCommand :
        ViewCommand<CardRegistrationView>("showBirthDateError", SkipStrategy::class.java) {
        override fun apply(view: CardRegistrationView) = view.showBirthDateError()
    }

    inner class ShowPrivacyPolicyErrorCommand :
        ViewCommand<CardRegistrationView>("showPrivacyPolicyError", SkipStrategy::class.java) {
        override fun apply(view: CardRegistrationView) = view.showPrivacyPolicyError()
    }

    inner class ShowGenderChooseErrorCommand :
        ViewCommand<CardRegistrationView>("showGenderChooseError", SkipStrategy::class.java) {
        override fun apply(view: CardRegistrationView) = view.showGenderChooseError()
    }

    /**
     * Replayed once if no view was attached, so a returning screen still opens the link, but not
     * again on any later attach.
     */
    inner class OpenLinkInBrowserCommand(val link: String) :
        ViewCommand<CardRegistrationView>("openLinkInBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CardRegistrationView) = view.openLinkInBrowser(link)
    }

    /**
     * Same one-time replay as the link command, so the consent sheet does not reopen on each later
     * attach.
     */
    inner class ShowConsentBottomSheetFragmentCommand :
        ViewCommand<CardRegistrationView>("showConsentBottomSheetFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CardRegistrationView) = view.showConsentBottomSheetFragment()
    }

    override fun setupUserInfo(profile: ProfileGlobal) {
        val command = SetupUserInfoCommand(profile)
        // Queued before the view check, so the strategy can store the command even when nothing is
        // attached to show it now.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-time command stays queued for the next attach,
        // while a Skip command leaves nothing behind.
        if (hasNotView()) {
            return
        }
        // Each attached view is called directly with the argument, not through the command's
        // apply.
        for (view in views) {
            view.setupUserInfo(profile)
        }
        // afterApply lets the strategy drop commands it keeps only until shown; AddToEndSingle
        // commands stay queued for replay.
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same four steps as the others; this validation error reaches only the views attached at this
     * moment.
     */
    override fun showNameEmptyError() {
        val command = ShowNameEmptyErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNameEmptyError()
        }
        viewCommands.afterApply(command)
    }

    override fun showSurnameEmptyError() {
        val command = ShowSurnameEmptyErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSurnameEmptyError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message is passed unchanged to each view; because the command is a Skip one, it is not
     * kept for later.
     */
    override fun showEmailValidError(message: String) {
        val command = ShowEmailValidErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmailValidError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showBirthDateError() {
        val command = ShowBirthDateErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBirthDateError()
        }
        viewCommands.afterApply(command)
    }

    override fun showPrivacyPolicyError() {
        val command = ShowPrivacyPolicyErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPrivacyPolicyError()
        }
        viewCommands.afterApply(command)
    }

    override fun showGenderChooseError() {
        val command = ShowGenderChooseErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showGenderChooseError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Every attached view gets the call, so with two views attached the link is opened twice.
     */
    override fun openLinkInBrowser(link: String) {
        val command = OpenLinkInBrowserCommand(link)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openLinkInBrowser(link)
        }
        viewCommands.afterApply(command)
    }

    override fun showConsentBottomSheetFragment() {
        val command = ShowConsentBottomSheetFragmentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showConsentBottomSheetFragment()
        }
        viewCommands.afterApply(command)
    }
}
