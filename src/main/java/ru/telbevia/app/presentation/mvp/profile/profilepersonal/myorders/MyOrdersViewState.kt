/*
 * Records each call made to the My Orders screen as a Moxy command object and forwards it to every
 * attached MyOrdersView. Views that attach later are brought up to date by replaying the stored
 * command queue. Each override builds its command and lets the command's strategy reshape the
 * queue through beforeApply. Only after that does it check for attached views, dispatching and
 * then calling afterApply when at least one exists. Which calls survive in the queue is decided by
 * the strategy class given to each inner command, not by the overriding method.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy

open class `MyOrdersView$$State` : MvpViewState<MyOrdersView>(), MyOrdersView {
    override fun showLoading() {
        val command = ShowLoadingCommand()
        // beforeApply runs before the hasNotView check, so the command is stored even with no view
        // attached: showLoading called while the screen is detached leaves [showLoading] queued,
        // and the view receives it when it attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            // The views set is iterated without a type, so each element is cast back to
            // MyOrdersView, and every attached view gets the same call.
            val viewIterator: Iterator<*> = this.views.iterator()

            while (viewIterator.hasNext()) {
                val myOrdersView = viewIterator.next() as MyOrdersView
                myOrdersView.showLoading()
            }

            // Reached only when a view was present, so afterApply is never called for a command
            // that no view received.
            viewCommands.afterApply(command)
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        // AddToEndSingle appends without clearing, so [applyData] becomes [applyData,
        // hideLoading], and a second hideLoading replaces the first instead of adding a copy.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            val viewIterator: Iterator<*> = this.views.iterator()

            while (viewIterator.hasNext()) {
                val myOrdersView = viewIterator.next() as MyOrdersView
                myOrdersView.hideLoading()
            }

            viewCommands.afterApply(command)
        }

    }

    override fun showError(message: String) {
        // The SingleState reset means [applyData, hideLoading] becomes [showError], so a
        // re-attached view shows the error but no order lists.
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            val viewIterator: Iterator<*> = this.views.iterator()

            while (viewIterator.hasNext()) {
                val myOrdersView = viewIterator.next() as MyOrdersView
                myOrdersView.showError(message)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showOrderDetailsErrorDialog(orderUID: String, preOrderUID: String) {
        // Both identifiers are kept in the command, so a re-attached view rebuilds the dialog for
        // the same order and pre-order.
        val command = ShowOrderDetailsErrorDialogCommand(orderUID, preOrderUID)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            val viewIterator: Iterator<*> = this.views.iterator()
            while (viewIterator.hasNext()) {
                val myOrdersView = viewIterator.next() as MyOrdersView
                myOrdersView.showOrderDetailsErrorDialog(orderUID, preOrderUID)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun applyData(activeOrders: List<*>, completedOrders: List<*>, isUpdate: Boolean) {
        // Replay passes the stored lists and isUpdate exactly as given here, so a view attaching
        // later gets the same flag as the first delivery.
        val command = ApplyDataCommand(activeOrders, completedOrders, isUpdate)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            val viewIterator: Iterator<*> = this.views.iterator()
            while (viewIterator.hasNext()) {
                val myOrdersView = viewIterator.next() as MyOrdersView
                myOrdersView.applyData(activeOrders, completedOrders, isUpdate)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showGetPaymentLinkError() {
        // This and the following payment and appeal methods come from OrderPaymentContract.View
        // and AppealsCreateContract.View. Here they use AddToEndSingle, so they pile up after the
        // last SingleState command until the next one wipes them.
        val command = ShowGetPaymentLinkErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            val viewIterator: Iterator<*> = this.views.iterator()
            while (viewIterator.hasNext()) {
                val myOrdersView = viewIterator.next() as MyOrdersView
                myOrdersView.showGetPaymentLinkError()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showPaymentSuccess(message: String?) {
        // A null message is stored and passed on unchanged. Calls with "a" then "b" leave only the
        // "b" command, moved to the end of the queue.
        val command = ShowPaymentSuccessCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            val viewIterator: Iterator<*> = this.views.iterator()
            while (viewIterator.hasNext()) {
                val myOrdersView = viewIterator.next() as MyOrdersView
                myOrdersView.showPaymentSuccess(message)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showPaymentUnSuccess(message: String?) {
        val command = ShowPaymentUnSuccessCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            val viewIterator: Iterator<*> = this.views.iterator()
            while (viewIterator.hasNext()) {
                val myOrdersView = viewIterator.next() as MyOrdersView
                myOrdersView.showPaymentUnSuccess(message)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showAppealCreateButton() {
        // Show and hide are separate command classes, so AddToEndSingle never removes one for the
        // other: show then hide gives [..., show, hide], which replays in order and ends hidden.
        val command = ShowAppealCreateButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            val viewIterator: Iterator<*> = this.views.iterator()
            while (viewIterator.hasNext()) {
                val myOrdersView = viewIterator.next() as MyOrdersView
                myOrdersView.showAppealCreateButton()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun hideAppealCreateButton() {
        // A later showAppealCreateButton removes the earlier show command and appends a new one,
        // turning [show, hide] into [hide, show], so the replayed end state follows the latest
        // call.
        val command = HideAppealCreateButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        } else {
            val viewIterator: Iterator<*> = this.views.iterator()
            while (viewIterator.hasNext()) {
                val myOrdersView = viewIterator.next() as MyOrdersView
                myOrdersView.hideAppealCreateButton()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * SingleStateStrategy clears the queue before adding this command. For example, the queue
     * [applyData, showAppealCreateButton] followed by showLoading becomes [showLoading], so a
     * re-attached view gets neither the data nor the button state.
     */
    inner class ShowLoadingCommand : ViewCommand<MyOrdersView>("showLoading", SingleStateStrategy::class.java) {
        override fun apply(view: MyOrdersView) {
            view.showLoading()
        }
    }

    /**
     * Unlike showLoading, this command keeps whatever came before it, so the data or error it
     * follows is still replayed.
     */
    inner class HideLoadingCommand : ViewCommand<MyOrdersView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyOrdersView) {
            view.hideLoading()
        }
    }

    inner class ShowErrorCommand(val msg: String)
        : ViewCommand<MyOrdersView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: MyOrdersView) {
            view.showError(msg)
        }
    }

    inner class ShowOrderDetailsErrorDialogCommand(val orderUID: String,
                                                   val preOrderUID: String)
        : ViewCommand<MyOrdersView>("showOrderDetailsErrorDialog", SingleStateStrategy::class.java) {
        override fun apply(view: MyOrdersView) {
            view.showOrderDetailsErrorDialog(orderUID, preOrderUID)
        }
    }

    /**
     * SingleState here means data delivery also drops any queued payment or appeal commands, so
     * they are not replayed over the new lists.
     */
    inner class ApplyDataCommand(val activeOrders: List<*>,
                                 val completedOrders: List<*>,
                                 val isUpdate: Boolean)
        : ViewCommand<MyOrdersView>("applyData", SingleStateStrategy::class.java) {
        override fun apply(view: MyOrdersView) {
            view.applyData(activeOrders, completedOrders, isUpdate)
        }
    }

    /**
     * Carries no arguments, so repeated calls collapse to a single queued command.
     */
    inner class ShowGetPaymentLinkErrorCommand
        : ViewCommand<MyOrdersView>("showGetPaymentLinkError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyOrdersView) {
            view.showGetPaymentLinkError()
        }
    }

    inner class ShowPaymentSuccessCommand(val message: String?)
        : ViewCommand<MyOrdersView>("showPaymentSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyOrdersView) {
            view.showPaymentSuccess(message)
        }
    }

    inner class ShowPaymentUnSuccessCommand(val message: String?)
        : ViewCommand<MyOrdersView>("showPaymentUnSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyOrdersView) {
            view.showPaymentUnSuccess(message)
        }
    }

    inner class ShowAppealCreateButtonCommand
        : ViewCommand<MyOrdersView>("showAppealCreateButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyOrdersView) {
            view.showAppealCreateButton()
        }
    }

    inner class HideAppealCreateButtonCommand
        : ViewCommand<MyOrdersView>("hideAppealCreateButton", AddToEndSingleStrategy::class.java) {
        // apply is what replay calls on a newly attached view, so it must make the same call as
        // the matching override sends to views already attached.
        override fun apply(view: MyOrdersView) {
            view.hideAppealCreateButton()
        }
    }

}
