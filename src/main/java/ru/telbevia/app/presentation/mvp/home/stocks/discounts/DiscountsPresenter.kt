/*
 * Drives the discounts screen: when the first view attaches, it loads discount shops and
 * categories and passes either the result or an error message to the view. Later user actions open
 * a category's product list through the router or send analytics events. The request's
 * subscription is added to the base presenter's compositeDisposable, and view calls go through
 * viewState, which queues them while no view is attached.
 */
package ru.telbevia.app.presentation.mvp.home.stocks.discounts

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.discountandpromotions.DiscountAndPromotionsInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.ui.home.stocks.discount.DiscountsParameters
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.domain.models.analytic.ViewCatalogAnalyticsEvent
import ru.telbevia.domain.models.data.DiscountsNetModel
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.PageType

@InjectViewState
class DiscountsPresenter(
    private val parameters: DiscountsParameters,
    private val interator: DiscountAndPromotionsInteractor,
    private val router: Router,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics
) : BasePresenter<DiscountsView>() {

    /**
     * Loading is shown on subscribe and hidden in doFinally, so the loader is hidden after
     * success, after error and after disposal.
     */
    private fun loadDiscountShopsAndCategories() {
        compositeDisposable += interator.getDiscountShopsAndCategories()
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribeBy({
                // The lambda shows the view whatever message the error handler passes to it.
                errorHandler.handleError(it, { msg ->
                    viewState.showError(msg)
                })
            }, {
                // Prepend the "all shops" entry to the shop list
                it.shops.add(0, DiscountsNetModel.DiscountShop("", "Все магазины"))
                // The model is changed in place before it is sent, so the view's shops list begins
                // with the added entry at index 0.
                viewState.applyData(it)
            })
    }

    override fun onBackPressed() {
        router.exit()
        analytics.trackBackPressed()
    }

    /**
     * A null shopId is sent as shop code "-1", and prevPages starts empty. The opened list is one
     * category level deeper than this screen: for example, level 1 here opens level 2.
     */
    fun openShopDiscounts(categoryId: String, shopId: String?, name: String, shops: List<DiscountsNetModel.DiscountShop>) {
        router.navigateTo(
            ScreensImpl.categoryProductsScreen(
                categoryId = categoryId,
                title = name,
                prevPages = HashMap(),
                shopsList = shops as ArrayList<DiscountsNetModel.DiscountShop>,
                isAllShops = true,
                shopCode = shopId ?: "-1",
                categoryLevel = parameters.categoryLevel + 1
            )
        )
        analytics.trackDiscountCategory(categoryId = categoryId, name = name)
    }

    fun trackDiscountView(id: String, name: String) {
        analytics.trackDiscountView(id, name)
    }

    /**
     * The categoryLevel argument is the level reported, the rooms flag comes from catalogCategory,
     * and the other fields are fixed.
     */
    fun trackCatalogCategoryView(categoryLevel: Int, catalogCategory: CatalogCategories) =
        analytics.trackViewCatalog(
            ViewCatalogAnalyticsEvent(
                null,
                categoryLevel,
                PageType.toName(PageType.DiscountCategories),
                null,
                catalogCategory.isRooms(),
                false, false
            ), PageType.DiscountCategories, false
        )

    fun trackPageView() {
        analytics.trackPageView(
            PageType.DiscountCategories
        )
    }

    /**
     * Opening the categories only records a page view; this method does no navigation.
     */
    fun openDiscountCategories() {
        trackPageView()
    }

    fun onShopSelected(id: String, name: String) {
        trackDiscountView(id, name)
    }

    override fun onFirstViewAttach() {
        loadDiscountShopsAndCategories()
    }
}
