/*
 * Declares the screen commands the order-detail presenter can issue, combining its own methods
 * with those of the payment, appeal-creation and courier contracts. The AddToEndSingleStrategy
 * annotation is the default Moxy strategy: a newer call replaces the earlier one, and only the
 * latest is replayed to a reattached view. OrderDetailView$$State in this package sets its own
 * strategy for each command.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.data.global.network.model.OrderDetailModel.ProductOrderDetailModel
import ru.telbevia.app.domain.global.models.VehicleDataModel
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.cancellationcause.CancellationCauseType
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.courier.CourierContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment.OrderPaymentContract

@StateStrategyType(AddToEndSingleStrategy::class)
interface OrderDetailView : MvpView,
        OrderPaymentContract.View,
        AppealsCreateContract.View, CourierContract.View {

    fun applyData(model: OrderDetailModel, passVehicleDataModel: VehicleDataModel)
    fun updateProducts(products: List<ProductOrderDetailModel>)
    fun showDialogWarning(message: String)
    fun showSuccessfullyUpdated(date: String, time: String, dialogMessage: String, orderId: String)
    fun showSnack(product: ProductOrderDetailModel)
    fun openDateFilter(type: String, orderUID: String)
    fun setCheckFavorite(isAdd: Boolean)
    fun expandList(products: List<ProductOrderDetailModel>)
    fun showCancellationCause(cancellationCauseType: CancellationCauseType)
    fun showSuccessfullyRefund()
    fun showSuccessfullyCancelled()
    fun showOnlineCancelOptions()
    fun showRefundItems(claimId: List<String>, orderUID: String, preOrderUID: String)

    /**
     * amountToPay is a Number, so the implementation decides how to convert and format it; the
     * style is stored alongside it and replayed with it.
     */
    fun showPaymentButton(
            amountToPay: Number,
            paymentButtonStyle: PaymentButtonStyle
    )

    fun hidePaymentButton()

    fun showError(message: String)

    /**
     * Overrides a member already declared by one of the inherited contracts, so the view state
     * implements it once for all of them.
     */
    override fun hideLoading()

    /**
     * Picked by the presenter and carried unchanged inside ShowPaymentButtonCommand, so a replayed
     * button keeps both its amount and its style.
     */
    enum class PaymentButtonStyle {
        REGULAR,
        PRIORITY
    }
}
