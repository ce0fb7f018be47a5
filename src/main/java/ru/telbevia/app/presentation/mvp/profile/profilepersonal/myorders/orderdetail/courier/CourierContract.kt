/*
 * Moxy view contract for showing an order's courier status, queue position, phone and request
 * button.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.courier

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CourierContract {

    /**
     * AddToEndSingleStrategy keeps only the latest call of each method in the view state and
     * replays it when the view reattaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    interface View : MvpView {

        fun showCourierInfoLoading()

        fun showDeliveryErrorInfo(text: String)

        fun showDateAndCourierInfo(
            timeTitleId: Int,
            courierPhone: String,
            time: String
        )

        fun showDeliveryError()

        fun showDeliveryErrorInfo(textId: Int)

        fun navigateToPhoneCall(phone: String)

        fun hideCourierInfoRequestButton()

        fun showCourierInfoRequestButton()
    }
}
