/*
 * Declares injection for the order registration screens: each inject method takes one fragment
 * type, and the nested Builder collects a router, phone, ModelTrackCompletePurchase, order model,
 * SelectedPvz and host fragment through chained setters before build returns the component.
 */
package ru.telbevia.app.di.basket

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.basket.ordercompletion.OrderCompletionDetailsFragment
import ru.telbevia.app.presentation.ui.basket.ordercompletion.OrderCompletionFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.creditline.CreditLineWebViewFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.apply.GiftCardApplyFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.check.GiftCardCheckFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.payment.OrderPayWithCardFragment
import ru.telbevia.app.presentation.basket.paymentwebview.PaymentWebViewFragment
import ru.telbevia.app.presentation.ui.basket.orderregistrationthanks.OrderRegistrationThanksFragment
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.presentation.BaseOrderUiModel

/**
 * Компонент экранов оформления заказа
 */
interface OrderRegistrationComponent {

    /**
     * There is one method per fragment class, since each parameter has a concrete fragment type
     * rather than a shared base.
     */
    fun injectOrderPayWithCard(frag: OrderPayWithCardFragment)
    fun injectGiftCardApply(frag: GiftCardApplyFragment)
    fun injectPaymentWebView(frag: PaymentWebViewFragment)
    fun injectOrderCompletion(frag: OrderCompletionFragment)
    fun injectCreditLineWebView(frag: CreditLineWebViewFragment)
    fun injectGiftCardCheck(frag: GiftCardCheckFragment)
    fun injectOrderCompletionDetails(frag: OrderCompletionDetailsFragment)


    fun injectOrderRegistrationThanks(frag: OrderRegistrationThanksFragment)

    interface Builder {
        // Returns the component once the setters are done; every setter returns this Builder, so
        // the calls can be chained ahead of it.
        fun build(): OrderRegistrationComponent

        fun setRouter(router: Router): Builder

        // Phone, model track and selected Pvz setters take nullable values, so null can be passed
        // when that data is absent.
        fun setPhone(phone: String?): Builder

        fun setModelTrack(modelTrack: ModelTrackCompletePurchase?): Builder

        // The default of null means setOrderModel() with no argument supplies no order model.
        fun setOrderModel(orderModel: BaseOrderUiModel? = null): Builder

        fun setSelectedPvz(selectedPvz: SelectedPvz?): Builder

        fun setFragment(frag: Fragment): Builder
    }
}
