/*
 * Runs the instructions screen for one product: it keeps the product, price and loyalty data from
 * the first setup action, loads specifications off the main thread and publishes Content or Error
 * through the MVI delegate. An init-time collector listens for add-to-basket results, updates the
 * shared basket model, recomputes the product's basket quantity and rebuilds the footer. File
 * downloads follow a two-step flow, where the click stores the URL and asks the view for
 * permissions, and the permission result either downloads with progress side effects or opens the
 * URL in a browser. SetupProductArgsData must arrive before the other actions, since most handlers
 * do nothing while the product is null.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.nested.instructions

import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.Router

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.catalog.product.characteristics.CharacteristicsInteractor
import ru.telbevia.app.domain.useCase.catalog.product.instructions.GetProductSpecificationsUseCase
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvi.MVI
import ru.telbevia.app.presentation.mvi.create
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.ButtonsFooterMapper
import ru.telbevia.app.presentation.mvvm.catalog.product.details.getComplectType
import ru.telbevia.app.presentation.mvvm.catalog.product.details.toProductSmall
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
import ru.telbevia.domain.models.presentation.datanotifier.CartTrackingModel
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

import timber.log.Timber

/**
 * All UI input comes through handleAction, and all output is the state and sideEffects flows that
 * the view observes; both flows are forwarded to mviDelegate.
 */
class InstructionsViewModel(
    private val analytics: Analytics,
    private val errorHandler: UiErrorHandler,
    private val screenMapper: InstructionsStateMapper,
    private val getSpecificationsUseCase: GetProductSpecificationsUseCase,
    private val interactor: CharacteristicsInteractor,
    private val basketGlobalModel: BasketGlobalModel,
    private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
    private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
    private val prefs: PreferenceStorage,
    private val buttonsFooterMapper: ButtonsFooterMapper,
    private val router: Router,
    private val screens: Screens
) : ViewModel(), MVI<InstructionsContract.ScreenState, InstructionsContract.Action, InstructionsContract.SideEffect> {

    /**
     * Shared by the basket collector and the action handlers; it stays null until
     * SetupProductArgsData, and the handlers that need it return early until then.
     */
    private var product: Product? = null
    /**
     * Needed with loyalty to build content and footers; if either is null, fetchInstructions
     * leaves the loading state in place and footer rebuilds are skipped.
     */
    private var miniPrice: MiniKt? = null
    private var loyalty: Loyalty? = null
    private var retailRocketType: RetailRocketType? = null
    /**
     * Carries the URL from OnDownloadFileClick to OnPermissionRequestResult; a result that arrives
     * before any click is ignored.
     */
    private var fileUrl: String? = null
    /**
     * Starts in the mapper's loading state, which is shown until specifications load or an error
     * replaces it.
     */
    private val mviDelegate = create<InstructionsContract.ScreenState, InstructionsContract.Action, InstructionsContract.SideEffect>(
        screenMapper.loadingState()
    )
    /**
     * Holds download subscriptions so onCleared can dispose them; if no download ever ran, the
     * first access in onCleared creates it only to dispose it.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Passed to the interactor as the progress sink for downloads; it only turns progress values
     * into show or hide side effects and ignores subscription and completion.
     */
    private val progressTracker = object : Subscriber<Any> {
        override fun onSubscribe(s: Subscription) {}
        override fun onNext(value: Any?) {
            // Any value that is not a ProgressEvent, including null, hides the progress indicator
            // instead of updating it.
            val t = value as? ProgressEvent
            if (t != null) {
                viewModelScope.emitSideEffect(
                    InstructionsContract.SideEffect.ShowDownloadProgress(
                        progress = t.progress,
                        isAvailable = t.isContentLengthKnown()
                    )
                )
            } else {
                viewModelScope.emitSideEffect(InstructionsContract.SideEffect.HideDownloadProgress)
            }
            Timber.d("progressLoad: ${t?.progress}")
        }

        // Only hides the indicator; the error state comes from the error branch of the download
        // subscription.
        override fun onError(t: Throwable?) {
            Timber.d("ERROR_PDF_DOWNLOAD: $t")
            viewModelScope.emitSideEffect(InstructionsContract.SideEffect.HideDownloadProgress)
        }

        override fun onComplete() {}
    }

    init {
        // The collection runs for the whole lifetime of viewModelScope and handles every
        // add-to-basket event, including events for other products.
        viewModelScope.launch {
            addToBasketNotifier.flow.collect {
                // Events without a product response carry no cart and are skipped entirely.
                val response = it.productResponse ?: return@collect
                // The shared basket model is refreshed from the response cart and then broadcast,
                // so other screens can update their counters.
                basketGlobalModel.map(response.cart)
                basketCountNotifier.emit(basketGlobalModel)
                // Reset first so that a product missing from the returned cart shows 0 rather than
                // a stale count.
                product?.quantityInBasket = 0
                var currentCart: CartTrackingModel.Cart? = null
                for (cart in response.cart) {
                    // Either the articul or the id may match, and the first matching cart line
                    // wins; for example, a cart line with this product's articul and quantity 2
                    // sets quantityInBasket to 2.
                    if (cart.articul == product?.articul || cart.id == product?.productId) {
                        currentCart = cart
                        break
                    }
                }
                if (currentCart != null) product?.quantityInBasket = currentCart.quantity

                (state.value as? InstructionsContract.ScreenState.Content)?.let { content: InstructionsContract.ScreenState.Content ->
                    product?.let { product: Product ->
                        miniPrice?.let { miniKt: MiniKt ->
                            loyalty?.let { loyalty: Loyalty ->
                                updateState {
                                    // Only the footer of the current Content is replaced, and only
                                    // when the state is Content and product, miniPrice and loyalty
                                    // are all set; otherwise the event changes nothing on screen.
                                    content.copy(
                                        footerState = screenMapper.buildFooter(
                                            product = product,
                                            miniKt = miniKt,
                                            loyalty = loyalty
                                        )
                                    )
                                }
                                // After the footer update, the suitable-products dialog or the
                                // related-products view may be offered.
                                showSuitableOrRelatedProducts()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the arguments before fetching, because fetchInstructions reads these fields and
     * returns without doing anything while product is null.
     */
    private fun setupProductArgs(action: InstructionsContract.Action.SetupProductArgsData) {
        product = action.product
        retailRocketType = action.retailRocketType
        miniPrice = action.miniKt
        loyalty = action.loyalty
        fetchInstructions()
    }

    private fun openCart() {
        analytics.trackCartClick()
        viewModelScope.emitSideEffect(InstructionsContract.SideEffect.ToCart)
    }

    /**
     * Navigation goes through the router directly rather than a side effect, with ItemInstructions
     * recorded as the source page.
     */
    private fun openProduct(action: InstructionsContract.Action.ToProduct) {
        router.navigateTo(
            screens.toProductDetailsScreen(
                productId = action.id,
                blockName = action.blockName,
                source = PageType.ItemInstructions,
                retailType = action.retailType,
                pinSource = action.pinSource,
                articul = action.articul
            )
        )
    }

    private fun trackShowSuitableDialog(action: InstructionsContract.Action.TrackShowSuitableDialog) {
        // WITH_GOODS only when the popup item list exists and is not empty; a null product, popup
        // or list gives WITHOUT_GOODS.
        val som = if (product?.suitableProductsPopup?.items?.isEmpty() == false) {
            BedBase.BedBasePopupType.WITH_GOODS
        } else {
            BedBase.BedBasePopupType.WITHOUT_GOODS
        }
        analytics.trackBedBaseSelected(
            BedBase(
                type = action.clickFrom,
                popupType = som,
                goodsAmount = product?.suitableProductsPopup?.items?.size.intOrZero()
            )
        )
    }

    /**
     * Same guard as the basket collector, but the footer is built by buttonsFooterMapper and
     * carries the in-cart progress flag from the action.
     */
    private fun updateFooter(action: InstructionsContract.Action.UpdateFooter) {
        (state.value as? InstructionsContract.ScreenState.Content)?.let { content: InstructionsContract.ScreenState.Content ->
            product?.let { product: Product ->
                miniPrice?.let { miniKt: MiniKt ->
                    loyalty?.let { loyalty: Loyalty ->
                        updateState {
                            content.copy(
                                footerState = buttonsFooterMapper.createFooterState(
                                    product = product,
                                    miniKt = miniKt,
                                    loyalty = loyalty,
                                    inCartProgress = action.inCartProgress
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun fetchInstructions() {
        val product = product ?: return
        // Chooses the lookup key: a product with no set, or with a set whose ksV2 is true, is
        // queried by articul and sends a null productId; otherwise it is queried by productId and
        // sends a null articul.
        val byArticul = product.set?.ksV2.orFalse() || product.set == null
        val handler =
            CoroutineExceptionHandler { coroutineContext: CoroutineContext, exception: Throwable ->
                viewModelScope.launch(context = Dispatchers.Main) {
                    errorHandler.handleError(
                        throwable = exception,
                        onError = { error: String ->
                            updateState { _ ->
                                InstructionsContract.ScreenState.Error(
                                    message = error
                                )
                            }
                        }
                    )

                }
            }
        // Runs on the IO dispatcher with the handler above; the fields are read again inside the
        // coroutine, and if any is null it returns without touching the state.
        viewModelScope.launch(context = handler + Dispatchers.IO) content@{
            val currentProduct = this@InstructionsViewModel.product ?: return@content
            val miniPrice = miniPrice ?: return@content
            val loyalty = loyalty ?: return@content
            getSpecificationsUseCase.getSpecifications(
                articul = currentProduct.articul.takeIf { byArticul },
                productId = currentProduct.productId.takeIf { !byArticul }
            ).also { specifications ->
                updateState {
                    // The whole state is replaced by freshly mapped content, so an earlier footer
                    // or error is discarded; OnRecaptchaApp reuses this path to retry.
                    screenMapper.toContent(
                        product = product,
                        miniKt = miniPrice,
                        loyalty = loyalty,
                        specifications = specifications
                    )
                }
            }
        }
    }

    private fun showSuitableOrRelatedProducts() {
        val product = product ?: return
        // The suitable-products dialog takes priority; the related-products view is only
        // considered when the popup is not requested.
        if (product.suitableProductsPopup?.showPopup.orFalse()) {
            viewModelScope.emitSideEffect(
                InstructionsContract.SideEffect.ShowSuitableDialog(
                    product = product
                )
            )
        } else if (product.getComplectType() != 3 && prefs.getRelatedProductsAbTest().isNotControlGroup()) {
            // Requires a complect type other than 3 and a related-products A/B value outside the
            // control group.
            viewModelScope.emitSideEffect(
                InstructionsContract.SideEffect.ShowRelatedProductsView(
                    product = product.toProductSmall()
                )
            )
        }
    }

    /**
     * Tracks the click only when a product is present; a missing discount data or manager phone
     * produces an empty phone string.
     */
    private fun callManager() {
        val product = product ?: return
        analytics.trackCallManagerClick()
        viewModelScope.emitSideEffect(
            InstructionsContract.SideEffect.CallManager(
                managerPhone = product.discountData?.managerPhone.orEmpty()
            )
        )
    }

    /**
     * Only emits a side effect; the view performs the actual basket change.
     */
    private fun changeQuantityInBasket(action: InstructionsContract.Action.ChangeProductQuantityInBasket) {
        val product = product ?: return
        viewModelScope.emitSideEffect(
            InstructionsContract.SideEffect.ChangeProductQuantityInBasket(
                increaseQuantity = action.increaseQuantity,
                product = product
            )
        )
    }

    /**
     * The download does not start here; the view requests permissions and reports back with
     * OnPermissionRequestResult.
     */
    private fun onDownloadFileClick(action: InstructionsContract.Action.OnDownloadFileClick) {
        fileUrl = action.url
        viewModelScope.emitSideEffect(InstructionsContract.SideEffect.RequestPermissions)
    }

    private fun onPermissionRequestResult(action: InstructionsContract.Action.OnPermissionRequestResult) {
        val fileUrl = fileUrl ?: return
        // Granted permission downloads inside the app; denial falls back to opening the same URL
        // in a browser.
        if (action.isGranted) {
            // Progress values go to progressTracker, while the returned stream delivers the file
            // itself.
            interactor.downloadFile(
                url = fileUrl,
                header = "1234578901234",
                subscriber = progressTracker
            ).doOnSubscribe { _: Disposable? ->
                viewModelScope.emitSideEffect(
                    InstructionsContract.SideEffect.ShowDownloadProgress(progress = 10, isAvailable = true)
                )
            }
                .doAfterTerminate { viewModelScope.emitSideEffect(InstructionsContract.SideEffect.HideDownloadProgress) }
                .subscribe(
                    { file ->
                        file?.let {
                            // A null file ends the download without opening anything; the
                            // indicator is still hidden by doAfterTerminate.
                            viewModelScope.emitSideEffect(
                                InstructionsContract.SideEffect.OpenFile(file = it)
                            )
                        }
                    },
                    { errorHandler.handleError(throwable = it, onError = { error: String ->
                        viewModelScope.emitSideEffect(InstructionsContract.SideEffect.HideDownloadProgress)
                        updateState { _ -> InstructionsContract.ScreenState.Error(message = error) }
                    }) }
                ).addTo(compositeDisposable)
        } else {
            // The browser fallback needs no subscription, so nothing is added to
            // compositeDisposable.
            viewModelScope.emitSideEffect(
                InstructionsContract.SideEffect.OpenFileInBrowser(
                    url = fileUrl
                )
            )
        }
    }

    /**
     * Does nothing until a product has been set.
     */
    private fun recordFormConsultation() {
        product?.let { product: Product ->
            viewModelScope.emitSideEffect(
                InstructionsContract.SideEffect.RecordFormConsultation(
                    product = product
                )
            )
        }
    }

    /**
     * The delegate's emitSideEffect is an extension on CoroutineScope, so with(mviDelegate) is
     * needed to call it with the caller's scope as receiver.
     */
    override fun CoroutineScope.emitSideEffect(
        effect: InstructionsContract.SideEffect
    ) {
        with(mviDelegate) { this@emitSideEffect.emitSideEffect(effect) }
    }

    /**
     * The when is exhaustive over the actions listed; OnRecaptchaApp repeats the specification
     * fetch and Exit pops the router's back stack.
     */
    fun handleAction(uiAction: InstructionsContract.Action) {
        when (uiAction) {
            is InstructionsContract.Action.SetupProductArgsData -> setupProductArgs(uiAction)
            is InstructionsContract.Action.ToProduct -> openProduct(action = uiAction)
            is InstructionsContract.Action.OnRecaptchaApp -> fetchInstructions()
            is InstructionsContract.Action.TrackShowSuitableDialog -> trackShowSuitableDialog(action = uiAction)
            is InstructionsContract.Action.Exit -> router.exit()
            is InstructionsContract.Action.CallManager -> callManager()
            is InstructionsContract.Action.RecordFormConsultation -> recordFormConsultation()
            is InstructionsContract.Action.ToCart -> openCart()
            is InstructionsContract.Action.ChangeProductQuantityInBasket -> changeQuantityInBasket(action = uiAction)
            is InstructionsContract.Action.OnDownloadFileClick -> onDownloadFileClick(action = uiAction)
            is InstructionsContract.Action.OnPermissionRequestResult -> onPermissionRequestResult(action = uiAction)
            is InstructionsContract.Action.UpdateFooter -> updateFooter(action = uiAction)
        }
    }

    /**
     * State, updates and side effects all forward to mviDelegate, so it alone holds the screen
     * state.
     */
    override val state: StateFlow<InstructionsContract.ScreenState>
        get() = mviDelegate.state

    override fun updateState(reducer: (screenState: InstructionsContract.ScreenState) -> InstructionsContract.ScreenState) {
        mviDelegate.updateState(reducer)
    }

    override val sideEffects: Flow<InstructionsContract.SideEffect>
        get() = mviDelegate.sideEffects

    /**
     * Disposing first stops any running download before the ViewModel's scope is cancelled.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Hands the same dependencies to each new InstructionsViewModel it creates.
     */
    class InstructionsViewModelFactory(
        private val analytics: Analytics,
        private val errorHandler: UiErrorHandler,
        private val screenMapper: InstructionsStateMapper,
        private val getSpecificationsUseCase: GetProductSpecificationsUseCase,
        private val interactor: CharacteristicsInteractor,
        private val basketGlobalModel: BasketGlobalModel,
        private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
        private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
        private val prefs: PreferenceStorage,
        private val buttonsFooterMapper: ButtonsFooterMapper,
        private val router: Router,
        private val screens: Screens
    ) : AbstractSavedStateViewModelFactory() {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Any other ViewModel class fails with IllegalArgumentException before construction,
            // which makes the unchecked cast below hold.
            require(modelClass == InstructionsViewModel::class.java)
            return InstructionsViewModel(
                analytics = analytics,
                errorHandler = errorHandler,
                screenMapper = screenMapper,
                getSpecificationsUseCase = getSpecificationsUseCase,
                interactor = interactor,
                basketGlobalModel = basketGlobalModel,
                addToBasketNotifier = addToBasketNotifier,
                basketCountNotifier = basketCountNotifier,
                prefs = prefs,
                buttonsFooterMapper = buttonsFooterMapper,
                router = router,
                screens = screens
            ) as T
        }

        /**
         * Holds the dependency set and creates a new InstructionsViewModelFactory on each build
         * call.
         */
        class Factory(
            private val analytics: Analytics,
            private val errorHandler: UiErrorHandler,
            private val screenMapper: InstructionsStateMapper,
            private val getSpecificationsUseCase: GetProductSpecificationsUseCase,
            private val interactor: CharacteristicsInteractor,
            private val basketGlobalModel: BasketGlobalModel,
            private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
            private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
            private val prefs: PreferenceStorage,
            private val buttonsFooterMapper: ButtonsFooterMapper,
            private val router: Router,
            private val screens: Screens
        ) {

            fun build(): InstructionsViewModelFactory {
                return InstructionsViewModelFactory(
                    analytics = analytics,
                    errorHandler = errorHandler,
                    screenMapper = screenMapper,
                    getSpecificationsUseCase = getSpecificationsUseCase,
                    interactor = interactor,
                    basketGlobalModel = basketGlobalModel,
                    addToBasketNotifier = addToBasketNotifier,
                    basketCountNotifier = basketCountNotifier,
                    prefs = prefs,
                    buttonsFooterMapper = buttonsFooterMapper,
                    router = router,
                    screens = screens
                )
            }
        }
    }

    companion object
}
