/*
 * Loads every shop for the map screen and passes the view a filtered list, together with the shop
 * id to preselect. It also handles navigation and analytics calls. Loading starts only in
 * onFirstViewAttach, and its subscription is added to compositeDisposable from BasePresenter.
 * Progress is shown on subscribe and hidden after either success or error.
 */
package ru.telbevia.app.presentation.mvp.home.shops.shopsmap

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.shops.ShopsInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Shop
import ru.telbevia.domain.models.domain.ShopAction
import ru.telbevia.navigation_api.Screens

@InjectViewState
class ShopsMapPresenter(
    private val router: Router,
    private val interactor: ShopsInteractor,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val selectedShopId: String?,
    private val screens: Screens,
) : BasePresenter<ShopsMapView>() {

    /**
     * On success the shops are sorted so that id 169588 moves to the end; sortedBy is stable and
     * puts false before true, so all other shops keep their order. Shops with a zero latitude or
     * longitude are dropped and duplicates are removed. selectedShopId becomes a Long, or null
     * when it is missing or not numeric, for example "abc".
     */
    private fun getShops() {
        compositeDisposable += interactor.loadAllShops()
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it, { message ->
                        viewState.showError(message)
                    }, {
                        // The retry callback reruns the whole load, which adds a new subscription
                        // and shows progress again.
                        getShops()
                    })
                },
                onSuccess = { shops ->
                    viewState.apply(
                        shops = shops
                            .sortedBy { obj -> obj.id == 169588L } // the shop with this id goes last
                            .filter { it.location.latitude != 0f && it.location.longitude != 0f }
                            .distinct(),
                        selectedShopId?.toLongOrNull()
                    )
                },
            )
    }

    fun trackShopAction(action: ShopAction) {
        analytics.trackShopAction(action)
    }

    fun openShopDetails(shop: Shop) {
        router.navigateTo(screens.toShopDetailsScreen(shop))
    }

    fun openShopList() {
        router.navigateTo(screens.toBasketScreen())
    }

    override fun onBackPressed() {
        router.exit()
    }

    fun trackShopsMapScreen() {
        analytics.trackPageIncrement(PageType.ShopsMap, true)
    }

    override fun onFirstViewAttach() {
        analytics.trackShopsMapOpened()
        getShops()
    }

    private companion object
}
