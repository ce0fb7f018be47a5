/*
 * Each method follows the same order: build the command, let its strategy change the queue, stop
 * if no view is attached, forward the call to every attached view, then let the strategy clean up.
 * When a view attaches, queued commands reach it through the inner classes' apply methods.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification

import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * View state of [NotificationsListContract.View]: the list state is kept for a reattached view,
 * an error is delivered once, and opening a link or a deeplink reaches only an attached view.
 */
class `NotificationsListContract$View$$State` :
    MvpViewState<NotificationsListContract.View>(), NotificationsListContract.View {

    override fun renderNotificationListState(state: NotificationsListContract.State) {
        val command = RenderNotificationListStateCommand(state)
        viewCommands.beforeApply(command)
        // Returning here keeps a queued command for the next view, but an openWithIntent or
        // openDeeplink call made now is lost, because its strategy never queued it.
        if (hasNotView()) return

        // Every attached view gets the same state object; only the newest state is replayed,
        // because an earlier one is removed from the queue.
        views.forEach { it.renderNotificationListState(state) }
        viewCommands.afterApply(command)
    }

    override fun openWithIntent(uri: Uri) {
        val command = OpenWithIntentCommand(uri)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.openWithIntent(uri) }
        viewCommands.afterApply(command)
    }

    override fun openDeeplink() {
        val command = OpenDeeplinkCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.openDeeplink() }
        viewCommands.afterApply(command)
    }

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        // Without a view, the error stays queued, and afterApply runs only after a reattached view
        // has shown it.
        if (hasNotView()) return

        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    inner class RenderNotificationListStateCommand(val state: NotificationsListContract.State) :
        ViewCommand<NotificationsListContract.View>("renderNotificationListState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsListContract.View) = view.renderNotificationListState(state)
    }

    inner class OpenWithIntentCommand(val uri: Uri) :
        ViewCommand<NotificationsListContract.View>("openWithIntent", SkipStrategy::class.java) {
        override fun apply(view: NotificationsListContract.View) = view.openWithIntent(uri)
    }

    /**
     * This command carries no data, so what opens is left to the view's openDeeplink.
     */
    inner class OpenDeeplinkCommand :
        ViewCommand<NotificationsListContract.View>("openDeeplink", SkipStrategy::class.java) {
        override fun apply(view: NotificationsListContract.View) = view.openDeeplink()
    }

    inner class ShowErrorCommand(val error: String) :
        ViewCommand<NotificationsListContract.View>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsListContract.View) = view.showError(error)
    }
}
