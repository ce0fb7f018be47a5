/*
 * Presenter for a product's characteristics screen. On first attach it starts listening for
 * add-to-basket events and then requests the characteristics, rendering them as list items and
 * refreshing the buttons footer on success. Each basket event updates the shared basket model, the
 * product's basket quantity, the footer and then a suitable-products or related-products view. It
 * also downloads attached files, reporting progress through a subscriber and opening the finished
 * file.
 */
package ru.telbevia.app.presentation.mvp.catalog.product.characteristics

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import moxy.InjectViewState
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.catalog.product.characteristics.CharacteristicsInteractor
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.ButtonsFooterMapper
import ru.telbevia.app.presentation.mvvm.catalog.product.details.getComplectType
import ru.telbevia.app.presentation.mvvm.catalog.product.details.toProductSmall
import ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.adapterdelegates.mappers.buildCharacteristicItems
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.downloadfileprogress.ProgressEvent
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.core_ui.intOrZero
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
import timber.log.Timber

/**
 * Mutates the injected product: handleBasketChange rewrites its quantityInBasket, which getProduct
 * and refreshFooter then see.
 */
@InjectViewState
class CharacteristicsPresenter(
    private var router: Router,
    private val product: Product?,
    private val mini: MiniKt?,
    private val loyalty: Loyalty?,
    private val interactor: CharacteristicsInteractor,
    private val resourceManager: AndroidResourceManager,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val prefs: PreferenceStorage,
    private val basketGlobalModel: BasketGlobalModel,
    private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
    private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
    private val buttonsFooterMapper: ButtonsFooterMapper,
    private val screens: Screens
) : BasePresenter<CharacteristicsView>() {

    /**
     * Returns the same instance the presenter mutates, so callers observe basket quantity changes.
     */
    fun getProduct(): Product? = product

    fun trackSpecifications() {
        // Reports a page view of type ItemSpecifications, passing true as the second argument.
        analytics.trackPageView(PageType.ItemSpecifications, true)
    }
    fun trackCharacteristicsClick() {
        analytics.trackCharacteristicsClick()
    }

    fun trackCharacteristicsFileClick() {
        analytics.trackCharacteristicsFileClick()
    }

    /**
     * Reruns only the characteristics request. The basket event subscription from the first
     * attach stays active.
     */
    fun retryFirstViewAttach() {
        getCharacteristics()
    }

    fun openProductDetails(
        articul: String? = null,
        id: String? = null,
        retailType: RetailRocketType? = null,
        blockName: String? = null,
        pinSource: String? = null,
        markupId: String? = null
    ) {
        // Every argument defaults to null and is forwarded as is; only the source is fixed, to
        // ItemDetails.
        router.navigateTo(
            screens.toProductDetailsScreen(
                articul = articul,
                productId = id,
                source = PageType.ItemDetails,
                retailType = retailType,
                pinSource = pinSource,
                blockName = blockName,
                markupId = markupId
            )
        )
    }

    fun trackBedClick(clickFrom: BedBase.BedBaseType) {
        // A missing product, popup or item list counts as WITHOUT_GOODS, the same as an empty
        // list.
        val type =
            if (product?.suitableProductsPopup?.items.isNullOrEmpty())
                BedBase.BedBasePopupType.WITHOUT_GOODS
            else
                BedBase.BedBasePopupType.WITH_GOODS

        // Three popup items give 3; any null along the chain gives 0.
        val goodsAmount = product?.suitableProductsPopup?.items?.size.intOrZero()

        analytics.trackBedBaseSelected(
            BedBase(
                clickFrom,
                type,
                goodsAmount
            )
        )
    }

    fun refreshFooter(
        inCartProgress: Boolean = false
    ) {
        // The footer mapper needs all three models, so the call does nothing if any is absent.
        if (product == null || mini == null || loyalty == null)
            return

        // The mapper may produce no state, in which case the current footer is left unchanged.
        val state = buttonsFooterMapper.createFooterState(
            product,
            mini,
            loyalty,
            inCartProgress
        ) ?: return

        viewState.updateFooter(state)
    }

    override fun onBackPressed() {
        router.exit()
    }

    /**
     * Collection of basket events starts before the request, so events emitted while
     * characteristics load are still handled.
     */
    override fun onFirstViewAttach() {
        initTrackers()
        getCharacteristics()
    }

    private fun getCharacteristics() {
        // A set with ksV2 true is queried by articul, a set with ksV2 false by product id, and a
        // product with no set by articul.
        val isKsV2 = product?.set?.ksV2.orFalse()
        val isSinglePosition = !isKsV2 && product?.set != null
        // A set is requested by product id, anything else by articul
        val productId = if (isSinglePosition) {
            // Here the set is non-null, so the product is too; a missing id becomes an empty
            // string rather than null.
            product?.productId.orEmpty()
        } else {
            null
        }
        val articul = if (isSinglePosition) {
            null
        } else {
            product?.articul
        }
        // The subscription is kept in compositeDisposable together with any file downloads.
        compositeDisposable += interactor
            .getProductAvailability(productId = productId, articul = articul)
            .doOnSubscribe {
                // The progress indicator appears on subscription and is hidden after either
                // success or error.
                viewState.showProgress()
            }
            .doAfterTerminate {
                viewState.hideProgress()
            }
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it, { msg ->
                        viewState.error(msg)
                    })
                },
                onSuccess = { specifications ->
                    viewState.updateCharacteristicsItemsKT3(
                        items = specifications.buildCharacteristicItems(
                            resourceManager
                        )
                    )
                    refreshFooter()
                }
            )
    }

    private fun handleBasketChange(data: AddToBasketClick) {
        // Events without a product response are ignored entirely.
        val productAdded = data.productResponse ?: return
        basketGlobalModel.map(productAdded.cart)
        // Emitted in presenterScope so other listeners of the shared basket model get the new
        // counts.
        presenterScope.launch {
            basketCountNotifier.emit(basketGlobalModel)
        }
        // Resetting to zero first means a product missing from the returned cart ends with
        // quantity 0; otherwise the first cart entry matching articul or id wins.
        product?.quantityInBasket = 0
        productAdded.cart.firstOrNull {
            it.articul == product?.articul || it.id == product?.productId
        }?.let {
            product?.quantityInBasket = it.quantity
        }
        // The footer reflects the new quantity before any popup or related view is shown.
        refreshFooter()
        product?.let { showSuitableOrRelated(it) }
    }

    private fun initTrackers() {
        presenterScope.launch {
            // This collection runs for the lifetime of presenterScope; retryFirstViewAttach does
            // not start a second one.
            addToBasketNotifier.flow.collect { handleBasketChange(it) }
        }
    }

    private fun showSuitableOrRelated(product: Product) {
        // The suitable popup takes priority; related products appear only if complect type is not
        // 3 and the A/B group is not the control group.
        if (product.suitableProductsPopup?.showPopup.orFalse())
            viewState.showSuitablePopup(product)
        else if (product.getComplectType() != 3 && prefs.getRelatedProductsAbTest().isNotControlGroup()) {
            viewState.showRelatedProductsView(product.toProductSmall())
        }
    }

    fun loadFile(url: String) {
        // Progress arrives through the subscriber, while the returned stream delivers the finished
        // file.
        compositeDisposable += interactor.downloadFile(
            url = url,
            header = "1234578901234",
            subscriber = object : Subscriber<Any> {
                override fun onSubscribe(s: Subscription) { }

                override fun onNext(value: Any?) {
                    // Any value that is not a ProgressEvent hides the progress indicator instead
                    // of updating it.
                    val event = value as? ProgressEvent
                    if (event != null) {
                        // A determinate value is shown only when the content length is known.
                        viewState.showDownloadProgress(
                            progress = event.progress,
                            showProgress = event.isContentLengthKnown()
                        )
                    } else {
                        viewState.hideDownloadProgress()
                    }
                    Timber.d("progressLoad: ${event?.progress}")
                }

                override fun onComplete() { }

                override fun onError(t: Throwable?) {
                    Timber.d("ERROR_PDF_DOWNLOAD: $t")
                    viewState.hideDownloadProgress()
                }
            }
        )
            .doOnSubscribe {
                // Progress starts at 10 as soon as the download is subscribed.
                viewState.showDownloadProgress(progress = 10, showProgress = true)
            }
            .doAfterTerminate {
                viewState.hideDownloadProgress()
            }
            .subscribe(
                { file ->
                    file?.let { viewState.openFile(it) }
                },
                {
                    // The message is shown and the download indicator is hidden inside the
                    // handler's callback.
                    errorHandler.handleError(it, { msg ->
                        viewState.error(msg)
                        viewState.hideDownloadProgress()
                    })
                }
            )
    }

    private companion object
}
