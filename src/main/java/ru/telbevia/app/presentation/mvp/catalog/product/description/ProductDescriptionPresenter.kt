/*
 * Presenter for a product description screen. On first attach it loads the description through the
 * interactor, shows it, and then builds the buttons footer from the product, mini price and
 * loyalty. It also subscribes to add-to-basket events. Each event updates the shared basket model
 * and re-emits it, recomputes the product's basket quantity in place, then refreshes the footer
 * and the suitable or related products. Navigation, back handling and analytics calls pass
 * straight through to the router and analytics.
 */
package ru.telbevia.app.presentation.mvp.catalog.product.description

import com.github.terrakok.cicerone.Router

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import moxy.InjectViewState

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.catalog.product.description.ProductDescriptionInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.ButtonsFooterMapper
import ru.telbevia.app.presentation.mvvm.catalog.product.details.getComplectType
import ru.telbevia.app.presentation.mvvm.catalog.product.details.toProductSmall
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.core_ui.isNotControlGroup
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

@InjectViewState
class ProductDescriptionPresenter(
    private var router: Router,
    private val product: Product?,
    private val miniPrice: MiniKt?,
    private val loyalty: Loyalty?,
    private val interactor: ProductDescriptionInteractor,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val prefs: PreferenceStorage,
    private val basketGlobalModel: BasketGlobalModel,
    private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
    private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
    private val buttonsFooterMapper: ButtonsFooterMapper,
    private val screens: Screens,
) : BasePresenter<ProductDescriptionView>() {

    /**
     * Keeps the add-to-basket collector so initTrackers can cancel it before starting a new one.
     * refreshOnAttach reruns the attach logic, and without the cancel each event would be handled
     * once per extra collector.
     */
    private var trackersJob: Job? = null

    private fun getDescription() {
        // Progress shows on subscribe and hides after termination on both success and error. The
        // footer is refreshed only after a successful load.
        compositeDisposable += interactor.loadDescription(product?.productId.orEmpty(), null)
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onError = { error -> errorHandler.handleError(error, { msg -> viewState.error(msg) }) },
                onSuccess = {
                    viewState.showDescription(it)
                    updateFooter()
                }
            )
    }

    private fun handleBasketChange(data: AddToBasketClick) {
        // Events without a product response are ignored, so the basket model and footer stay as
        // they were.
        val response = data.productResponse ?: return

        val cart = response.cart

        basketGlobalModel.map(cart)
        // emit suspends, so it runs in presenterScope and the rest of this method does not wait
        // for it.
        presenterScope.launch {
            basketCountNotifier.emit(basketGlobalModel)
        }

        // Sync the product's basket quantity with the updated cart
        product?.quantityInBasket = 0

        // The quantity is reset to 0 first, so a product no longer in the cart ends at 0. A cart
        // entry matching by articul or product id with quantity 2 sets it to 2.
        cart.find { it.articul == product?.articul || it.id == product?.productId }?.quantity
            ?.let { product?.quantityInBasket = it }

        updateFooter()

        product?.let {
            updateSuitableProducts(it)
        }
    }

    private fun initTrackers() {
        trackersJob?.cancel()
        // Collecting the flow suspends for as long as the job lives, so it ends only on cancel or
        // when presenterScope ends.
        trackersJob = presenterScope.launch {
            addToBasketNotifier.flow.collect(::handleBasketChange)
        }
    }

    private fun updateSuitableProducts(product: Product) {
        // A popup flagged to show takes precedence. Otherwise related products show only when the
        // complect type is not 3 and the A/B group is not the control group.
        if (product.suitableProductsPopup?.showPopup.orFalse()) {
            viewState.showSuitablePopup(product)
        } else {
            if (product.getComplectType() != 3 && prefs.getRelatedProductsAbTest().isNotControlGroup())
                viewState.showRelatedProducts(product.toProductSmall())
        }
    }

    fun openItemDetails(
        articul: String? = null,
        id: String? = null,
        retailType: RetailRocketType? = null,
        blockName: String? = null,
        pinSource: String? = null,
        markupId: String? = null,
    ) {
        router.navigateTo(screens.toProductDetailsScreen(articul, id, source = PageType.ItemDetails, retailType = retailType, pinSource = pinSource, blockName = blockName, markupId = markupId))
    }

    fun getProduct(): Product? = product

    fun trackClickFirst() {
        analytics.trackClickFirst()
    }

    fun trackClickSecond() {
        analytics.trackClickSecond()
    }

    /**
     * Reloads the description and restarts the basket collector, the same as the first attach.
     */
    fun refreshOnAttach() {
        onFirstViewAttach()
    }

    override fun onBackPressed() {
        router.exit()
    }

    fun trackDescriptionOpened() {
        analytics.trackPageView(PageType.ItemDescription, true)
    }

    fun trackBedBaseClick(clickFrom: BedBase.BedBaseType) {
        val popupItems = product?.suitableProductsPopup?.items
        // A null or empty popup list gives WITHOUT_GOODS with count 0. Three items give WITH_GOODS
        // with count 3.
        val bedBasePopupType = if (popupItems.isNullOrEmpty()) BedBase.BedBasePopupType.WITHOUT_GOODS else BedBase.BedBasePopupType.WITH_GOODS
        analytics.trackBedBase(BedBase(
            clickFrom,
            bedBasePopupType,
            popupItems?.size.orZeroInt()
        ))
    }

    /**
     * Does nothing if the product, mini price or loyalty is null, or if the mapper returns null.
     * showProgress is passed through to the footer state.
     */
    fun updateFooter(showProgress: Boolean = false) {
        val product = product ?: return
        val miniPrice = miniPrice ?: return
        val loyalty = loyalty ?: return

        buttonsFooterMapper.createFooterState(
            product,
            miniPrice,
            loyalty,
            showProgress
        )
            ?.let {
                viewState.updateFooter(it)
            }
    }

    /**
     * The description load starts before the basket collector, so basket events can arrive while
     * the description is still loading.
     */
    override fun onFirstViewAttach() {
        getDescription()
        initTrackers()
    }
}
