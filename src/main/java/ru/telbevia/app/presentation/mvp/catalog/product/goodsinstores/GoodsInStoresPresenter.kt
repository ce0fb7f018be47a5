/*
 * On the first view attach it loads shops, keeps those whose id appears among the product remains
 * passed in, and shows them while a progress indicator is toggled. Errors go to UiErrorHandler,
 * and back press exits through the router.
 */
package ru.telbevia.app.presentation.mvp.catalog.product.goodsinstores

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product

@InjectViewState
class GoodsInStoresPresenter (
    private var router: Router,
    private val interator: ProductDetailsInteractor,
    private val remains: ArrayList<Product.ExtendedStatus.Remain>,
    private val analytics: Analytics,
    private val errorHandler: UiErrorHandler,
) : BasePresenter<GoodsInStoresView>() {

    private fun loadShops() {

        // The subscription joins compositeDisposable. Progress turns on at subscribe and off after
        // either success or error.
        compositeDisposable += interator.getPromoProducts()
            .doOnSubscribe { viewState.showProgress(true) }
            .doAfterTerminate { viewState.showProgress(false) }
            .subscribeBy(onError = {
                handleError(it)
            }, onSuccess = { shops ->

                val remainIds = remains.associate {
                    // Each remain maps its shopId to itself, so duplicate ids collapse into one
                    // entry. A shop with id 42 is kept when some remain's shopId equals "42".
                    it.shopId to it.shopId
                }

                // Only shops that hold remains of the product are shown
                viewState.showShops(shops.filter { remainIds.containsValue(it.id.toString()) })
            })
    }

    private fun handleError(error: Throwable) {
        errorHandler.handle(error)
    }

    /**
     * Only records the analytics page view and does not navigate.
     */
    fun openShowroomList(){
        analytics.trackPageView(PageType.ShowroomList, true)
    }

    override fun onBackPressed() {
        router.exit()
    }

    override fun onFirstViewAttach() {
        loadShops()
    }
}
