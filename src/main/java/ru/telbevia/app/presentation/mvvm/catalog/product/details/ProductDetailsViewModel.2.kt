package ru.telbevia.app.presentation.mvvm.catalog.product.details

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.catalog.product.details.DeliveryModel
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor
import ru.telbevia.app.domain.useCase.catalog.product.details.AddProductToViewedUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.SyncProductWithPromoFlagsUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAllCollectionRecBlockUseCase
import ru.telbevia.app.domain.useCase.location.ChangeLocationUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvp.catalog.productdetails.articulOrId
import ru.telbevia.app.presentation.mvvm.BaseViewModel
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddItemFromRecBlockClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddMainItemClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnArOpened
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCallManagerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.ToBasketFromRelatedDialogClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.CallPhone
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowArOnboardingPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowRelatedProductsPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowSuitablePopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.SyncPermission
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ToBasket
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem
import ru.telbevia.core_ui.isNotControlGroup
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens
import ru.telbevia.services.remoteconfig.FeatureObserver

class ProductDetailsViewModel(
    private val args: ProductDetailsArgs,
    private val dispatchers: DispatcherProvider,
    private val errorHandler: UiErrorHandler,
    private val router: Router,
    private val preferenceStorage: PreferenceStorage,
    private val analytics: Analytics,
    private val resourceManager: ResourceManager,
    private val interactor: ProductDetailsInteractor,
    private val cityChangeModelNotifier: SharedDataNotifier,
    private val changeLocationUseCase: ChangeLocationUseCase,
    private val deeplinkService: DeeplinkService,
    private val syncProductWithPromoFlagsUseCase: SyncProductWithPromoFlagsUseCase,
    private val getAllCollectionRecBlockUseCase: GetAllCollectionRecBlockUseCase,
    private val addProductToViewedUseCase: AddProductToViewedUseCase,
    private val featureObserver: FeatureObserver,
    private val screenMapper: ProductDetailsScreenMapper,
    private val screens: Screens,
    private val mutableState: MutableStateFlow<ProductDetailsState.Content?>,
    private val state: StateFlow<ProductDetailsState.Content?>
) : BaseViewModel() {

    private val linkRouterHelper by lazy { LinkRouterHelper(router, args.isArShowcases, deeplinkService) }

    private var product: Product? = null
    private var miniPrice: MiniKt? = null
    private var loyalty: Loyalty? = null
    private var deliveryModel: DeliveryModel? = null

    private val flagsHelper by lazy { FlagsHelper(interactor, analytics) }

    /**
     * Only changes to the SYNC_CONTACTS key are acted on, and every other key is ignored.
     */
    private val preferenceListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            when (key) {
                PreferenceStorage.SYNC_CONTACTS -> {
                    emitSideEffect(SyncPermission)
                }
            }
        }
    }

    private fun initTrackers() {
        // Each notifier is collected in its own coroutine, so a slow handler on one flow does not
        // block the others. All three stop when viewModelScope is cleared.
        viewModelScope.launch {
            sharedDataNotifier.flow.collect(::onFavoritesClick)
        }
        viewModelScope.launch {
            productNotifier.flow.collect(::onAddToBasketClick)
        }
        viewModelScope.launch {
            catalogNotifier.flow.collect(::onCityChanged)
        }
        preferenceStorage.registerPreferenceListener(preferenceListener)
    }

    private fun onArOpened(action: OnArOpened) {
        analytics.trackArOpened(product.toTrackOpenAr())
        flagsHelper.setArActivityOpen(true)
    }

    private fun showArOnboarding() {
        analytics.trackPageView(PageType.ArInstructions, false)
        // The onboarding is recorded as shown as soon as it is requested, before the popup side
        // effect is emitted.
        preferenceStorage.isArOnboardShown = true
        // The popup receives true when push is not yet registered.
        emitSideEffect(ShowArOnboardingPopup(!preferenceStorage.isPushRegistered()))
    }

    /**
     * This compares the item's articulOrId with the screen product's articulOrProductId. While
     * product is null, the right side is null.
     */
    private fun ProductSmall.isCurrentProduct(): Boolean =
        articulOrId() == product?.articulOrProductId()

    private fun showSuitableProductsPopup(product: Product) {
        // this.product is the product on screen, and the parameter is the product being added. A
        // match in the on-screen product's suitable list forces the popup even when showPopup is
        // false.
        val badge = this.product?.suitableProductsPopup?.items?.firstOrNull { it.articul == product.articul }
        val isPopupShown = product.suitableProductsPopup?.showPopup.orFalse() || badge != null
        if (isPopupShown) {
            // A null or empty item list on the added product counts as WITHOUT_GOODS, and its size
            // is reported as 0.
            val type = if (product.suitableProductsPopup?.items.isNullOrEmpty())
                BedBase.BedBasePopupType.WITHOUT_GOODS
            else
                BedBase.BedBasePopupType.WITH_GOODS
            analytics.trackBedBase(
                BedBase(
                    BedBase.BedBaseType.ADD_TO_CART,
                    type,
                    product.suitableProductsPopup?.items?.size.orZeroInt()
                )
            )
            emitSideEffect(ShowSuitablePopup(product, PageType.ItemDetails))
        } else {
            // Complect type 3 is excluded from the related products popup
            if (product.getComplectType() != 3 && isNotControlGroup(preferenceStorage.environment)) {
                val productSmall = product.toProductSmall()
                emitSideEffect(ShowRelatedProductsPopup(productSmall))
            }
        }
    }

    private fun isRetailRocketEnabled(type: RetailRocketType?): Boolean {
        return when (type) {
            RetailRocketType.LAYOUT_CART_A,
            RetailRocketType.LAYOUT_MATRAC_A,
            RetailRocketType.LAYOUT_FURNITURE_A,
            RetailRocketType.PDP_A -> {
                preferenceStorage.userEmail == "B"
            }
            RetailRocketType.LAYOUT_CART_B -> {
                preferenceStorage.cartId == "B"
            }
            else -> false
        }
    }

    private fun onToBasketFromRelatedDialogClick(action: ToBasketFromRelatedDialogClick) {
        emitSideEffect(ToBasket)
    }

    private fun isMainHost() = preferenceStorage.secureKey == "shop.example"

    private fun updateFavoriteStatusNewRedesign(
        product: ProductSmall,
        newStatus: ProductItem.FavoriteStatus
    ) {
        // Items are matched by articulOrId, so every copy of the same product across rec blocks
        // gets the new favorite status.
        val isSameProduct = { item: ProductItem -> item.product.articulOrId() == product.articulOrId() }
        updateRecBlocks(
            predicate = { item: ProductItem -> isSameProduct(item) },
            update = { item: ProductItem ->
                if (isSameProduct(item)) item.copy(favoriteStatus = newStatus) else item
            }
        )
    }

    private fun onAddItemFromRecBlockClickAction(action: OnAddItemFromRecBlockClick) {
        // The handler may be invoked off the main thread, so error handling is relaunched on Main
        // before it touches state or side effects.
        val handler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                onAddItemFromRecBlockError(action, throwable)
            }
        }
        // The add runs on the IO dispatcher. A failure goes to the handler above rather than
        // crashing, and because viewModelScope is supervised, it does not cancel the screen's
        // other coroutines.
        viewModelScope.launch(handler + dispatchers.io) {
            addItemFromRecBlock(action)
        }
    }

    private fun updateFavoriteStatusOldDesign(
        product: ProductSmall,
        newStatus: ProductItem.FavoriteStatus
    ) {
        // A block is rebuilt only if it contains the product, and within it only the matching
        // items are copied with the new status.
        val isSameProduct = { item: ProductItem -> item.product.articulOrId() == product.articulOrId() }
        updateRecBlock(
            predicate = { block -> (block as ProductCollectionBlockItem).items.any(isSameProduct) },
            update = { block ->
                (block as ProductCollectionBlockItem).copy(
                    items = block.items.map { if (isSameProduct(it)) it.copy(favoriteStatus = newStatus) else it }
                )
            }
        )
    }

    private fun onAddMainItemClick(action: OnAddMainItemClick) {
        // Before the product has loaded this does nothing. Otherwise the main item reuses the rec
        // block add flow, tagged with the "button" source.
        product?.let {
            onAddItemFromRecBlockClickAction(
                OnAddItemFromRecBlockClick(
                    item = it.toProductSmall(),
                    isAdd = action.isAdd,
                    retailType = args.retailType,
                    retailSource = "button",
                    markupId = args.markupId
                )
            )
        }
    }

    /**
     * Only ProductCollectionBlockItem entries are tested or updated, and the default predicate
     * matches every such block. The predicate is evaluated twice per item, so it must be free of
     * side effects. Nothing is written while contentState is null.
     */
    private fun updateRecBlock(predicate: (Diffable) -> Boolean = { true }, update: (Diffable) -> Diffable) {
        contentState?.let { currentState ->
            val hasMatches = currentState.body.any { item ->
                item is ProductCollectionBlockItem && predicate(item)
            }
            val newState = if (hasMatches) {
                currentState.copy(
                    body = currentState.body.map { item ->
                        if (item is ProductCollectionBlockItem && predicate(item)) {
                            update(item)
                        } else {
                            item
                        }
                    }
                )
            } else {
                currentState
            }
            // The unchanged state is assigned when nothing matched, but MutableStateFlow ignores a
            // value equal to the current one, so collectors see no emission.
            mutableState.value = newState
        }
    }

    private fun onCallManagerClick(action: OnCallManagerClick) {
        // Without a manager phone, neither the click tracking nor the call side effect happens.
        product?.discountData?.managerPhone?.let {
            analytics.trackCallManagerClick()
            emitSideEffect(CallPhone(it))
        }
    }
}
