/*
 * Loads one order's detail for the delivery destination screen, collects a chosen quota per key,
 * then saves them all and returns to the order detail page. The serviceQuotas map is the shared
 * state: putServiceQuota fills it and setServiceQuota reads it. getOrder runs when the view first
 * attaches, and its error handler can rerun it.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.deliverydestination

import com.github.terrakok.cicerone.Router

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import ru.telbevia.app.domain.screens.profile.profilepersonal.OrdersInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.domain.models.data.ServiceQuotasModel
import ru.telbevia.domain.models.domain.PageType

class DeliveryDestinationPresenter(
    private val orderId: String?,
    private val preOrderId: String?,
    private val preOrderUID: String?,
    private val orderUID: String?,
    private val errorHandler: UiErrorHandler,
    private val ordersInteractor: OrdersInteractor,
    private val router: Router,
) : BasePresenter<DeliveryDestinationView>() {

    private val serviceQuotas = mutableMapOf<String, OrderServiceQuota>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getOrder()
    }

    /**
     * A repeated key overwrites the earlier choice, so the map holds at most one quota per key;
     * the whole map is sent to the view each time.
     */
    fun putServiceQuota(change: Pair<String, OrderServiceQuota> ) {
        serviceQuotas[change.first] = change.second
        viewState.updateDates(serviceQuotas)
    }

    /**
     * backTo returns to an order detail screen already in the back stack, with null ids passed as
     * empty strings.
     */
    private fun openDestinationScreen() {
        router.backTo(
            ScreensImpl.orderDetailScreen(orderId.orEmpty(), preOrderId.orEmpty(), orderUID.orEmpty(), preOrderUID.orEmpty(), true, PageType.DeliveryDestination)
        )
    }

    /**
     * The retry lambda given to the error handler calls getOrder again, which starts a fresh
     * request.
     */
    fun getOrder() {
        compositeDisposable +=
            ordersInteractor.getOrderDetail(orderUID, preOrderUID)
                .doOnSubscribe {
                    viewState.showLoading()
                }.doFinally {
                    viewState.hideLoading()
                }
                .subscribeBy(
                    {
                        errorHandler.handleError(it, { msg -> viewState.showError(msg) }, { getOrder() })
                    }, {
                        viewState.applyData(it)
                    }
                )
    }

    // Saves each chosen quota; the order page opens once every save succeeds
    fun setServiceQuota() {
        // These counters are shared by every request started in the loop; with an empty map
        // nothing is sent and the screen stays open.
        val total = serviceQuotas.size
        var finished = 0
        var succeeded = 0
        for (serviceQuota in serviceQuotas.keys) {
            if (serviceQuotas[serviceQuota] != null) {
                compositeDisposable +=
                    ordersInteractor.saveServiceQuota(
                        serviceQuota,
                        serviceQuotas[serviceQuota]!!.orderType,
                        serviceQuotas[serviceQuota]!!.quota
                    )
                        .doOnSubscribe {
                            viewState.showLoading()
                        }.doFinally {
                            // Both successes and failures count here, so loading hides only when
                            // the last request ends, for example on the third of 3.
                            if (++finished == total) viewState.hideLoading()
                        }
                        .subscribeBy(
                            {
                                viewState.showError(it.message ?: "")
                            }, {
                                // With 3 quotas and one error, succeeded stops at 2 and the order
                                // page does not open.
                                if (++succeeded == total) openDestinationScreen()
                            }
                        )
            }
        }
    }

    /**
     * Leaves the screen without saving any quotas.
     */
    override fun onBackPressed() {
        router.exit()
    }

    /**
     * The order type string is sent to saveServiceQuota together with the quota.
     */
    data class OrderServiceQuota(
        val orderType: String,
        val quota: ServiceQuotasModel.ServiceQuota,
    )
}
