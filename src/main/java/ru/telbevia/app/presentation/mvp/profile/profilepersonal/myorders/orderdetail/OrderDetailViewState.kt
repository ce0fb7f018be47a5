/*
 * Records each OrderDetailView call as a command object and forwards it to every attached view, so
 * the presenter can issue commands whether or not a screen exists. Every override runs the same
 * order: build the command, pass it to viewCommands.beforeApply so its strategy updates the stored
 * queue, stop if no view is attached, call each view, then call afterApply. Each inner command
 * pairs a tag with a strategy and re-invokes the same view method from its stored arguments when
 * Moxy replays the queue to a newly attached view.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.data.global.network.model.OrderDetailModel.ProductOrderDetailModel
import ru.telbevia.app.domain.global.models.VehicleDataModel
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.cancellationcause.CancellationCauseType

// Moxy locates the view state by the "$$State" suffix
open class `OrderDetailView$$State`
    : MvpViewState<OrderDetailView>(), OrderDetailView {

    // Opening the refund items is one-shot: under OneExecutionStateStrategy the command stays
    // queued only until a view has received it.
    override fun showRefundItems(claimId: List<String>, orderUID: String, preOrderUID: String) {
        val refundItemsCommand = ShowRefundItemsCommand(claimId, orderUID, preOrderUID)
        // beforeApply must run before the attach check, because storing the command in the queue
        // is what lets a view that attaches later still receive it.
        viewCommands.beforeApply(refundItemsCommand)

        // With no view attached the method returns before afterApply, so a one-shot command stays
        // queued and is delivered, then removed, on the next attach.
        if (hasNotView()) return

        // Every attached view gets the same call with the same arguments.
        views.forEach {
            it.showRefundItems(claimId, orderUID, preOrderUID)
        }
        // For OneExecutionStateStrategy this removes the delivered command from the queue; for
        // AddToEndSingleStrategy the queue keeps it for replay.
        viewCommands.afterApply(refundItemsCommand)
    }

    // Main order data; AddToEndSingleStrategy keeps only the newest ApplyDataCommand, so a
    // recreated screen is rebuilt from the last model and vehicle data, not from every earlier
    // one.
    override fun applyData(model: OrderDetailModel, passVehicleDataModel: VehicleDataModel) {
        val applyDataCommand = ApplyDataCommand(model, passVehicleDataModel)
        viewCommands.beforeApply(applyDataCommand)

        if (hasNotView()) return
        views.forEach {
            it.applyData(model, passVehicleDataModel)
        }
        viewCommands.afterApply(applyDataCommand)
    }

    // Payment failure result; its command is AddToEndSingle, so the last failure message, which
    // may be null, is replayed each time a view attaches.
    override fun showPaymentUnSuccess(message: String?) {
        val showPaymentFailed = ShowPaymentUnSuccessCommand(message)
        viewCommands.beforeApply(showPaymentFailed)

        if (hasNotView()) return

        views.forEach {
            it.showPaymentUnSuccess(message)
        }
        viewCommands.afterApply(showPaymentFailed)
    }

    // The cancellation-cause prompt is one-shot and is not shown again after the view is
    // recreated.
    override fun showCancellationCause(cancellationCauseType: CancellationCauseType) {
        val showCancellationCauseCommand = ShowCancellationCauseCommand(cancellationCauseType)
        viewCommands.beforeApply(showCancellationCauseCommand)

        if (hasNotView()) return

        views.forEach {
            it.showCancellationCause(cancellationCauseType)
        }
        viewCommands.afterApply(showCancellationCauseCommand)
    }

    // The expanded product list is kept as state: a second call with a different list replaces the
    // first in the queue.
    override fun expandList(products: List<ProductOrderDetailModel>) {
        val expandListCommand = ExpandListCommand(products)
        viewCommands.beforeApply(expandListCommand)

        if (hasNotView()) return

        views.forEach {
            it.expandList(products)
        }
        viewCommands.afterApply(expandListCommand)
    }

    // Overload taking a text message; the Int overload further down records a separate command
    // class under the same tag.
    override fun showDeliveryErrorInfo(message: String) {
        val showDeliveryErrorInfoCommand = ShowDeliveryErrorInfoCommand(message)
        viewCommands.beforeApply(showDeliveryErrorInfoCommand)

        if (hasNotView()) return

        views.forEach {
            it.showDeliveryErrorInfo(message)
        }
        viewCommands.afterApply(showDeliveryErrorInfoCommand)
    }

    // The warning dialog is one-shot, so recreating the screen after it was shown does not reopen
    // it.
    override fun showDialogWarning(message: String) {
        val showDialogWarningCommand = ShowDialogWarningCommand(message)
        viewCommands.beforeApply(showDialogWarningCommand)

        if (hasNotView()) return

        views.forEach {
            it.showDialogWarning(message)
        }
        viewCommands.afterApply(showDialogWarningCommand)
    }

    // Show and hide of the appeal button are different command classes, so both can sit in the
    // queue. Replay runs them in queue order, and a repeated call moves its command to the end, so
    // the last call wins. Example: show, hide, show leaves [hide, show], and replay ends with the
    // button shown.
    override fun hideAppealCreateButton() {
        val hideAppealCreateButtonCommand = HideAppealCreateButtonCommand()
        viewCommands.beforeApply(hideAppealCreateButtonCommand)

        if (hasNotView()) return

        views.forEach {
            it.hideAppealCreateButton()
        }
        viewCommands.afterApply(hideAppealCreateButtonCommand)
    }

    // Stored as AddToEndSingle state, so the payment-link error is re-applied to each newly
    // attached view.
    override fun showGetPaymentLinkError() {
        val showGetPaymentLinkErrorCommand = ShowGetPaymentLinkErrorCommand()
        viewCommands.beforeApply(showGetPaymentLinkErrorCommand)

        if (hasNotView()) return

        views.forEach {
            it.showGetPaymentLinkError()
        }
        viewCommands.afterApply(showGetPaymentLinkErrorCommand)
    }

    // The online cancel options appear once; the command leaves the queue after delivery.
    override fun showOnlineCancelOptions() {
        val showOnlineCancelOptionsCommand = ShowOnlineCancelOptionsCommand()
        viewCommands.beforeApply(showOnlineCancelOptionsCommand)

        if (hasNotView()) return

        views.forEach {
            it.showOnlineCancelOptions()
        }
        viewCommands.afterApply(showOnlineCancelOptionsCommand)
    }

    // dateIndex, date and courierInfo travel together in one command, so replay restores them as a
    // matching set from the latest call.
    override fun showDateAndCourierInfo(dateIndex: Int, date: String, courierInfo: String) {
        val showDateAndCourierInfo = ShowDateAndCourierInfoCommand(dateIndex, date, courierInfo)
        viewCommands.beforeApply(showDateAndCourierInfo)

        if (hasNotView()) return

        views.forEach {
            it.showDateAndCourierInfo(dateIndex, date, courierInfo)
        }
        viewCommands.afterApply(showDateAndCourierInfo)
    }

    // Amount and style are stored together; HidePaymentButtonCommand is the counterpart, and queue
    // order decides which of the two is applied last on replay.
    override fun showPaymentButton(amountToPay: Number, paymentButtonStyle: OrderDetailView.PaymentButtonStyle) {
        val showPaymentButtonCommand = ShowPaymentButtonCommand(amountToPay, paymentButtonStyle)
        viewCommands.beforeApply(showPaymentButtonCommand)

        if (hasNotView()) return

        views.forEach {
            it.showPaymentButton(amountToPay, paymentButtonStyle)
        }
        viewCommands.afterApply(showPaymentButtonCommand)
    }

    // Errors are one-shot: a message delivered to a view is not repeated after recreation.
    override fun showError(message: String) {
        val showErrorCommand = ShowErrorCommand(message)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }
        viewCommands.afterApply(showErrorCommand)
    }

    // Counterpart of hideAppealCreateButton; the same ordering rule decides the replayed result.
    override fun showAppealCreateButton() {
        val showAppealCreateButtonCommand = ShowAppealCreateButtonCommand()
        viewCommands.beforeApply(showAppealCreateButtonCommand)

        if (hasNotView()) return

        views.forEach {
            it.showAppealCreateButton()
        }
        viewCommands.afterApply(showAppealCreateButtonCommand)
    }

    // The refund success notice is delivered once and then dropped.
    override fun showSuccessfullyRefund() {
        val showSuccessfullyRefundCommand = ShowSuccessfullyRefundCommand()
        viewCommands.beforeApply(showSuccessfullyRefundCommand)

        if (hasNotView()) return

        views.forEach {
            it.showSuccessfullyRefund()
        }
        viewCommands.afterApply(showSuccessfullyRefundCommand)
    }

    // Paired with showLoading; both are kept as state, so a view attached mid-request replays both
    // and ends in whichever state was called last.
    override fun hideLoading() {
        val hideLoadingCommand = HideLoadingCommand()
        viewCommands.beforeApply(hideLoadingCommand)

        if (hasNotView()) return

        views.forEach {
            it.hideLoading()
        }
        viewCommands.afterApply(hideLoadingCommand)
    }

    // Implements the inherited showLoading through ShowLoading1Command, whose tag is still
    // showLoading.
    override fun showLoading() {
        val showLoadingCommand = ShowLoading1Command()
        viewCommands.beforeApply(showLoadingCommand)

        if (hasNotView()) return

        views.forEach {
            it.showLoading()
        }
        viewCommands.afterApply(showLoadingCommand)
    }

    // The cancellation success notice is one-shot, like the refund notice.
    override fun showSuccessfullyCancelled() {
        val showSuccessfullyCancelledCommand = ShowSuccessfullyCancelledCommand()
        viewCommands.beforeApply(showSuccessfullyCancelledCommand)

        if (hasNotView()) return

        views.forEach {
            it.showSuccessfullyCancelled()
        }
        viewCommands.afterApply(showSuccessfullyCancelledCommand)
    }

    // The favorite mark is state: only the latest isAdd value is replayed.
    override fun setCheckFavorite(isAdd: Boolean) {
        val setCheckFavoriteCommand = SetCheckFavoriteCommand(isAdd)
        viewCommands.beforeApply(setCheckFavoriteCommand)

        if (hasNotView()) return

        views.forEach {
            it.setCheckFavorite(isAdd)
        }
        viewCommands.afterApply(setCheckFavoriteCommand)
    }

    // The update confirmation, with date, time, dialog text and order id, is delivered once and
    // then dropped.
    override fun showSuccessfullyUpdated(date: String, time: String, dialogMessage: String, orderId: String) {
        val showSuccessfullyUpdatedCommand = ShowSuccessfullyUpdatedCommand(date, time, dialogMessage, orderId)
        viewCommands.beforeApply(showSuccessfullyUpdatedCommand)

        if (hasNotView()) return

        views.forEach {
            it.showSuccessfullyUpdated(date, time, dialogMessage, orderId)
        }
        viewCommands.afterApply(showSuccessfullyUpdatedCommand)
    }

    // Inherited argument-less delivery error, kept as AddToEndSingle state and replayed on each
    // attach.
    override fun showDeliveryError() {
        val showDeliveryErrorCommand = ShowDeliveryErrorCommand()
        viewCommands.beforeApply(showDeliveryErrorCommand)

        if (hasNotView()) return

        views.forEach {
            it.showDeliveryError()
        }
        viewCommands.afterApply(showDeliveryErrorCommand)
    }

    // Int overload; it records ShowDeliveryErrorInfo1Command, a separate class that carries
    // errorCode instead of a message.
    override fun showDeliveryErrorInfo(errorCode: Int) {
        val showDeliveryErrorInfoCommand = ShowDeliveryErrorInfo1Command(errorCode)
        viewCommands.beforeApply(showDeliveryErrorInfoCommand)

        if (hasNotView()) return

        views.forEach {
            it.showDeliveryErrorInfo(errorCode)
        }
        viewCommands.afterApply(showDeliveryErrorInfoCommand)
    }

    // The product list refresh is kept as state; a newer list replaces the queued one,
    // independently of ExpandListCommand.
    override fun updateProducts(products: List<ProductOrderDetailModel>) {
        val updateProductsCommand = UpdateProductsCommand(products)
        viewCommands.beforeApply(updateProductsCommand)

        if (hasNotView()) return

        views.forEach {
            it.updateProducts(products)
        }
        viewCommands.afterApply(updateProductsCommand)
    }

    // Payment success result with a nullable message; it is replayed on every attach, like the
    // failure command.
    override fun showPaymentSuccess(message: String?) {
        val showPaymentSuccess = ShowPaymentSuccessCommand(message)
        viewCommands.beforeApply(showPaymentSuccess)

        if (hasNotView()) return

        views.forEach {
            it.showPaymentSuccess(message)
        }
        viewCommands.afterApply(showPaymentSuccess)
    }

    // Phone call navigation is one-shot, so the call is not started again when the screen is
    // recreated.
    override fun navigateToPhoneCall(phoneNumber: String) {
        val navigateToPhoneCallCommand = NavigateToPhoneCallCommand(phoneNumber)
        viewCommands.beforeApply(navigateToPhoneCallCommand)

        if (hasNotView()) return

        views.forEach {
            it.navigateToPhoneCall(phoneNumber)
        }
        viewCommands.afterApply(navigateToPhoneCallCommand)
    }

    // Counterpart of showCourierInfoRequestButton; both can be queued, and the one called last is
    // applied last on replay.
    override fun hideCourierInfoRequestButton() {
        val hideCourierInfoRequestButtonCommand = HideCourierInfoRequestButtonCommand()
        viewCommands.beforeApply(hideCourierInfoRequestButtonCommand)

        if (hasNotView()) return

        views.forEach {
            it.hideCourierInfoRequestButton()
        }
        viewCommands.afterApply(hideCourierInfoRequestButtonCommand)
    }

    // The date filter opens once per call and carries the filter type and the order id.
    override fun openDateFilter(type: String, orderUID: String) {
        val openDateFilterCommand = OpenDateFilterCommand(type, orderUID)
        viewCommands.beforeApply(openDateFilterCommand)

        if (hasNotView()) return

        views.forEach {
            it.openDateFilter(type, orderUID)
        }
        viewCommands.afterApply(openDateFilterCommand)
    }

    // The snack for the given product is shown once and not repeated on recreation.
    override fun showSnack(product: ProductOrderDetailModel) {
        val showSnackCommand = ShowSnackCommand(product)
        viewCommands.beforeApply(showSnackCommand)

        if (hasNotView()) return

        views.forEach {
            it.showSnack(product)
        }
        viewCommands.afterApply(showSnackCommand)
    }

    // Shows the courier info request button; the command is stored as state for replay.
    override fun showCourierInfoRequestButton() {
        val showCourierInfoRequestButtonCommand = ShowCourierInfoRequestButtonCommand()
        viewCommands.beforeApply(showCourierInfoRequestButtonCommand)

        if (hasNotView()) return

        views.forEach {
            it.showCourierInfoRequestButton()
        }
        viewCommands.afterApply(showCourierInfoRequestButtonCommand)
    }

    // Courier info loading state; no command in this class removes it, so once queued it is
    // replayed to each newly attached view.
    override fun showCourierInfoLoading() {
        val showCourierInfoLoadingCommand = ShowCourierInfoLoadingCommand()
        viewCommands.beforeApply(showCourierInfoLoadingCommand)

        if (hasNotView()) return

        views.forEach {
            it.showCourierInfoLoading()
        }
        viewCommands.afterApply(showCourierInfoLoadingCommand)
    }

    // Hides the payment button; together with showPaymentButton, the later call of the pair
    // decides the replayed result.
    override fun hidePaymentButton() {
        val command = HidePaymentButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hidePaymentButton()
        }
        viewCommands.afterApply(command)
    }

    // The tag and strategy passed here, not the interface annotation, decide how the queue treats
    // each command.
    inner class HideLoadingCommand
        : ViewCommand<OrderDetailView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.hideLoading()
        }
    }

    // The property is named vehicleData while the view method's parameter is passVehicleDataModel;
    // the value is passed through as received.
    inner class ApplyDataCommand(val model: OrderDetailModel, val vehicleData: VehicleDataModel)
        : ViewCommand<OrderDetailView>("applyData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.applyData(model, vehicleData)
        }
    }

    // Holds the list reference given to updateProducts and passes that same object to the view on
    // replay.
    inner class UpdateProductsCommand(val products: List<ProductOrderDetailModel>)
        : ViewCommand<OrderDetailView>("updateProducts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.updateProducts(products)
        }
    }

    // OneExecutionStateStrategy: afterApply removes it from the queue once a view has received it.
    inner class ShowDialogWarningCommand(val message: String)
        : ViewCommand<OrderDetailView>("showDialogWarning", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showDialogWarning(message)
        }
    }

    // All four strings are captured at call time so that a delayed delivery shows the same values.
    inner class ShowSuccessfullyUpdatedCommand(val date: String, val time: String, val dialogMessage: String, val orderId: String)
        : ViewCommand<OrderDetailView>("showSuccessfullyUpdated", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showSuccessfullyUpdated(date, time, dialogMessage, orderId)
        }
    }

    // A one-shot error, queued only while no view is attached.
    inner class ShowErrorCommand(val message: String)
        : ViewCommand<OrderDetailView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showError(message)
        }
    }

    inner class OpenDateFilterCommand(val type: String, val orderUID: String)
        : ViewCommand<OrderDetailView>("openDateFilter", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.openDateFilter(type, orderUID)
        }
    }

    // Holds the product for delivery to a view that attaches later if none is attached now.
    inner class ShowSnackCommand(val product: ProductOrderDetailModel)
        : ViewCommand<OrderDetailView>("showSnack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showSnack(product)
        }
    }

    inner class SetCheckFavoriteCommand(val isAdd: Boolean)
        : ViewCommand<OrderDetailView>("setCheckFavorite", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.setCheckFavorite(isAdd)
        }
    }

    // A different class from UpdateProductsCommand, so expanding and updating are queued
    // independently and both replay.
    inner class ExpandListCommand(val products: List<ProductOrderDetailModel>)
        : ViewCommand<OrderDetailView>("expandList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.expandList(products)
        }
    }

    // One-shot, like the other dialog commands; the stored type is passed back unchanged.
    inner class ShowCancellationCauseCommand(val cancellationCause: CancellationCauseType)
        : ViewCommand<OrderDetailView>("showCancellationCause", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showCancellationCause(cancellationCause)
        }
    }

    inner class ShowSuccessfullyRefundCommand
        : ViewCommand<OrderDetailView>("showSuccessfullyRefund", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showSuccessfullyRefund()
        }
    }

    inner class ShowSuccessfullyCancelledCommand
        : ViewCommand<OrderDetailView>("showSuccessfullyCancelled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showSuccessfullyCancelled()
        }
    }

    inner class ShowOnlineCancelOptionsCommand
        : ViewCommand<OrderDetailView>("showOnlineCancelOptions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showOnlineCancelOptions()
        }
    }

    // The claim id list and both order ids are passed to the view as received.
    inner class ShowRefundItemsCommand(val claimId: List<String>, val orderUID: String, val preOrderUID: String)
        : ViewCommand<OrderDetailView>("showRefundItems", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showRefundItems(claimId, orderUID, preOrderUID)
        }
    }

    // Keeps the raw Number and the style; no formatting happens in the view state.
    inner class ShowPaymentButtonCommand(val amountToPay: Number, val paymentButtonStyle: OrderDetailView.PaymentButtonStyle) :
        ViewCommand<OrderDetailView>("showPaymentButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showPaymentButton(amountToPay, paymentButtonStyle)
        }
    }

    inner class HidePaymentButtonCommand : ViewCommand<OrderDetailView>("hidePaymentButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.hidePaymentButton()
        }
    }

    // The tag is showLoading, matching the view method, whatever the class name.
    inner class ShowLoading1Command
        : ViewCommand<OrderDetailView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showLoading()
        }
    }

    // AddToEndSingle, unlike ShowErrorCommand, so this error stays in the queue after delivery.
    inner class ShowGetPaymentLinkErrorCommand
        : ViewCommand<OrderDetailView>("showGetPaymentLinkError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showGetPaymentLinkError()
        }
    }

    // Success and failure are separate AddToEndSingle classes, so both can be queued at once and
    // replay in the order they were last called.
    inner class ShowPaymentSuccessCommand(val message: String?)
        : ViewCommand<OrderDetailView>("showPaymentSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showPaymentSuccess(message)
        }
    }

    // Counterpart of ShowPaymentSuccessCommand; the nullable message is stored as given.
    inner class ShowPaymentUnSuccessCommand(val message: String?)
        : ViewCommand<OrderDetailView>("showPaymentUnSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showPaymentUnSuccess(message)
        }
    }

    inner class ShowAppealCreateButtonCommand
        : ViewCommand<OrderDetailView>("showAppealCreateButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showAppealCreateButton()
        }
    }

    inner class HideAppealCreateButtonCommand
        : ViewCommand<OrderDetailView>("hideAppealCreateButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.hideAppealCreateButton()
        }
    }

    // The captured index, date and courier text replay as one unit.
    inner class ShowDateAndCourierInfoCommand(val dateIndex: Int, val date: String, val courierInfo: String)
        : ViewCommand<OrderDetailView>("showDateAndCourierInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showDateAndCourierInfo(dateIndex, date, courierInfo)
        }
    }

    inner class ShowCourierInfoRequestButtonCommand
        : ViewCommand<OrderDetailView>("showCourierInfoRequestButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showCourierInfoRequestButton()
        }
    }

    inner class HideCourierInfoRequestButtonCommand
        : ViewCommand<OrderDetailView>("hideCourierInfoRequestButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.hideCourierInfoRequestButton()
        }
    }

    inner class ShowCourierInfoLoadingCommand
        : ViewCommand<OrderDetailView>("showCourierInfoLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showCourierInfoLoading()
        }
    }

    // Shares the showDeliveryErrorInfo tag with ShowDeliveryErrorInfo1Command but keeps a String
    // message.
    inner class ShowDeliveryErrorInfoCommand(val message: String)
        : ViewCommand<OrderDetailView>("showDeliveryErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showDeliveryErrorInfo(message)
        }
    }

    // Same tag as the message variant, but it carries an Int errorCode.
    inner class ShowDeliveryErrorInfo1Command(val errorCode: Int)
        : ViewCommand<OrderDetailView>("showDeliveryErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showDeliveryErrorInfo(errorCode)
        }
    }

    inner class ShowDeliveryErrorCommand
        : ViewCommand<OrderDetailView>("showDeliveryError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.showDeliveryError()
        }
    }

    // One-shot: delivered to the attached view or, if none is attached, to the next one, then
    // removed.
    inner class NavigateToPhoneCallCommand(val phoneNumber: String)
        : ViewCommand<OrderDetailView>("navigateToPhoneCall", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailView) {
            view.navigateToPhoneCall(phoneNumber)
        }
    }

}
