/*
 * Adds an installment product to the cart when the user taps buy, or shows a warning when the
 * product's status does not allow a purchase. onBuyClicked picks the path. A product with an
 * articul has its quantity set to one. Otherwise a map of offers is built from the product's base
 * and additional items and sent in one request. Both requests show loading while they run. On
 * success they record a tracking event and notify the view; on failure they hand the error to the
 * error handler.
 */
package ru.telbevia.app.presentation.mvp.catalog.installment

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.models.InstallmentProduct
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.cartTrackingModel
import ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketClick
import ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketTracking
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.domain.models.domain.ProductStatus
import ru.telbevia.domain.models.domain.CartModel

@InjectViewState
class InstallmentPresenter(
    private val product: InstallmentProduct,
    private val interactor: CartRepository,
    private val addToBasketTracker: AddToBasketTracking,
    private val errorHandler: UiErrorHandler
) : BasePresenter<InstallmentView>() {

    fun onBuyClicked() {
        // The statuses listed here stop the purchase with a resource message, and every other
        // status goes on to the cart request.
        when (product.status) {
            ProductStatus.RECORD_FORM_FOR_CONSULTATION ->
                viewState.showErrorResource(R.string.installment_consultation_warning)

            ProductStatus.BUY_OFFLINE,
            ProductStatus.NOT_AVAILABLE,
            ProductStatus.NOT_AVAILABLE_CONSULTATION ->
                viewState.showErrorResource(R.string.product_details_no_available_product_toast)

            else -> {
                if (product.articul != null) {
                    addToCartProduct()
                } else {
                    addToCartProductWithSet()
                }
            }
        }
    }

    private fun addToCartProduct() {
        // doAfterTerminate hides loading after either outcome, once the success or error handler
        // has run.
        compositeDisposable += interactor
            .setQuantity(product.articul.orEmpty(), 1)
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribeBy(
                onSuccess = ::handleAddToBasket,
                onError = ::proceedError
            )
    }

    private fun addToCartProductWithSet() {
        // Keys take the form offers[articul]. For example, a base item with quantity 2 and an
        // additional item with the same articul and countToBasket 1 end up as one entry with the
        // value 3.
        val queries = hashMapOf<String, Int>()
        val baseItems = product.baseItems
        val additionalItems = product.additionalItems

        if (!baseItems.isNullOrEmpty()) {
            baseItems.forEach { item ->
                if (item.quantity > 0 && item.enough) {
                    queries["offers[${item.articul}]"] = item.quantity
                }
            }

            // Additional items are read only inside the non-empty base branch, and orZero treats
            // an articul not yet in the map as 0 before the count is added.
            if (additionalItems.isNullOrEmpty().not()) {
                additionalItems?.forEach { item ->
                    if (item.countToBasket > 0) {
                        queries["offers[${item.articul}]"] =
                            queries["offers[${item.articul}]"].orZero() + item.countToBasket
                    }
                }
            }
        }

        compositeDisposable += interactor
            .addToBasket(queries)
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribeBy(
                onSuccess = ::handleAddToBasket,
                onError = ::proceedError
            )
    }

    private fun handleAddToBasket(response: CartModel) {
        addToBasketTracker.track(
            AddToBasketClick(response.cartTrackingModel())
        )
        viewState.onSuccessAddToBasket()
    }

    private fun proceedError(error: Throwable) {
        errorHandler.handle(error, { message ->
            viewState.showError(message)
        })
    }
}
