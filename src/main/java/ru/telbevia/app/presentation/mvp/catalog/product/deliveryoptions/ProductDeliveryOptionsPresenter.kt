/*
 * Loads delivery options for one product when its screen first attaches and pushes the mapped
 * results to the view state. The load subscribes once from onFirstViewAttach, shows progress on
 * subscribe and hides it when the request ends either way. On success, the response is mapped into
 * zone and service lists. On failure, the error handler turns the error into a view error message.
 * Back navigation exits through the router, and opening services is reported to analytics.
 */
package ru.telbevia.app.presentation.mvp.catalog.product.deliveryoptions

import com.github.terrakok.cicerone.Router

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import moxy.InjectViewState

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.catalog.product.deliveryoptions.ProductDeliveryOptionsInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.delivery_options.DeliveryOptionsStateMapper
import ru.telbevia.domain.models.data.DeliveryOptionsNetModel
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product

@InjectViewState
class ProductDeliveryOptionsPresenter(
    private val product: Product?,
    private val mapper: DeliveryOptionsStateMapper,
    private var router: Router,
    private val interactor: ProductDeliveryOptionsInteractor,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
) : BasePresenter<ProductDeliveryOptionsView>() {

    private var deliveryOptions: DeliveryOptionsNetModel? = null

    override fun onFirstViewAttach() {
        getDeliveryOptions()
    }

    override fun onBackPressed() {
        router.exit()
    }

    private fun getDeliveryOptions() {
        // A null product still sends the request, with an empty id and no articul. The
        // subscription is added to the base presenter's compositeDisposable.
        compositeDisposable += interactor.loadDeliveryOptions(product?.productId.orEmpty(), product?.articul)
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onError = { t ->
                errorHandler.handleError(t, { message ->
                    viewState.error(message)
                })
            },
                onSuccess = { options ->
                    deliveryOptions = options
                    viewState.apply(
                        deliveryOptions = mapper.toZoneItems(options),
                        services = mapper.toServiceItems(options),
                        data = options
                    )
                })
    }

    /**
     * Reports a services page view to analytics; nothing inside this presenter calls it.
     */
    fun trackServicesOpened(){
        analytics.trackPageView(PageType.Services, true)
    }
}
