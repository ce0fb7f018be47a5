/*
 * Stands between the presenter and the fragment. Each view call is wrapped in a command and
 * recorded under its Moxy strategy. The command is then forwarded to every attached view and
 * finalized with afterApply. Because recording happens before the attach check, calls made while
 * no view is attached are kept and replayed when one attaches.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info

import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.model.ProfileBonusInfoMorePart
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class ProfileBonusMoreInfoViewState() : MvpViewState<ProfileBonusMoreInfoView>(), ProfileBonusMoreInfoView {
    override fun updateScreen(list: List<ProfileBonusInfoMorePart>, isNeedScrollToTop: Boolean) {
        val command =
            UpdateScreenCommand(list, isNeedScrollToTop)
        viewCommands.beforeApply(command)
        // With no view, the command stays queued and afterApply is skipped, so a one-shot command
        // is still pending and will run once a view attaches.
        if (hasNotView()) {
            return
        }
        for (mMvpView in views) {
            mMvpView.updateScreen(list, isNeedScrollToTop)
        }
        viewCommands.afterApply(command)
    }

    override fun openLinkInBrowser(link: String) {
        val command =
            OpenLinkInBrowserCommand(link)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (mMvpView in views) {
            mMvpView.openLinkInBrowser(link)
        }
        viewCommands.afterApply(command)
    }

    override fun showConsentBottomSheet() {
        val command =
            ShowConsentBottomSheetFragmentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showConsentBottomSheet()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy only the latest command with this tag is kept, so two
     * updateScreen calls made while detached leave just the second list to replay.
     */
    class UpdateScreenCommand(
        val items: List<ProfileBonusInfoMorePart>,
        val isNeedScrollToTop: Boolean
    ) : ViewCommand<ProfileBonusMoreInfoView>(
        "updateScreen",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileBonusMoreInfoView) {
            mvpView.updateScreen(items, isNeedScrollToTop)
        }
    }

    /**
     * Under OneExecutionStateStrategy the command is dropped after it runs once, so reattaching
     * the view does not open the link again.
     */
    class OpenLinkInBrowserCommand(val url: String) : ViewCommand<ProfileBonusMoreInfoView>(
        "openLinkInBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileBonusMoreInfoView) {
            mvpView.openLinkInBrowser(url)
        }
    }

    class ShowConsentBottomSheetFragmentCommand : ViewCommand<ProfileBonusMoreInfoView>(
        "showConsentBottomSheetFragment",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileBonusMoreInfoView) {
            mvpView.showConsentBottomSheet()
        }
    }
}
