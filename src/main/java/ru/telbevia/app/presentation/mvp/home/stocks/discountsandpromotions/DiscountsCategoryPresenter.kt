/*
 * Drives the discounts-and-promotions screen as a Moxy presenter. On first attach it loads the
 * discounts and promotions through the interactor as an Rx stream and shows a loading indicator
 * while the request runs. Failures go to UiErrorHandler, which can call the load again on retry.
 * The public methods are called by the view: they either navigate through the Cicerone router,
 * using screens built by Screens, or send analytics events. openLinkSafely first tries to resolve
 * a universal link in a coroutine and falls back to a landing page or a web page.
 */
package ru.telbevia.app.presentation.mvp.home.stocks.discountsandpromotions

import com.github.terrakok.cicerone.Router

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import moxy.InjectViewState

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.discountandpromotions.DiscountAndPromotionsInteractor
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.getLandingPath
import ru.telbevia.domain.models.data.StockModel
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.LandingOpenBlock
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.navigation_api.Screens

@InjectViewState
class DiscountsCategoryPresenter(
    private val interator: DiscountAndPromotionsInteractor,
    private val getUniversalLinkUseCase: GetUniversalLinkUseCase,
    private val deeplinkService: DeeplinkService,
    private val router: Router,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val dispatchers: DispatcherProvider,
    private val screens: Screens,
) : BasePresenter<DiscountsCategoryView>() {

    /**
     * Default source reported by openProduct when the caller passes none.
     */
    private val pageType: PageType = PageType.DiscountsCategory

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Moxy calls onFirstViewAttach once per presenter, so the data is not reloaded when the
        // view re-attaches.
        getDiscountsAndPromotions()
    }

    private fun getDiscountsAndPromotions() {
        // The loader is shown on subscribe and hidden after success or error. Each retry
        // subscribes again and adds a new disposable to the inherited compositeDisposable.
        compositeDisposable += interator.discountsAndPromotions
            .doOnSubscribe { viewState.showLoading() }
            .doAfterTerminate { viewState.hideLoading() }
            .subscribeBy(
                onSuccess = { it ->
                    viewState.applyResult(it)
                },
                onError = {
                    errorHandler.handleError(
                        throwable = it,
                        onError = viewState::showError,
                        onRetry = { getDiscountsAndPromotions() }
                    )
                }
            )
    }

    private fun openLink(link: String?, openBlock: LandingOpenBlock) {
        // navigateTo returns Unit, so the elvis branch runs only when getLandingPath yields null.
        // A landing path opens the landing screen; anything else opens as a web page.
        link.getLandingPath()?.let {
            router.navigateTo(screens.toLandingScreen(id = it, openBlock = openBlock))
        } ?: openWebPage(link)
    }

    private fun openWebPage(link: String?) {
        // A null link still opens the web screen, with an empty string as the URL.
        router.navigateTo(screens.toUrlWebScreen(url = link ?: ""))
    }

    private fun logCategoryOpen(id: String?, title: String) {
        analytics.trackCategoryOpen(id, title)
    }

    fun showErid(erid: String?) {
        viewState.openAdvertisingBottomSheet(erid)
    }

    fun openCatalog(
        id: String?,
        title: String,
        sortBy: SortParams = SortParams.POPULAR,
        type: String = "category",
    ) {
        logCategoryOpen(id, title)
        // Dispatches on the type string. "parentCategory" opens subcategories of CATEGORIES, and
        // "room" opens room subcategories; both turn a null id into an empty string. Every other
        // value, including the default "category", opens the product list with empty filters, the
        // given sort and the raw, possibly null, id.
        when (type) {
            "parentCategory" -> {
                router.navigateTo(
                    screens.toSubcategoriesScreen(
                        id = id.orEmpty(),
                        categoryName = title,
                        catalogCategory = CatalogCategories.CATEGORIES,
                    )
                )
            }
            "room" -> {
                router.navigateTo(
                    screens.toRoomSubcategoriesScreen(id.orEmpty(), title)
                )
            }
            else -> {
                router.navigateTo(
                    screens.toProductsScreen(
                        id = id,
                        filterMap = hashMapOf(),
                        sortBy = sortBy,
                    )
                )
            }
        }
    }

    fun openDiscountProducts(discount: StockModel.DiscountModel) {
        // The click is tracked by discount name before navigation; the product list is opened with
        // fromDiscount set to true.
        analytics.trackDiscountClick(discount.name)
        router.navigateTo(
            screens.toProductsScreen(
                id = discount.id,
                filterMap = hashMapOf(),
                fromDiscount = true,
            )
        )
    }

    fun openLinkSafely(link: String?, openBlock: LandingOpenBlock) {
        // If resolving the universal link fails, the link is opened directly on the main thread
        presenterScope.launch(dispatchers.main + CoroutineExceptionHandler { _, _ ->
            presenterScope.launch(Dispatchers.Main) { openLink(link, openBlock) }
        }) {
            // The when covers both Boolean results. If getUniversalLink or universalLink throws,
            // this coroutine fails and the handler above launches a fresh one that calls openLink
            // instead.
            when (deeplinkService.universalLink(getUniversalLinkUseCase.getUniversalLink(link), true)) {
                true -> viewState.openDeeplink()
                false -> openLink(link, openBlock)
            }
        }
    }

    fun openProduct(
        articul: String? = null,
        id: String? = null,
        retailType: RetailRocketType? = null,
        blockName: String? = null,
        pinSource: String? = null,
        source: PageType = pageType,
        blockId: String? = null
    ) {
        // Unless a caller overrides it, source is PageType.DiscountsCategory.
        router.navigateTo(
            screens.toProductDetailsScreen(
                articul = articul,
                productId = id,
                source = source,
                retailType = retailType,
                pinSource = pinSource,
                blockName = blockName,
                blockId = blockId,
            )
        )
    }

    fun logDiscountsView() {
        analytics.trackPageIncrement(PageType.DiscountsCategory, true)
    }

    fun logPromoClick(number: Int, promoName: String, promoType: String) {
        // Each promo click sends two events: the position first, then the promo details.
        analytics.trackPositionClicked(number)
        analytics.trackPromoClick(number, promoName, promoType)
    }

    fun logBannerClick(number: Int, name: String) {
        analytics.trackBannerClicked(number, name)
    }

    fun trackBannerScroll(number: Int, name: String?) {
        // A null banner name is sent as an empty string.
        analytics.trackNumberName(number, name.orEmpty())
    }

    fun trackBannerClick(number: Int?, promoName: String?, promoType: String?) {
        // A null position is reported as 0 in both events.
        analytics.trackPositionClicked(number ?: 0)
        analytics.trackBannerPromoClick(number ?: 0, promoName, promoType)
    }

    fun trackBannerTabEvent(message: String?) {
        analytics.trackBannerTab(message)
    }

    fun logErrorMessage(message: String) {
        analytics.trackErrorMessage(message)
    }
}
