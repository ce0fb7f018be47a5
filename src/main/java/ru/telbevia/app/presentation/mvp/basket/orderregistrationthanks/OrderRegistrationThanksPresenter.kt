/*
 * Drives the order thanks screen. On first attach it logs a page view, clears the shared requisite
 * data, reports the registered order to the add-to-basket tracker and resets bonus-card
 * confirmation. After a short delay it tells the view whether to show feedback dialogs. Back
 * navigation posts to the back-from-thanks tracker and picks a tab from a stored flag, while
 * purchase tracking merges stored preference data with the injected model.
 */
package ru.telbevia.app.presentation.mvp.basket.orderregistrationthanks

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.global.models.RequisiteGlobalModel
import ru.telbevia.app.domain.screens.basket.OrderRegistrationInteractor
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.data.global.mappers.toOrderRegistrationUiModel
import ru.telbevia.app.presentation.mappers.toCartTrackingModel
import ru.telbevia.app.presentation.utills.BonusCardConfirmationState
import ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketClick
import ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketTracking
import ru.telbevia.app.presentation.utills.backfromthankstracker.BackFromThanksTracker
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.localstorage_api.PreferenceStorage

@InjectViewState
class OrderRegistrationThanksPresenter(
    private val interactor: OrderRegistrationInteractor,
    private val prefs: PreferenceStorage,
    private val addToBasketTracker: AddToBasketTracking,
    private val requisiteGlobalModel: RequisiteGlobalModel,
    private val backFromThanksTracker: BackFromThanksTracker,
    private val analytics: Analytics,
    private val modelTrackCompletePurchase: ModelTrackCompletePurchase?,
) : BasePresenter<OrderRegistrationThanksView>() {

    /**
     * Reports the registered order's contents to the add-to-basket tracker; the subscription is
     * held in compositeDisposable so it ends with the presenter.
     */
    private fun clearBasketAfterOrderReg() {
        compositeDisposable += interactor.getOrderRegistration()
            .map { it.toOrderRegistrationUiModel() }
            .subscribeBy(
                onError = { },
                onSuccess = {
                    addToBasketTracker.track(
                        AddToBasketClick(
                            it.toCartTrackingModel()
                        )
                    )
                }
            )
    }

    // Feedback dialogs are shown unless the stored marker equals this value
    private fun isFeedbackNeeded() = prefs.getFeedbackState() != 9898729

    /**
     * Returns null and sends nothing when either the injected model or the stored purchase model
     * is missing. Otherwise it sends the stored model with its payment method taken from the
     * injected model.
     */
    fun trackCompletePurchase(): Unit? = modelTrackCompletePurchase?.let {

        val method = prefs.modelTrackCompletePurchase ?: return@let null

        val ordersDoc = prefs.promoGoodsSetValueForCheckout

        // When no promo-goods value is stored, a fixed label saying the order has no promo goods
        // is sent instead.
        val promoGoods = if (ordersDoc != null) ordersDoc else "не содержит акционные товары"

        analytics.trackCompletePurchase(
            method.copy(
                paymentMethod = it.paymentMethod,
                promoGoodsSet = promoGoods
            )
        )
    }

    fun trackClose() {
        analytics.trackThanksPageClose()
    }

    override fun onBackPressed() {
        backFromThanksTracker.post(true)
        // Switches to tab index 4 when the return-tab flag is set, and to tab 0 otherwise.
        viewState.switchTab(if (prefs.isReturnTabSet()) 4 else 0)
    }

    override fun onFirstViewAttach() {
        analytics.trackPageView(PageType.OrderThanksPage)
        // Empties the requisite entries held in the shared global model.
        requisiteGlobalModel.propsEntity.clear()
        clearBasketAfterOrderReg()
        BonusCardConfirmationState.setConfirmed(false)
        // The coroutine runs in presenterScope, so it is cancelled with the presenter. It waits
        // 750 ms before asking the view to show the dialogs.
        presenterScope.launch {
            delay(750)
            viewState.showFeedBackDialogs(isFeedbackNeeded())
        }
    }

    private companion object
}
