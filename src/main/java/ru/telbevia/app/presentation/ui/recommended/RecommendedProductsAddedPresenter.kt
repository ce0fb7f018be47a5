/*
 * Presents the recommended products sheet. It streams the product list from the interactor into
 * the view once per presenter lifetime. It turns quantity clicks into basket requests, wrapped in
 * progress. Navigation clicks become view commands. All subscriptions go into the shared
 * compositeDisposable from BasePresenter.
 */
package ru.telbevia.app.presentation.ui.recommended

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductModel
import ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductsAddedInteractor
import ru.telbevia.app.presentation.global.base.BasePresenter

@InjectViewState
class RecommendedProductsAddedPresenter(private val interactor: RecommendedProductsAddedInteractor) :
    BasePresenter<RecommendedProductsAddedView>() {

    /**
     * Results are moved to the main thread because updateProducts touches the adapter; every
     * emission replaces the whole list.
     */
    private fun subscribeToProducts() {
        compositeDisposable += interactor
            .observeProducts()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { products ->
                viewState.updateProducts(products)
            })
    }

    fun onContinueShopping() {
        viewState.dismiss()
    }

    fun onGoToCart() {
        // Switches tabs before dismissing, while the dialog still has its parent fragment.
        viewState.swipeToCart()
        viewState.dismiss()
    }

    fun onProductDecrementQuantityClicked(product: RecommendedProductModel) {
        // Progress is shown on subscribe and hidden when the basket change completes or fails.
        compositeDisposable += interactor
            .removeOneFromBasket(product)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doOnTerminate { viewState.hideProgress() }
            .subscribeBy(onError = { })
    }

    /**
     * Mirrors the decrement path: doOnTerminate hides progress on both success and error, and the
     * empty onError ignores the failure otherwise.
     */
    fun onProductIncrementQuantityClicked(product: RecommendedProductModel) {
        compositeDisposable += interactor
            .addOneToBasket(product)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doOnTerminate { viewState.hideProgress() }
            .subscribeBy(onError = { })
    }

    /**
     * Moxy calls this once per presenter, so the product subscription is not duplicated when the
     * view reattaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeToProducts()
    }
}
