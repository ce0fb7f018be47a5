/*
 * Records the write-us user data screen's view commands and forwards each one to every attached
 * view, so the screen can be restored on reattach. Each method queues its command through the
 * strategy and stops when no view is attached. Otherwise it calls the views and then lets the
 * strategy finish. Error and loading commands keep their latest call for every replay, while
 * opening a link, showing the consent sheet and applying a file each run once and then leave the
 * queue.
 */
package ru.telbevia.app.presentation.mvp.profile.writeus.userdata

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.telbevia.domain.models.domain.UniqueFileHolderModel

class `WriteUsUserDataView$$State`: MvpViewState<WriteUsUserDataView>(), WriteUsUserDataView {

    /**
     * The error stays queued after it is shown, so each reattached view is shown the latest
     * message again.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate types, so whichever of the two was called last ends
     * the replay and decides whether loading shows.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun openLinkInBrowser(link: String) {
        val command = OpenLinkInBrowserCommand(link)
        viewCommands.beforeApply(command)
        // With no view attached, the link waits in the queue; afterApply removes it only once a
        // view has opened it.
        if (hasNotView()) return
        for (view in views) {
            view.openLinkInBrowser(link)
        }
        viewCommands.afterApply(command)
    }

    override fun showConsentBottomSheetFragment() {
        val command = ShowConsentBottomSheetFragmentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showConsentBottomSheetFragment()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each file is queued separately, with no replacement: picking two files while detached
     * replays both applyFile calls, in order, when a view attaches.
     */
    override fun applyFile(model: UniqueFileHolderModel) {
        val command = ApplyFileCommand(model)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.applyFile(model)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<WriteUsUserDataView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WriteUsUserDataView) {
            view.showError(message)
        }
    }

    inner class HideLoadingCommand : ViewCommand<WriteUsUserDataView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WriteUsUserDataView) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand : ViewCommand<WriteUsUserDataView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WriteUsUserDataView) {
            view.showLoading()
        }
    }

    inner class OpenLinkInBrowserCommand(val link: String) : ViewCommand<WriteUsUserDataView>("openLinkInBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WriteUsUserDataView) {
            view.openLinkInBrowser(link)
        }
    }

    /**
     * The consent sheet is shown once per call, and a reattached view does not show it again after
     * it has run.
     */
    inner class ShowConsentBottomSheetFragmentCommand : ViewCommand<WriteUsUserDataView>("showConsentBottomSheetFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WriteUsUserDataView) {
            view.showConsentBottomSheetFragment()
        }
    }

    inner class ApplyFileCommand(val model: UniqueFileHolderModel) : ViewCommand<WriteUsUserDataView>("applyFile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WriteUsUserDataView) {
            view.applyFile(model)
        }
    }
}
