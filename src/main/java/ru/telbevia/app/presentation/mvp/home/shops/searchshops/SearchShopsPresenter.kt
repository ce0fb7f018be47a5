/*
 * Drives the shop search screen: it loads nearby shops for a coordinate pair, searches shops by
 * text, shows prepared lists and opens shop details. Each request is wrapped in showProgress and
 * hideProgress and added to compositeDisposable. Errors go to UiErrorHandler with a lambda that
 * repeats the same call. Selection handlers map the chosen shop before navigating.
 */
package ru.telbevia.app.presentation.mvp.home.shops.searchshops

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.mappers.SearchShopMapper
import ru.telbevia.app.data.global.mappers.SearchShopsMapper
import ru.telbevia.app.data.global.mappers.SearchToShopMapper
import ru.telbevia.app.data.global.network.model.HelpShopNetModel
import ru.telbevia.app.data.global.network.model.SearchShopNetModel
import ru.telbevia.app.domain.global.models.SearchShop
import ru.telbevia.app.domain.screens.shops.ShopsInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.navigation_api.Screens

@InjectViewState
class SearchShopsPresenter(
    private val router: Router,
    private val errorHandler: UiErrorHandler,
    private val interactor: ShopsInteractor,
    private val analytics: Analytics,
    private val searchShopMapper: SearchShopMapper,
    private val searchShopsMapper: SearchShopsMapper,
    private val searchShopToShopMapper: SearchToShopMapper,
    private val screens: Screens
) : BasePresenter<SearchShopsView>() {

    /**
     * The message lambda ignores the message, so this view shows no error text for a failed load.
     * The retry lambda reloads the same coordinates.
     */
    fun initHelpShops(latitude: Double, longitude: Double) {
        // For example, latitude 55.75 and longitude 37.61 give "55.75, 37.61", which goes to the
        // interactor as is.
        val coordinates = "$latitude, $longitude"
        // doAfterTerminate runs after onSuccess or onError, so progress is hidden only once the
        // result has been handed to the view.
        compositeDisposable += interactor.loadShopsByCoordinates(coordinates)
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { model: HelpShopNetModel ->
                    with(viewState) {
                        showNearestShops(model.shops as ArrayList<SearchShopNetModel>)
                        showShopsByAreas(model.cityNetModels as ArrayList<HelpShopNetModel.ShopByCityNetModel>)
                    }
                },
                onError = { errorHandler.handleError(it, { }, { initHelpShops(latitude, longitude) }) }
            )
    }

    /**
     * Unlike initHelpShops, the error message reaches the view through showError. The retry lambda
     * repeats the search with the same text.
     */
    fun searchClicked(searchText: String) {
        compositeDisposable += interactor.searchShops(searchText)
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = {
                    viewState.showFoundShops(it as ArrayList<SearchShop>)
                    viewState.showShopsContainer()
                },
                onError = { errorHandler.handleError(it, { msg -> viewState.showError(msg) }, { searchClicked(searchText) }) }
            )
    }

    /**
     * Shows the container before the list, the reverse of the order in searchClicked, and maps the
     * network models to SearchShop first.
     */
    fun applyShops(shops: ArrayList<SearchShopNetModel>) {
        viewState.showShopsContainer()
        viewState.showFoundShops(searchShopsMapper.mapShops(shops) as ArrayList<SearchShop>)
    }

    /**
     * This handler and onShopSelected differ only in the mapper that turns their input into the
     * argument of toShopDetailsScreen.
     */
    fun onNetShopSelected(shop: SearchShopNetModel) {
        router.navigateTo(screens.toShopDetailsScreen(searchShopMapper.mapShop(shop)))
    }

    fun onShopSelected(shop: SearchShop) {
        router.navigateTo(screens.toShopDetailsScreen(searchShopToShopMapper.mapToShop(shop)))
    }

    fun trackScreen() {
        analytics.trackPageIncrement(PageType.SearchShops, true)
    }
}
