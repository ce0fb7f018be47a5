/*
 * Drives the product card screen. It loads the product, switching to a replacement product when
 * the price lookup names one. It then fills the recommendation blocks, the review summary, reviews
 * and questions, and delivery into one ProductDetailsState, which the fragment observes through
 * state; one-shot events go out through a buffered channel read by sideEffects(). handleAction
 * receives every user event and either handles it here, forwards it to ProductDetailsRouter, or
 * turns it into a popup side effect through PopupHelper. The cached product, miniPrice, loyalty
 * and deliveryModel fields are shared by all handlers, and the router and helper objects are
 * rebuilt from them on every access, so those actions do nothing until loading has filled them.
 * Most state edits apply only while the state is Content. Cart, favourite and city changes made
 * elsewhere arrive through three SharedDataNotifier collectors, which init starts before the first
 * load.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.OpenDeeplink
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowWarning
import ru.telbevia.app.presentation.mvp.catalog.productdetails.toAddToCart
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowSelectLocationPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowSnackFavoriteStatusChanged
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.global.enums.ArSupportedDeviceType
import ru.telbevia.app.domain.useCase.catalog.product.details.ChangeCartUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.GetLoyaltyUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.GetMiniKtUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetSummaryUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.VoteFeedbackUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAllCollectionRecBlockUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetAppropriateRecBlockUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetRRRecBlockUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.GetRecBlockUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.SyncFavoritesAndQuantityForMainProductUseCase
import ru.telbevia.app.domain.useCase.catalog.recblocks.SyncFavoritesAndQuantityUseCase
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase
import ru.telbevia.app.domain.useCase.location.ChangeLocationUseCase
import ru.telbevia.app.domain.useCase.location.GetLocationsMainUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvvm.BaseViewModel
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSwitchFeedbackTabClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnToCartClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnVoteReviewClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowArAdvertisingOnboardingPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowRelatedProductsPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.SwitchTabToCart
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductDeliveryBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.extension.launchSafe
import ru.telbevia.app.presentation.utills.extension.isNullOrZero
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem
import ru.telbevia.core_ui.getLandingPath
import ru.telbevia.core_ui.isNotControlGroup
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick
import ru.telbevia.domain.models.presentation.datanotifier.CityChangeModel
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick
import ru.telbevia.localstorage_api.PreferenceStorage
import kotlinx.coroutines.flow.StateFlow
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.domain.screens.catalog.product.details.DeliveryModel
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor
import ru.telbevia.app.domain.useCase.catalog.product.details.AddProductToViewedUseCase
import ru.telbevia.app.domain.useCase.catalog.product.details.SyncProductWithPromoFlagsUseCase
import ru.telbevia.app.presentation.mvp.catalog.productdetails.articulOrId
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddItemFromRecBlockClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddMainItemClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnArOpened
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCallManagerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.ToBasketFromRelatedDialogClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.CallPhone
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowArOnboardingPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowSuitablePopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.SyncPermission
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ToBasket
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.navigation_api.Screens
import ru.telbevia.services.remoteconfig.FeatureObserver
import ru.telbevia.app.R
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetProductQuestionsUseCase
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCertificateDocumentClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnChangeSetBlockExpandedState
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCheckArCameraPermissionResult
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCloseArInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnConfirmLocationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCopyArticulClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnDeliveryLocationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezoneConnectClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezonePermissionsAgreed
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezonePermissionsDisagreed
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnFeedbackByColorClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.CheckPermissionForEyezone
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.CopyArticul
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.HideEyezoneStreamButton
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.LaunchAr
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ScrollToItemByType
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowEyezone
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowEyezoneStreamButton
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowGeoPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowToastWithResId
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductSetBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockMapper
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.toSmallProductItems
import ru.telbevia.app.domain.useCase.catalog.product.details.GetDeliveryDataUseCase
import ru.telbevia.app.domain.useCase.catalog.product.feedback.GetProductReviewsUseCase
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnChangeFavoriteStatusClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnInformerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnLickFromBnplClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnLickFromMiniBannerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnLickFromTagDetailsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnLinkClickFromSpecialProperty
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnMainProductFavoriteClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnOpenArError
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnOtherProductVariantClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPageVisit
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPreviewArClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductImageClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnQuizClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnResume
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnReviewsCountClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnScreenScroll
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.CheckArCameraPermission
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowAddReviewPopup
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowImageSlider
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.SideEffect
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductEyezoneItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductFeedbackBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductFeedbackSummaryBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductInformerBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductPromosBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.ProductDeliveryBlockItemMapper
import ru.telbevia.core_ui.designcomponents.incartovalbutton.InCartOvalButton
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx2.await
import ru.telbevia.app.domain.global.enums.FeedbackFilterType
import ru.telbevia.app.domain.useCase.catalog.product.details.GetProductUseCase
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnScrollToQuestionsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnScrollToReviewsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSearchCleared
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSearchClick
import ru.telbevia.services.remoteconfig.Feature
import kotlinx.coroutines.flow.Flow
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSelectLocationCLick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnServiceClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShareClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowArInstructionsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowCertificateDocumentsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSwipeProductImage
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.Share
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowProductCertificatesPopup
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddQuestionClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddReviewClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAllAttributesClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAllQuestionsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAllReviewsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAnswerReplyClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnArInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnBackPressed
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnCategoryClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnContinueAddReviewClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnDeliveryInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnEyezoneInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnMattressHardnessClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnMiniBannerClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPersonalPriceClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPreview360Click
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnPreviewVideoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRecordFormConsultationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRelatedProductClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnRelationClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnReviewReplyClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnServicesInfoClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowAdditionalItemsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowMoreAnswersClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowRoomsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSimilarProductsClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSpecialPropertyClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnSwipeUserImage
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnTagClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnYTPHintClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.ToBaseSetClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.ToFavoritesClickFromSnack
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.UiAction
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.PersonalPriceBlock
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.RelationType
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ru.telbevia.app.domain.useCase.catalog.product.promo.GetPromoRecommendUseCase

/**
 * Screen state holder for product details. The product, miniPrice and loyalty fields below feed
 * the footer, favourite and popup updates.
 * Screen state for product details. It starts as Loading, and getProduct sets it back to Loading
 * on every call.
 * Holds the product screen state. Actions that need the product read the cached product field
 * rather than the state.
 * The screen's ViewModel receives every collaborator through its constructor, so it has to be
 * built by ProductDetailsViewModelFactory instead of the default provider factory. The four
 * SharedDataNotifier parameters share one type, so callers passing them by position must keep this
 * order. screens has no val, so it can be read only in property initializers and init blocks,
 * never from methods.
 * All dependencies come in through the constructor, so the default no-argument ViewModelProvider
 * factory cannot create this class. ProductDetailsViewModelFactory must be used instead. Four
 * parameters share the type SharedDataNotifier: addToBasketTracker, basketCountNotifier,
 * favoritesNotifier and cityChangeModelNotifier. If two of them are swapped at a call site, the
 * code still compiles but the notifiers are wired to the wrong events, so keep their order
 * identical in every list that forwards them. The order of getRRRecBlockUseCase,
 * getAppropriateRecBlockUseCase and screenMapper here differs from the factory lists. Their types
 * differ, so a misplaced argument fails to compile rather than going unnoticed.
 */
class ProductDetailsViewModel(
    private val args: ProductDetailsArgs,
    private val dispatchers: DispatcherProvider,
    private val errorHandler: UiErrorHandler,
    private val router: Router,
    private val preferenceStorage: PreferenceStorage,
    private val analytics: Analytics,
    private val resourceManager: ResourceManager,
    private val interactor: ProductDetailsInteractor,
    private val basketGlobalModel: BasketGlobalModel,
    private val addToBasketTracker: SharedDataNotifier<AddToBasketClick>,
    private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
    private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
    private val cityChangeModelNotifier: SharedDataNotifier<CityChangeModel>,
    private val changeLocationUseCase: ChangeLocationUseCase,
    private val getLocationsMainUseCase: GetLocationsMainUseCase,
    private val getUniversalLinkUseCase: GetUniversalLinkUseCase,
    private val voteFeedbackUseCase: VoteFeedbackUseCase,
    private val deeplinkService: DeeplinkService,
    private val getProductUseCase: GetProductUseCase,
    private val syncProductWithPromoFlagsUseCase: SyncProductWithPromoFlagsUseCase,
    private val getDeliveryDataUseCase: GetDeliveryDataUseCase,
    private val getProductReviewsUseCase: GetProductReviewsUseCase,
    private val getProductQuestionsUseCase: GetProductQuestionsUseCase,
    private val getRecBlockUseCase: GetRecBlockUseCase,
    private val getAllCollectionRecBlockUseCase: GetAllCollectionRecBlockUseCase,
    private val getRRRecBlockUseCase: GetRRRecBlockUseCase,
    private val getAppropriateRecBlockUseCase: GetAppropriateRecBlockUseCase,
    private val changeCartUseCase: ChangeCartUseCase,
    private val syncFavoritesAndQuantityUseCase: SyncFavoritesAndQuantityUseCase,
    private val syncFavoritesAndQuantityForMainProductUseCase: SyncFavoritesAndQuantityForMainProductUseCase,
    private val getSummaryUseCase: GetSummaryUseCase,
    private val getLoyaltyUseCase: GetLoyaltyUseCase,
    private val getMiniKtUseCase: GetMiniKtUseCase,
    private val addProductToViewedUseCase: AddProductToViewedUseCase,
    private val featureObserver: FeatureObserver,
    private val screenMapper: ProductDetailsScreenMapper,
    private val screens: Screens,
) : BaseViewModel() {

    //data
    private val mutableState: MutableStateFlow<ProductDetailsState> =
        MutableStateFlow(ProductDetailsState.Loading)

    // Current product of the card. getProduct replaces it, getDeliveryData and getFeedbackData
    // replace it with copies, handleFavoritesClick copies it with a new favourite flag, and
    // handleBasketChange changes quantityInBasket on the same object in place. linkRouterHelper,
    // popupHelper and productRouter are derived from it, so while it is null, link, popup and
    // router actions are silently dropped.
    private var product: Product? = null

    // Price data for the shown product, set by getProduct and again by handleUpdateCity when the
    // city changes. handleBasketChange needs it to rebuild the footer, and productRouter returns
    // null while it is null.
    private var miniPrice: MiniKt? = null

    // Loyalty data, set only by getProduct. handleBasketChange skips the footer update without it,
    // productRouter needs it to be non-null, and popupHelper accepts it as null.
    private var loyalty: Loyalty? = null

    // Reloads the screen when the login state changes
    private val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when (key) {
                "PREF_IS_LOGGED" -> fetchData()
            }
        }

    //action handlers
    private fun handleBasketChange(data: AddToBasketClick) {
        // Without a product response nothing changes: no cart mapping, no footer update and no
        // popup.
        val prodRes = data.productResponse ?: return
        // The shared basket model is refreshed from the response cart first, so the emit below
        // publishes the updated model.
        basketGlobalModel.map(prodRes.cart)

        // emit suspends, so it runs in its own coroutine and this collector callback can go on at
        // once.
        viewModelScope.launch {
            basketCountNotifier.emit(basketGlobalModel)
        }

        // Clears the main product's cart progress that changeInCartBtnState turned on before the
        // cart call.
        getContentState()?.let {
            mutableState.value = screenMapper.withCartProgress(it, showInCartProgress = false)
        }

        // Обновляем количество продукта в корзине
        product?.quantityInBasket = 0
        // The cart item is matched by articul or by id, because either can identify the product.
        // Example: cart item articul "A1" with quantity 2, product articul "A1" gives
        // quantityInBasket 2; a cart without it leaves the 0 set just above.
        val cartItem = prodRes.cart.firstOrNull { filteritem ->
            filteritem.articul == product?.articul || filteritem.id == product?.productId
        }
        if (cartItem != null) {
            // quantity is written into the cached product object itself, so every later reader of
            // product sees the new count.
            cartItem.quantity.let { product?.quantityInBasket = it }
        }

        // From here on both the product and miniPrice are needed. If either is missing, the
        // handler returns before the footer update and also before any popup.
        val updatedProduct = product ?: return
        val price = miniPrice ?: return

        // Both a Content state and a loaded loyalty are required for the footer; otherwise the
        // footer keeps its old values, but the popup logic below still runs.
        val currentContent = getContentState()
        val loyalty = loyalty
        if (currentContent != null && loyalty != null) {
            // updateFooter gets the already updated product, so the footer shows the new cart
            // quantity.
            mutableState.value = screenMapper.updateFooter(
                product = updatedProduct,
                rates = price,
                loyalty = loyalty,
                currentState = currentContent
            )
        }

        // If the added product is the card's own product, the suitable products popup logic
        // decides. Otherwise a related products popup for the added product is shown, but only
        // outside the control A/B group. If addedProduct is null, the return inside the argument
        // ends the handler without a popup.
        if (data.addedProduct?.id == updatedProduct.productId) {
            showSuitableProductsPopup(product = updatedProduct)
        } else if (preferenceStorage.getRelatedProductsAbTest().isNotControlGroup()) {
            emitSideEffect(
                sideEffect = ShowRelatedProductsPopup(product = data.addedProduct ?: return)
            )
        }
    }

    private fun handleSwitchFeedbackTab(action: OnSwitchFeedbackTabClick) {
        // Null or zero picks "feedback", any other value picks "faq".
        val event = if (action.isReviewTab.isNullOrZero()) {
            "feedback"
        } else {
            "faq"
        }
        // Only analytics is sent; tab switching itself is not handled here.
        analytics.trackFeedbackTabSwitch(event)
    }

    private fun trackProductShown() {
        // Sent at most once per view model. handleScreenScroll calls this when a
        // ProductEyezoneItem is at the scrolled position.
        if (flagsHelper.sentViewEyezone) return
        // The flag is set before the product is read, so a first call with no product loaded uses
        // up the one chance and tracks nothing.
        flagsHelper.sentViewEyezone = true

        val productItemId = product?.articulOrProductId() ?: return
        analytics.trackProductView(productItemId)
    }

    private fun handleToCartClick(action: OnToCartClick) {
        // The action carries no data that is used; the fragment switches to the cart tab.
        emitSideEffect(SwitchTabToCart)
    }

    // Collects favoritesNotifier events but does not read the event itself. Every favourite flag
    // on the screen is recomputed from preferenceStorage.favoritesList, so one event brings both
    // rec block kinds and the main product in line with the stored list.
    private fun handleFavoritesClick(action: FavoritesClick) {
        // Nothing is updated until the screen shows Content and the product is loaded.
        var state = getContentState() ?: return
        val product = product ?: return

        val wishListIds = preferenceStorage.favoritesList

        // True when any non-null id is in the list; null ids are skipped. Example: list ["A"] with
        // ids (null, "A") gives true, with ids (null, "B") gives false.
        fun isAnyIdInList(list: List<String>, vararg ids: String?): Boolean {
            for (id in ids) {
                if (id != null && list.contains(id)) {
                    return true
                }
            }
            return false
        }

        // Old-design blocks: the flag is set from the list, and the favourites spinner that
        // updateFavoriteStatusOldDesign may have turned on is cleared.
        if (state.body.any { it is ProductCollectionBlockItem }) {
            state = state.copy(
                body = state.body.map { item ->
                    if (item is ProductCollectionBlockItem) {
                        val products = item.products?.map {
                            val addToFavorite =
                                isAnyIdInList(wishListIds, it.articul?.toString(), it.productId.toString())
                            it.copy(isFavorite = addToFavorite, isFavoritesProgressBarVisible = false)
                        }
                        item.copy(products = products)
                    } else {
                        item
                    }
                }
            )
        }

        // New-design blocks: both the data flag and favoriteStatus are set, and favoriteStatus is
        // only SELECTED or UNSELECTED, so any LOADING status is replaced.
        if (state.body.any { it is RecBlockDI }) {
            state = state.copy(
                body = state.body.map { item ->
                    if (item is RecBlockDI) {
                        val products = item.products?.map { recItem ->
                            val addToFavorite =
                                isAnyIdInList(wishListIds, recItem.data?.articul, recItem.data?.id)
                            recItem.copy(
                                data = recItem.data?.copy(favorites = addToFavorite),
                                favoriteStatus = if (addToFavorite) {
                                    ProductItem.FavoriteStatus.SELECTED
                                } else {
                                    ProductItem.FavoriteStatus.UNSELECTED
                                }
                            )
                        }
                        item.copy(products = products)
                    } else {
                        item
                    }
                }
            )
        }

        // The main product counts as a favourite if either its articul or its productId is stored.
        val isMainProductFavorite = isAnyIdInList(wishListIds, product.articul, product.productId)
        // The cached product is updated too, so later actions such as popups and routing see the
        // new flag.
        this.product = product.copy(isFavorite = isMainProductFavorite)

        // updateFavorite gets the state that already holds the rec block changes made above, so
        // none of them is lost.
        mutableState.value = screenMapper.updateFavorite(
            contentState = state,
            newStatus = isMainProductFavorite
        )
    }

    private fun onVoteReviewClick(action: OnVoteReviewClick) {
        // A vote before the product is loaded does nothing. The vote runs on IO, and a failure is
        // passed to errorHandler on Main.
        product?.let { product ->
            viewModelScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    viewModelScope.launch(Dispatchers.Main) {
                        errorHandler.handle(throwable)
                    }
                } + Dispatchers.IO
            ) {
                // A missing articul is sent as an empty string together with the productId.
                voteFeedbackUseCase.voteFeedback(action.commentId, product.articul.orEmpty(), product.productId, action.rate)
                // Analytics runs only after the vote call returned without throwing. A rate of -1
                // counts as negative, and every other value counts as positive.
                analytics.trackVote(
                    answer = if (action.rate == (-1).toByte()) EventValue.Vote.NEGATIVE else EventValue.Vote.POSITIVE,
                    type = action.from
                )
            }
        }
    }

    private fun showArOnboardingIfNeeded(product: Product) {
        val arImageHeaderUrl = product.imageHeader.previewAr

        // Shown only when the header has an AR preview, preferenceStorage.isArSupportedDevice equals the
        // SUPPORTED value, and isRefreshing is false.
        if (arImageHeaderUrl != null &&
            preferenceStorage.isArSupportedDevice == ArSupportedDeviceType.SUPPORTED.value &&
            !preferenceStorage.isArAdvertisingOnboardingShowed
        ) {
            preferenceStorage.isArAdvertisingOnboardingShowed = true

            analytics.trackPageView(PageType.ArAdvertisingOnboarding, false)

            emitSideEffect(ShowArAdvertisingOnboardingPopup(arImageHeaderUrl))
        }
    }

    //helpers
    private fun sendFirstVisitAnalytics() {
        // The summary show event is sent once per view model, the first time the summary block is
        // at the scrolled position.
        if (flagsHelper.sentSummaryShow) return
        flagsHelper.sentSummaryShow = true

        analytics.trackSummaryShow()
    }

    // A link with a landing path opens the landing screen directly. Any other link is resolved to
    // a universal link on IO: if deeplinkService takes it, OpenDeeplink is emitted, otherwise it
    // opens as a web page. If the resolution throws, the handler falls back to
    // linkRouterHelper.openLink on Main. Every branch goes through linkRouterHelper, so nothing
    // opens before the product is loaded.
    private fun openLink(link: String) {
        val landingPath = link.getLandingPath()
        if (landingPath == null) {
            viewModelScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    viewModelScope.launch(Dispatchers.Main) {
                        linkRouterHelper?.openLink(link)
                    }
                } + dispatchers.io
            ) {
                val universalLink = getUniversalLinkUseCase.getUniversalLink(link)
                withContext(dispatchers.main) {
                    if (deeplinkService.universalLink(universalLink)) emitSideEffect(OpenDeeplink)
                    else linkRouterHelper?.openWebPage(link)
                }
            }
        } else {
            linkRouterHelper?.openLanding(landingPath)
        }
    }

    private fun sendRetailRocketAnalytics(blockId: RetailRocketType?, blockName: String) {
        // remove returns true only if the id was in flagsHelper.recBlockAnalyticsList, so each
        // entry there produces one show event and later scrolls to the same block send nothing. An
        // id that is not in the list is never reported.
        if (!flagsHelper.recBlockAnalyticsList.remove(blockId)) return

        analytics.trackRecBlockShow(
            blockName = blockName,
            blockId = blockId?.id,
            pageType = PageType.toName(PageType.ItemDetails)
        )
    }

    // Called for every city change from cityChangeModelNotifier. The delivery block first shows
    // the new city name with a loader, then price and delivery are fetched again. If the product
    // is not loaded, only the label changes and the loader stays on. A failure clears the loader
    // and passes the error to errorHandler.
    private fun handleUpdateCity(model: CityChangeModel) {
        var content = getContentState()
        if (content != null) {
            if (content.body.any { it is ProductDeliveryBlockItem }) {
                content = content.copy(body = content.body.map { item ->
                    if (item is ProductDeliveryBlockItem) {
                        item.copy(
                            location = model.cityName,
                            isDeliveryInfoLoading = true,
                        )
                    } else {
                        item
                    }
                })
            }
            mutableState.value = content
        }
        product?.let { product ->
            viewModelScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    viewModelScope.launch(Dispatchers.Main) {
                        errorHandler.handle(throwable)
                        updateContent {
                            copy(body = body.map { item ->
                                if (item is ProductDeliveryBlockItem) {
                                    item.copy(
                                        location = model.cityName,
                                        isDeliveryInfoLoading = false,
                                    )
                                } else {
                                    item
                                }
                            })
                        }
                    }
                } + Dispatchers.IO
            ) {
                // On success miniPrice is stored and delivery data is reloaded for the new city.
                // The miniPrice assignment runs on the IO dispatcher.
                miniPrice = getMiniKtUseCase.getMiniKt(product.productId, product.articul.orEmpty()).product
                // getDeliveryData writes product and the screen state, so it runs on Main. Its
                // failures go to the same handler as the price call above.
                withContext(dispatchers.main) {
                    getDeliveryData(product.articul ?: args.articul.orEmpty())
                }
            }
        }
    }

    private fun handleSwitchVariantAnalytics() {
        // Runs only after handleVariantClick has stored a helper. At that point, product still
        // holds the card shown before the reload, because getProduct assigns the new one later.
        // The helper is cleared only after an event is tracked, so on a first load with no product
        // it stays for the next load.
        flagsHelper.switchVariantAnalyticsHelper?.let { helper ->
            val product = product ?: return

            val needTracking = helper.isRequireAnalyticAfterSwitchVariant
            if (needTracking) {
                analytics.trackProductParamChanged(
                    product = product,
                    lastItemId = helper.lastItemId,
                    changedParam = helper.changedParam
                )

                // reset
                flagsHelper.switchVariantAnalyticsHelper = null
            }
        }
    }

    // A new LinkRouterHelper is made on every read from the current product, so it always uses the
    // latest product and is null before the first load.
    private val linkRouterHelper: LinkRouterHelper?
        get() = product?.let { LinkRouterHelper(it, analytics, router, screens) }

    // Last delivery result from getDeliveryData. It is handed to productRouter and is null until
    // the first delivery load finishes, even once the product is shown.
    private var deliveryModel: DeliveryModel? = null

    // Per-view-model flags: once-only analytics markers, the AR-open marker, the variant-switch
    // helper and the last eyezone screen type. The same instance is passed to
    // ProductDetailsRouter, so both share these flags.
    private val flagsHelper by lazy { FlagsHelper() }

    /**
     * Only changes to the stored Eyezon permission flag (the screen's one stored permission state)
     * are acted on, and every other key is ignored.
     */
    private val preferenceListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        // Registered in initTrackers on preferenceStorage and called for every preference key
        // change.
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            when (key) {
                "SHOULD_SHOW_PERMISSIONS_POPUP_EYEZONE" -> {
                    emitSideEffect(SyncPermission)
                }
            }
        }
    }

    // Each collector gets its own coroutine because collect suspends for as long as viewModelScope
    // lives. The collectors start before fetchData, and their handlers check for Content or a
    // loaded product, so events during loading mostly change nothing.
    private fun initTrackers() {
        viewModelScope.launch {
            favoritesNotifier.flow.collect(::handleFavoritesClick)
        }
        viewModelScope.launch {
            addToBasketTracker.flow.collect(::handleBasketChange)
        }
        viewModelScope.launch {
            cityChangeModelNotifier.flow.collect(::handleUpdateCity)
        }
        preferenceStorage.registerPreferenceListener(preferenceListener)
    }

    private fun onArOpened(action: OnArOpened) {
        // Marks AR as open, so the next handleResume reports that AR was closed, once.
        analytics.trackOpenAr(product.toTrackOpenAr())
        flagsHelper.isArActivityOpen = true
    }

    // Reached from the instructions action and from the first AR preview click. The stored flag is
    // read before it is set to true, so only the first call passes true. After that,
    // handlePreviewArClick asks for camera permission instead of coming here.
    private fun showArOnboarding() {
        analytics.trackPageView(PageType.ArInstructions, false)
        val isFirstOpen = !preferenceStorage.isArInstructionsOnboardingShowed
        preferenceStorage.isArInstructionsOnboardingShowed = true
        // The popup receives true when the onboarding had not been shown before.
        emitSideEffect(ShowArOnboardingPopup(isFirstOpen))
    }

    // Compares by articul, or by id when there is none. changeInCartBtnState uses this to tell the
    // main product's button from rec block items.
    private fun ProductSmall.isCurrentProduct(): Boolean =
        articulOrId() == product?.articulOrProductId()

    // The popup shows when the product asks for it, or when the cached product's suitable list
    // holds an entry with the given product's articul. Example: showPopup false, but the cached
    // list has articul "X" and the product passed in is "X": the popup is shown. An empty or null
    // item list tracks WITHOUT_GOODS, and the tracked count is 0 when the list is null. With no
    // popup, the related products popup may be shown instead.
    private fun showSuitableProductsPopup(product: Product) {
        val badge = this.product?.suitableProductsPopup?.items?.firstOrNull { it.articul == product.articul }
        val isPopupShown = product.suitableProductsPopup?.showPopup.orFalse() || badge != null
        if (isPopupShown) {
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
            if (product.getComplectType() != 3 && preferenceStorage.getRelatedProductsAbTest().isNotControlGroup()) {
                val productSmall = product.toProductSmall()
                emitSideEffect(ShowRelatedProductsPopup(productSmall))
            }
        }
    }

    // Example: APPROPRIATE_PRODUCTS with abKtCompatibleProductsDud "B" gives true (RecBlockDI).
    // Any other value gives false, which sends the block type to the ProductCollectionBlockItem
    // path. A null type or a type not listed is always false.
    private fun isRetailRocketEnabled(type: RetailRocketType?): Boolean {
        // The same A/B flags decide here as in toProductDetailsItems, which builds a RecBlockDI
        // (new component) or a ProductCollectionBlockItem for each block type.
        return when (type) {
            RetailRocketType.APPROPRIATE_PRODUCTS -> {
                preferenceStorage.abKtCompatibleProductsDud == "B"
            }
            RetailRocketType.SIMILAR,
            RetailRocketType.PERSONAL_CROSS_PAIR_FOR_PRODUCTS,
            RetailRocketType.BUY_WITH_PRODUCT,
            RetailRocketType.ALL_COLLECTION -> {
                preferenceStorage.abKtRecBlocksComponents == "B"
            }
            else -> false
        }
    }

    private fun onToBasketFromRelatedDialogClick(action: ToBasketFromRelatedDialogClick) {
        emitSideEffect(ToBasket)
    }

    // The result is passed to GetProductUseCase as isProd. It is true only when the stored testing
    // host equals this one fixed value.
    private fun isMainHost() = preferenceStorage.testingHost == "shop.example"

    private fun updateFavoriteStatusNewRedesign(
        product: ProductSmall,
        newStatus: ProductItem.FavoriteStatus
    ) {
        val isSameProduct = { item: ProductItem<ProductSmall> -> item.data?.articulOrId() == product.articulOrId() }
        updateRecBlockRedesign(
            bodyPredicate = { block -> (block as RecBlockDI).products.orEmpty().any(isSameProduct) },
            blockTransform = { block ->
                (block as RecBlockDI).copy(
                    products = block.products?.map { if (isSameProduct(it)) it.copy(favoriteStatus = newStatus) else it }
                )
            }
        )
    }

    // The cart change runs on IO. A failure is handled on Main, where the button is reset and a
    // warning is shown. On success the button is not touched here: handleBasketChange clears the
    // main product's cart progress when addToBasketTracker delivers.
    private fun onAddItemFromRecBlockClickAction(action: OnAddItemFromRecBlockClick) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                onAddItemFromRecBlockError(action, throwable)
            }
        }
        viewModelScope.launch(handler + dispatchers.io) {
            addItemFromRecBlock(action)
        }
    }

    private suspend fun addItemFromRecBlock(action: OnAddItemFromRecBlockClick) {
        // LOADING is shown before the cart call; if the call throws, onAddItemFromRecBlockError
        // resets it to DEFAULT.
        withContext(dispatchers.main) {
            // Both state changes happen on Main because they replace the screen state.
            changeInCartBtnState(action.product, InCartOvalButton.State.LOADING, action.retailRocketType)
        }
        // The cart request is tagged with the item details page name as the last screen, along
        // with the block name and markup id from the action.
        changeCartUseCase.changeCart(
            product = action.product,
            addToCart = action.product.toAddToCart(
                isRemove = action.isRemove,
                blockName = action.blockName,
                markupId = action.markupId,
                lastScreen = PageType.toName(PageType.ItemDetails),
            ),
            isRemove = action.isRemove
        )
    }

    // Resets the cart button and reports the error as a warning.
    private fun onAddItemFromRecBlockError(action: OnAddItemFromRecBlockClick, throwable: Throwable) {
        changeInCartBtnState(action.product, InCartOvalButton.State.DEFAULT, action.retailRocketType)
        // Unlike logError, the message becomes a warning side effect, and the screen stays in
        // Content instead of switching to Error.
        errorHandler.handleError(throwable, { emitSideEffect(ShowWarning(it)) })
    }

    private fun updateFavoriteStatusOldDesign(
        product: ProductSmall,
        newStatus: ProductItem.FavoriteStatus
    ) {
        val isSameProduct = { item: SmallProductItem -> item.id.toString() == product.articulOrId() }
        updateRecBlock(
            predicate = { block -> (block as ProductCollectionBlockItem).products.orEmpty().any(isSameProduct) },
            update = { block ->
                (block as ProductCollectionBlockItem).copy(
                    products = block.products?.map {
                        if (isSameProduct(it)) {
                            it.copy(
                                isFavorite = newStatus == ProductItem.FavoriteStatus.SELECTED,
                                isFavoritesProgressBarVisible = newStatus == ProductItem.FavoriteStatus.LOADING
                            )
                        } else it
                    }
                )
            }
        )
    }

    // The main "to cart" button reuses the rec block path: the product becomes a ProductSmall with
    // block name "button" and the retail type and markup id from args. isCurrentProduct then picks
    // the footer branch in changeInCartBtnState.
    private fun onAddMainItemClick(action: OnAddMainItemClick) {
        product?.let {
            onAddItemFromRecBlockClickAction(
                OnAddItemFromRecBlockClick(
                    product = it.toProductSmall(),
                    isRemove = action.isRemove,
                    retailRocketType = args.retailType,
                    blockName = "button",
                    markupId = args.markupId
                )
            )
        }
    }

    // Only ProductCollectionBlockItem entries that match predicate are passed to update. The cast
    // inside predicate is safe because the type is checked first. The state is written back even
    // when nothing matched, and nothing happens unless the screen is Content.
    private fun updateRecBlock(predicate: (Diffable<*>) -> Boolean = { true }, update: (Diffable<*>) -> Diffable<*>) {
        getContentState()?.let { currentState ->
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
            mutableState.value = newState
        }
    }

    private fun onCallManagerClick(action: OnCallManagerClick) {
        // Nothing happens unless the product has a manager phone. Analytics is sent only when a
        // call is made.
        product?.discountData?.managerPhone?.let {
            analytics.trackCallManagerClick()
            emitSideEffect(CallPhone(it))
        }
    }

    private var priceMini: MiniKt? = null

    // Fills or removes one rec block after its products arrive. With fewer than 3 products the
    // block is removed. Example: 2 products remove it, 3 fill it. isRetailRocketEnabled decides
    // which block class is meant. A null title keeps the block's current title. markupId applies
    // only to the old design, and getRecBlock never passes one, so the block keeps its own.
    private fun updateRecBlockAfterProductsDownloaded(
        type: RetailRocketType,
        products: List<ProductSmall> = emptyList(),
        title: String? = null,
        markupId: String? = null
    ) {
        // A result that arrives while the screen is Loading or Error is dropped.
        var content = mutableState.value as? ProductDetailsState.Content ?: return
        // Too few products to show the block: remove it from the screen
        if (products.size < 3) {
            mutableState.value = screenMapper.removeBodyItems(content) {
                if (isRetailRocketEnabled(type)) {
                    it is RecBlockDI && it.retailRocketType == type
                } else {
                    it is ProductCollectionBlockItem && it.retailRocketType == type
                }
            }
            return
        }
        // Inside with, value is mutableState.value, so the last line writes back the possibly
        // updated content.
        with(mutableState) {
            if (isRetailRocketEnabled(type)) {
                if (content.body.any { (it as? RecBlockDI)?.retailRocketType == type }) {
                    content = content.copy(body = content.body.map {
                        if (it is RecBlockDI && it.retailRocketType == type) {
                            it.copy(
                                isShimmerVisible = false,
                                title = title ?: it.title,
                                products = RecBlockMapper.mapProducts(products, resourceManager)
                            )
                        } else {
                            it
                        }
                    })
                }
            } else if (content.body.any { (it as? ProductCollectionBlockItem)?.retailRocketType == type }) {
                content = content.copy(body = content.body.map {
                    if (it is ProductCollectionBlockItem && it.retailRocketType == type) {
                        // In the old design, showing is tracked when the block is filled.
                        // New-design blocks are tracked only when scrolled to, through
                        // sendRetailRocketAnalytics.
                        analytics.trackRecBlockShow(
                            it.blockName,
                            type.id,
                            PageType.toName(PageType.ItemDetails)
                        )
                        it.copy(
                            isShimmerVisible = false,
                            title = title ?: it.title,
                            markupId = markupId ?: it.markupId,
                            products = products.toSmallProductItems(
                                resourceManager,
                                type
                            )
                        )
                    } else {
                        it
                    }
                })
            }
            value = content
        }
    }

    private fun onCertificateDocumentClick(action: OnCertificateDocumentClick) {
        // Goes through linkRouterHelper, so it is dropped before the product is loaded.
        linkRouterHelper?.openLink(action.url)
    }

    // The RecBlockDI counterpart of updateRecBlock. The state is written back even when no block
    // matched, and nothing happens unless the screen is Content.
    private fun updateRecBlockRedesign(
        bodyPredicate: (Diffable<*>) -> Boolean = { true },
        blockTransform: (Diffable<*>) -> Diffable<*>
    ) {
        var content = getContentState() ?: return
        with(mutableState) {
            if (content.body.any { it is RecBlockDI && bodyPredicate(it) }) {
                content = content.copy(body = content.body.map {
                    if (it is RecBlockDI && bodyPredicate(it)) blockTransform(it) else it
                })
            }
            value = content
        }
    }

    /**
     * Обработчик события расскрытия блока продуктов комплекта
     */
    private fun onChangeSetBlockExpandedState(
        action: OnChangeSetBlockExpandedState
    ) {
        // action.isCollapsed is copied as it stands into every ProductSetBlockItem.
        val content = mutableState.value as? ProductDetailsState.Content ?: return
        mutableState.value = if (content.body.any { it is ProductSetBlockItem }) {
            content.copy(body = content.body.map {
                if (it is ProductSetBlockItem) it.copy(isProductListExpanded = action.isCollapsed)
                else it
            })
        } else {
            content
        }
        // When isCollapsed is false, the list also scrolls to the set block.
        if (!action.isCollapsed) {
            emitSideEffect(ScrollToItemByType(ProductSetBlockItem::class))
        }
    }

    private fun onCheckArCameraPermissionResult(action: OnCheckArCameraPermissionResult) {
        // When permission is granted, AR is marked open before launch, so handleResume can report
        // its closing. If the product has no previewAr, the flag is still set but nothing
        // launches.
        if (action.isGranted) {
            flagsHelper.isArActivityOpen = true
            product?.let {
                it.previewAr?.let { previewAr -> emitSideEffect(LaunchAr(previewAr)) }
            }
        } else {
            // When permission is denied, only a toast explains that the camera is needed.
            emitSideEffect(ShowToastWithResId(R.string.product_details_ar_for_this_fun_need_camera))
        }
    }

    private fun onCloseArInfoClick(action: OnCloseArInfoClick) {
        analytics.trackCloseArInfoClick()
    }

    private fun onConfirmLocationClick(action: OnConfirmLocationClick) {
        // Only the location change is requested here; this handler does not touch the screen.
        viewModelScope.launchSafe {
            changeLocationUseCase.changeLocation(action.locationsId)
        }
    }

    private fun onCopyArticulClick(action: OnCopyArticulClick) {
        // The copied value comes from the action, while analytics reads the cached product.
        // Nothing happens, not even the copy, before the product is loaded.
        product?.let { product ->
            emitSideEffect(CopyArticul(articulOrProductId = action.articulOrProductId))
            analytics.trackCopyArticulClick(
                categoryId = product.categoryId,
                categoryName = product.categoryTitle,
                productId = product.productId,
                productName = product.name,
                productRating = product.ratingBlock.rating,
                productPrice = product.price.new,
                productStatus = product.status.text
            )
        }
    }

    private fun onDeliveryLocationClick(action: OnDeliveryLocationClick) {
        // An empty stored city is replaced by a fixed default city name, and that name is saved in
        // preferences before the popup gets it.
        if (preferenceStorage.cityName.isNullOrEmpty()) {
            preferenceStorage.cityName = "Москва"
        }
        emitSideEffect(ShowGeoPopup(preferenceStorage.cityName.orEmpty()))
    }

    private fun onEyezoneConnectClick(action: OnEyezoneConnectClick) {
        // The screen type is stored for later analytics, in onEyezonePermissionsAgreed and in its
        // event callback, both of which read it when they run.
        flagsHelper.eyezoneScreenType = action.eyezoneScreenType
        emitSideEffect(CheckPermissionForEyezone(preferenceStorage.shouldShowPermissionsPopupForEyezone))
    }

    private fun onEyezonePermissionsAgreed(action: OnEyezonePermissionsAgreed) {
        // Requires the loaded product. Its articul or id, name, url and button id are handed to
        // eyezoneHelper.connect.
        val product = product ?: return
        analytics.trackEyezoneConnect(
            productArticulOrId = product.articulOrProductId(),
            screenName = flagsHelper.eyezoneScreenType
        )
        // Event names are compared ignoring case. A button click is tracked only once until the
        // widget close event clears the flag. Example: click, click, close, click gives two
        // tracked clicks.
        val eyezoneSdk = eyezoneHelper.connect(
            data = EyezoneHelper.ProductData(
                id = product.productId,
                name = product.name,
                url = product.url,
                buttonId = product.eyezon?.buttonId
            ),
            onEvent = { event ->
                when {
                    (event.eventName.equals("CLOSE_WIDGET_BUTTON_CLICKED", ignoreCase = true)) -> {
                        flagsHelper.isViewModelEyezoneEventSent = false
                    }

                    event.eventName.equals("SENT_REQUEST", ignoreCase = true) -> {
                        emitSideEffect(ShowEyezoneStreamButton)
                    }

                    event.eventName.equals("CLIENT_FINISH_SESSION", ignoreCase = true) -> {
                        emitSideEffect(HideEyezoneStreamButton)
                    }

                    (event.eventName.equals("BUTTON_CLICKED", ignoreCase = true)
                            && !flagsHelper.isViewModelEyezoneEventSent) -> {
                        flagsHelper.isViewModelEyezoneEventSent = true
                        analytics.trackEyezoneButtonClick(
                            product.articulOrProductId(),
                            flagsHelper.eyezoneScreenType
                        )
                    }
                }
            }
        )
        // connect may return null, and then no widget is shown, although the connect event was
        // already tracked.
        eyezoneSdk?.let {
            emitSideEffect(ShowEyezone(it))
        }
    }

    private fun onEyezonePermissionsDisagreed(action: OnEyezonePermissionsDisagreed) {
        // Sets the stored flag, so the next CheckPermissionForEyezone carries true.
        preferenceStorage.shouldShowPermissionsPopupForEyezone = true
    }

    private fun onFeedbackByColorClick(action: OnFeedbackByColorClick) {
        // Reviews and questions are reloaded, with the action's flag passed as
        // showCommentsByArticle. The product captured at click time is the one whose copy
        // getFeedbackData stores.
        product?.let { product ->
            viewModelScope.launchSafe {
                getFeedbackData(product, action.feedbackByColor)
            }
        }
    }

    // Created on first use. The same helper serves every connect call of this view model.
    private val eyezoneHelper: EyezoneHelper by lazy { EyezoneHelper() }

    private fun handleInformerClick(action: OnInformerClick) {
        // The informer type string chooses the path: anchor informers become popups through
        // popupHelper, category informers go to productRouter, and URL informers go through
        // openLink. Any other type is ignored.
        when (action.informer.type) {
            ProductInformerBlockItem.InformerType.ANCHOR.type ->
                popupHelper?.mapActionToSideEffect(action)?.let { emitSideEffect(it) }
            ProductInformerBlockItem.InformerType.CATEGORY.type ->
                productRouter?.dispatch(action)
            ProductInformerBlockItem.InformerType.URL.type ->
                openLink(action.informer.link)
        }
    }

    // Opens the link as a plain web page, skipping the landing and universal link checks that
    // openLink makes.
    private fun handleBnplLinkClick(action: OnLickFromBnplClick) {
        linkRouterHelper?.openWebPage(action.link)
    }

    private fun handleMiniBannerLinkClick(action: OnLickFromMiniBannerClick) {
        linkRouterHelper?.openWebPage(action.link)
    }

    private fun handleTagDetailsLinkClick(action: OnLickFromTagDetailsClick) {
        linkRouterHelper?.openWebPage(action.link)
    }

    // Unlike the web page handlers above, this goes through openLink, so landing paths and deep
    // links are recognised.
    private fun handleSpecialPropertyLinkClick(action: OnLinkClickFromSpecialProperty) {
        openLink(action.link)
    }

    private fun openQuizFromArgs() {
        args.actionId
            ?.toIntOrNull()
            ?.let {
                productRouter?.dispatch(OnQuizClick(it))
            }
    }

    private fun showReviewPopup() {
        product?.let { product ->
            analytics.trackAddReview(product)
            val image = product.images.firstOrNull().orEmpty()
            emitSideEffect(
                ShowAddReviewPopup(
                    product.name,
                    image
                )
            )
        }
    }

    // Reuses the general favourite handler with isMainProduct set. Nothing happens before the
    // product is loaded.
    private fun handleMainFavoriteClick(action: OnMainProductFavoriteClick) = product
        ?.toProductSmall()
        ?.let {
            onChangeFavoriteStatusClick(
                OnChangeFavoriteStatusClick(
                    product = it,
                    isMainProduct = true
                )
            )
        }

    private fun handleArErrorClick(action: OnOpenArError) = analytics.trackArError(action.error)

    private fun openPendingScreen() {
        when (args.productId) {
            "reviews" -> showReviewPopup()
            "quiz" -> openQuizFromArgs()
        }
    }

    // Switches the card to another variant by rewriting args.articul and reloading everything. The
    // articul shown before is stored as lastItemId, and blockId followed by blockName is stored as
    // changedParam, for handleSwitchVariantAnalytics.
    private fun handleVariantClick(action: OnOtherProductVariantClick) {
        val articul = args.articul.orEmpty()
        flagsHelper.switchVariantAnalyticsHelper =
            FlagsHelper.SwitchVariantAnalyticsHelper(
                isRequireAnalyticAfterSwitchVariant = true,
                lastItemId = articul,
                changedParam = action.blockId + action.blockName
            )
        // args is shared with productRouter and popupHelper, so they see the new articul too.
        // args.productId stays unchanged, so the next GetProductArgs carries the new articul with
        // the old productId.
        args.articul = action.articul
        // fetchData begins with getProduct, which resets the screen to Loading, so the whole card
        // is rebuilt for the new variant.
        fetchData()
    }

    // The branches are checked in order: the card's own product, then a new-design block when
    // isRetailRocketEnabled is true for the type, then the old-design blocks. Items are matched by
    // product.id.
    private fun changeInCartBtnState(
        product: ProductSmall,
        state: InCartOvalButton.State,
        retailRocketType: RetailRocketType?
    ) = when {
        // The main product's button lives in the footer, so withCartProgress is used instead of a
        // rec block.
        product.isCurrentProduct() -> getContentState()
            ?.let { content ->
                mutableState.value = screenMapper.withCartProgress(content, true)
            }
        // The new-design item gets the given button state as it is.
        isRetailRocketEnabled(retailRocketType) -> {
            val isSameProduct = { item: ProductItem<ProductSmall> -> item.data?.id == product.id }
            updateRecBlockRedesign(
                bodyPredicate = { block -> (block as RecBlockDI).products.orEmpty().any(isSameProduct) },
                blockTransform = { block ->
                    (block as RecBlockDI).copy(
                        products = block.products?.map { if (isSameProduct(it)) it.copy(inCartBtnState = state) else it }
                    )
                }
            )
        }
        else -> {
            // The old design has only a progress flag. Example: LOADING shows it, and DEFAULT or
            // any other state hides it.
            val isSameProduct = { item: SmallProductItem -> item.productId.toString() == product.id }
            updateRecBlock(
                predicate = { block -> (block as ProductCollectionBlockItem).products.orEmpty().any(isSameProduct) },
                update = { block ->
                    (block as ProductCollectionBlockItem).copy(
                        products = block.products?.map {
                            if (isSameProduct(it)) {
                                it.copy(isCartProgressBarVisible = state == InCartOvalButton.State.LOADING)
                            } else it
                        }
                    )
                }
            )
        }
    }

    private fun handlePageVisit(action: OnPageVisit) {
        analytics.trackPageView(action.pageType, true)
    }

    // Side effects are sent from a new coroutine, so plain and callback code can emit them.
    // viewModelScope uses Dispatchers.Main.immediate, so a call on the main thread sends at once
    // and keeps the call order. The buffered channel holds effects while no one collects, until it
    // is full.
    private fun emitSideEffect(sideEffect: SideEffect) {
        viewModelScope.launch { sideEffectChannel.send(sideEffect) }
    }

    // No-op unless the screen is Content; the lambda receives and returns the Content to store.
    private fun updateContent(update: ProductDetailsState.Content.() -> ProductDetailsState.Content) {
        (mutableState.value as? ProductDetailsState.Content)?.let { mutableState.value = it.update() }
    }

    private fun handlePreviewArClick(action: OnPreviewArClick) {
        // Nothing happens without a product and an AR preview url. The first click shows the
        // instructions onboarding. Later clicks track the open and ask the fragment to check
        // camera permission, and the answer comes back as OnCheckArCameraPermissionResult.
        product?.let { product ->
            product.previewAr?.let { previewArUrl ->
                if (!preferenceStorage.isArInstructionsOnboardingShowed) {
                    showArOnboarding()
                } else {
                    analytics.trackOpenArFromInfo(
                        model = product.toTrackOpenAr(),
                        isClickFromInfo = action.source == OnPreviewArClick.Source.AR_INFO_POPUP
                    )
                    emitSideEffect(CheckArCameraPermission(previewArUrl))
                }
            }
        }
    }

    /**
     * Loading runs on the main dispatcher. Any failure is passed to errorHandler from a separate
     * coroutine on the main dispatcher.
     */
    private fun fetchData() {
        // A failure in any step below stops the steps after it, and logError may turn the screen
        // into Error. Every call starts a new load coroutine.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch(Dispatchers.Main) {
                    logError(throwable)
                }
            } + dispatchers.main
        ) {
            // getProduct must finish first, because the later steps read the product field it
            // sets.
            getProduct()
            // The rec blocks, the review summary, the reviews and questions and delivery load after the product.
            listOf(
                RetailRocketType.SIMILAR,
                RetailRocketType.PERSONAL_CROSS_PAIR_FOR_PRODUCTS,
                RetailRocketType.BUY_WITH_PRODUCT,
                RetailRocketType.ALL_COLLECTION,
                RetailRocketType.APPROPRIATE_PRODUCTS,
            ).forEach { getRecBlock(it) }
            // Rec blocks are only launched above, on IO, while the summary, feedback and delivery
            // run one after another in this coroutine. getSummary catches its own exceptions.
            getSummary()
            // The first load asks for reviews with showCommentsByArticle false, and the color
            // filter click passes its own value.
            product?.let { getFeedbackData(it, showCommentsByArticle = false) }
            // The loaded product's articul, so a card opened by its id alone asks for its own delivery.
            getDeliveryData(product?.articul ?: args.articul.orEmpty())
        }
    }

    private fun onProductImageClick(action: OnProductImageClick) {
        // User images and product images send different open events. A missing articul is replaced
        // by the productId in the swipe event.
        product?.let { product ->
            when {
                action.isUserImages -> { analytics.trackUserImages(product) }
                else -> analytics.trackImagesOpen(product)
            }
            // The swipe callback captures the product and the gallery size of this opening.
            val onSwipeImage = { position: Int ->
                analytics.trackImageSwipe(
                    product.articul ?: product.productId,
                    product.name,
                    product.categoryId,
                    product.categoryTitle,
                    action.images.size,
                    position,
                )
            }
            emitSideEffect(
                ShowImageSlider(
                    startPosition = action.startPosition,
                    images = action.images,
                    onSwipe = onSwipeImage
                )
            )
            // Opens coming from the summary block also count as user photo views.
            if (action.fromSummaryBlock) analytics.trackUgcPhotos(valueFrom = "ugc_photos")
        }
    }

    // Null while Loading or Error, which is why most handlers do nothing in those states.
    private fun getContentState(): ProductDetailsState.Content? =
        mutableState.value as? ProductDetailsState.Content

    private fun handleResume(action: OnResume) {
        // AR closing is reported once, on the first resume after onArOpened or a granted camera
        // permission.
        if (flagsHelper.isArActivityOpen) {
            flagsHelper.isArActivityOpen = false
            analytics.trackArClosed()
        }
        // suitableDialogShown lives in the shared flagsHelper. When it is set, the suitable
        // products popup logic runs again for the cached product on resume, and the flag is
        // cleared.
        if (flagsHelper.suitableDialogShown) {
            flagsHelper.suitableDialogShown = false
            product?.let { product ->
                showSuitableProductsPopup(product)
            }
        }
    }

    // Exceptions are not caught here. They reach the caller's handler: logError from fetchData, or
    // errorHandler with the loader cleared from handleUpdateCity. deliveryModel is stored even
    // when the screen is no longer Content.
    private suspend fun getDeliveryData(articulOrId: String) {
        val model = getDeliveryDataUseCase.getDeliveryData(articulOrId)
        deliveryModel = model
        val deliveryPrice = model.contents?.deliveryPrice
        val deliveryDate = model.contents?.deliveryDate
        val freePrice = model.contents?.freePrice
        // Delivery date and prices are written into the cached product only if it already has an
        // extendedStatus, and the free delivery price only if a freeDelivery entry exists.
        product = product?.let { currentProduct ->
            currentProduct.copy(
                extendedStatus = currentProduct.extendedStatus?.let { extendedStatus ->
                    extendedStatus.copy(
                        deliveryDate = deliveryDate,
                        freeDelivery = extendedStatus.freeDelivery?.copy(price = freePrice),
                        price = deliveryPrice
                    )
                }
            )
        }
        // The delivery block gets the mapped delivery pair and its loader turned off.
        var content = getContentState() ?: return
        if (content.body.any { it is ProductDeliveryBlockItem }) {
            content = content.copy(
                body = content.body.map { item ->
                    if (item is ProductDeliveryBlockItem) {
                        item.copy(
                            isDeliveryInfoLoading = false,
                            delivery = ProductDeliveryBlockItemMapper.getDeliveryModelPair(model, resourceManager)
                        )
                    } else {
                        item
                    }
                }
            )
        }
        // The delivery block is hidden when the delivery service is not active
        mutableState.value = if (model.contents?.isServiceActive != true) {
            screenMapper.removeBodyItems(content) { it is ProductDeliveryBlockItem }
        } else {
            content
        }
    }

    private fun handleReviewsCountClick(action: OnReviewsCountClick) =
        emitSideEffect(ScrollToItemByType(ProductFeedbackBlockItem::class))

    private fun handleScreenScroll(action: OnScreenScroll) {
        (mutableState.value as? ProductDetailsState.Content)?.body?.let { body ->
            if (body.size > action.position) {
                // position indexes the body list, and out-of-range positions are ignored. Example:
                // a body of 5 items and position 5 sends nothing. Rec blocks report through
                // sendRetailRocketAnalytics, the summary and eyezone items report once per view
                // model, and promos and other items send nothing.
                when (val item = body[action.position]) {
                    is RecBlockDI -> {
                        val retailRocketType = item.retailRocketType
                        val blockName = item.title.orEmpty()
                        sendRetailRocketAnalytics(
                            blockId = retailRocketType,
                            blockName = blockName
                        )
                    }
                    is ProductCollectionBlockItem -> {
                        val retailRocketType = item.retailRocketType
                        val blockName = item.title
                        sendRetailRocketAnalytics(
                            blockId = retailRocketType,
                            blockName = blockName
                        )
                    }
                    is ProductPromosBlockItem -> Unit
                    is ProductFeedbackSummaryBlockItem -> {
                        sendFirstVisitAnalytics()
                    }
                    is ProductEyezoneItem -> trackProductShown()
                }
            }
        }
    }

    companion object {
        /**
         * Questions are always requested with this filter, on the first page.
         */
        private val defaultFeedbackFilter = FeedbackFilterType.NEW
    }

    // Read-only view of the screen state. Only this class writes mutableState.
    val state: StateFlow<ProductDetailsState> = mutableState.asStateFlow()

    // /////////////////////////////////
    // //////// STATE FIELDS //////////
    // ///////////////////////////////
    private val _searchQuery = MutableStateFlow<String?>(args.searchQuery)

    // receiveAsFlow hands each effect to one collector only, so two collectors would split the
    // effects between them instead of both getting all of them.
    private val sideEffectChannel = Channel<SideEffect>(Channel.BUFFERED)

    /** One-shot effects for the fragment (calls, share, popups). */
    fun sideEffects(): Flow<SideEffect> = flow

    /** The query the toolbar shows. */
    fun searchQuery(): Flow<String> = _searchQuery.map { it.orEmpty() }

    // ///////////////////////////////
    // //////// LAZY FIELDS //////////
    // ///////////////////////////////
    private val popupHelper: PopupHelper?
        get() = product?.let { PopupHelper(args, it, loyalty, miniPrice, analytics, preferenceStorage, resourceManager) }

    // Navigates with the router directly, unlike the productRouter actions, so search works before
    // the product is loaded. A cleared query is passed as an empty string.
    private fun openSearch(action: OnSearchClick) {
        val type = PageType.ItemDetails
        analytics.trackSearchClick(type)
        router.navigateTo(
            screens.toSearchProductScreen(
                query = _searchQuery.value ?: "",
                lastScreen = type,
            ),
        )
    }

    // Null marks a cleared query. searchQuery() turns it into an empty string, and getProduct only
    // replaces a non-empty query.
    private fun clearSearch(action: OnSearchCleared) {
        analytics.trackSearchCleared()
        _searchQuery.value = null
    }

    // Both scroll actions go to the same feedback block and differ only in the analytics value.
    private fun scrollToReviews(action: OnScrollToReviewsClick) = emitSideEffect(
        ScrollToItemByType(ProductFeedbackBlockItem::class),
    ).also {
        analytics.trackScrollToFeedback("rating_review")
    }

    private fun scrollToQuestions(action: OnScrollToQuestionsClick) = emitSideEffect(
        ScrollToItemByType(ProductFeedbackBlockItem::class),
    ).also {
        analytics.trackScrollToFeedback("questions")
    }

    // Loads the first page of questions and then of reviews, one after the other, and merges both
    // lists into a copy of the product's feedback. Exceptions go to the caller.
    private suspend fun getFeedbackData(
        product: Product,
        showCommentsByArticle: Boolean,
    ) {
        // Missing articuls are sent as empty strings, and the questions use defaultFeedbackFilter.
        val questions = getProductQuestionsUseCase.getQuestions(
            productId = product.productId,
            articul = product.articul.orEmpty(),
            page = 1,
            filter = defaultFeedbackFilter,
        )
        val reviews = getProductReviewsUseCase.getReviews(
            productId = product.productId,
            articul = product.articul.orEmpty(),
            page = 1,
            showCommentsByArticle = showCommentsByArticle,
        )
        val feedbackStatistics = product.feedback.copy(
            feedbackList = reviews.reviews,
            faqList = questions.questions,
        )
        // The cached product becomes a copy of the product passed in, not of the current field, so
        // any change made to the field after that product was captured is replaced.
        this.product = product.copy(feedback = feedbackStatistics)
        // Each ProductFeedbackBlockItem is replaced with a freshly mapped item, so nothing from
        // the old item is kept.
        getContentState()?.let {
            // The feedback block is rebuilt only when the screen already shows one
            val content = if (it.body.any { item -> item is ProductFeedbackBlockItem }) {
                val replaced = it.body.map { body ->
                    if (body is ProductFeedbackBlockItem) {
                        with(ProductFeedbackUIMapper) {
                            feedbackStatistics.toFeedbackBlockItem(resourceManager)
                        }
                    } else {
                        body
                    }
                }
                it.copy(body = replaced)
            } else {
                it
            }
            mutableState.value = content
        }
    }

    private suspend fun getProduct(): Product {
        // Setting Loading first makes getContentState null, so other updates are dropped until
        // buildState below.
        mutableState.value = ProductDetailsState.Loading
        val getProductArgs = GetProductUseCase.GetProductArgs(
            articul = args.articul,
            productId = args.productId,
            retailBlock = args.retailType?.operation,
            isProd = isMainHost(),
        )
        // The requested product is loaded by the articul and id in args, then its favourite and
        // cart quantity are synced, then its promo flags.
        val mainProduct = getProductUseCase.getProduct(getProductArgs)
            .let { syncFavoritesAndQuantityForMainProductUseCase.syncMainProduct(it) }
        val mainProductWithPromoFlags = syncProductWithPromoFlagsUseCase.sync(mainProduct)
        // The price lookup for the main product also says whether another product replaces it.
        // Without a replacement this result is reused below instead of asking again.
        val replacementMiniKt = getMiniKtUseCase.getMiniKt(
            productId = mainProductWithPromoFlags.productId,
            articul = mainProductWithPromoFlags.articul.orEmpty(),
        )

        val replacement = replacementMiniKt.replacement

        // The replacement's productId goes into the articul slot and its productCardId into
        // productId. When either is null, the value from args is used.
        val replacementArticul = replacement?.productId ?: args.articul
        val replacementProductId = replacement?.productCardId ?: args.productId

        val replacementProductArgs = getProductArgs.copy(
            articul = replacementArticul,
            productId = replacementProductId,
        )
        // Runs before product is assigned below, so the analytics still describes the card shown
        // before the reload.
        handleSwitchVariantAnalytics()
        // The first value of the feature config is awaited once. If the source ends with no value,
        // toSingle fails with NoSuchElementException, and the whole load fails through fetchData's
        // handler.
        val matrasCategoryIds = featureObserver.observeFeatureConfig(Feature.MATRAS_CATEGORY_IDS)
            .firstElement()
            .toSingle()
            .await()

        // The config is passed to buildState as a one-element list.
        val categories = listOf(matrasCategoryIds)

        // The replacement, when present, goes through the same favourite, quantity and promo
        // syncing as the main product.
        val replacementProduct = replacement?.let {
            val replacementNoPromo = getProductUseCase.getProduct(replacementProductArgs)
                .let { product ->
                    syncFavoritesAndQuantityForMainProductUseCase.syncMainProduct(product)
                }
            syncProductWithPromoFlagsUseCase.sync(replacementNoPromo)
        }

        // Price data always matches the product that is finally shown: the main lookup without a
        // replacement, a new lookup with one.
        val miniKt = if (replacementProduct == null) {
            replacementMiniKt
        } else {
            getMiniKtUseCase.getMiniKt(
                productId = replacementProduct.productId,
                articul = replacementProduct.articul.orEmpty(),
            )
        }

        // The replacement, when present, becomes the shown product.
        val resultProduct = replacementProduct ?: mainProductWithPromoFlags
        val resultLoyalty = getLoyaltyUseCase.getLoyalty(resultProduct)
        product = resultProduct
        miniPrice = miniKt.product
        loyalty = resultLoyalty
        // Only products with an articul are added to the viewed list.
        resultProduct.articul?.let { addProductToViewedUseCase.addProductToViewed(it) }
        // A search query equal to the requested articul is switched to the replacement's articul.
        // Example: query "100", args.articul "100", replacement articul "200" gives the query
        // "200". Any other query stays.
        if (replacement != null) {
            if (!_searchQuery.value.isNullOrEmpty() && _searchQuery.value == args.articul) {
                _searchQuery.value = resultProduct.articul
            }
        }
        // This is the only place that builds a fresh Content state, and the fields above are set
        // before it.
        mutableState.value = screenMapper.buildState(
            product = resultProduct,
            rates = miniKt.product,
            loyalty = resultLoyalty,
            allFeatures = categories,
        )
        // fetchData does not use the returned product; callers read the product field.
        return resultProduct
    }

    // The single stream of the side effect channel, also returned by sideEffects().
    val flow: Flow<SideEffect> = sideEffectChannel.receiveAsFlow()

    // A new router is built on every read from the current fields. It is null until the product,
    // miniPrice and loyalty are all loaded, so routed actions before that are dropped.
    // deliveryModel may still be null.
    private val productRouter: ProductDetailsRouter?
        get() {
            val current = product ?: return null
            val mini = miniPrice ?: return null
            val currentLoyalty = loyalty ?: return null
            return ProductDetailsRouter(
                args, current, mini, currentLoyalty, deliveryModel, router, analytics, resourceManager, flagsHelper, screens, preferenceStorage,
            )
        }

    private fun onSelectLocationCLick(action: OnSelectLocationCLick) {
        val scope = viewModelScope
        scope.launch(
            // Failures of this action are ignored.
            CoroutineExceptionHandler { _, _ -> } + dispatchers.main
        ) {
            // The locations load and the popup runs on Main, and the popup is shown only if the
            // load succeeds.
            val result = getLocationsMainUseCase.getMainLocations()
            emitSideEffect(ShowSelectLocationPopup(result))
        }
    }

    // Analytics is sent only for the known service codes. Every service link, known or not, is
    // opened through openLink.
    private fun onServiceClick(action: OnServiceClick) {
        val productCategoryTitle = product?.categoryTitle.orEmpty()
        when (action.code) {
            "kitchen_measure" -> analytics.kitchenMeasureClick(PageType.toName(PageType.ItemDetails), productCategoryTitle)
            "kitchen_pon_bd", "kitchen_pon_kt" -> analytics.kitchenServiceClick(PageType.toName(PageType.ItemDetails), productCategoryTitle)
        }
        openLink(action.link)
    }

    private fun getRecBlock(type: RetailRocketType) {
        // Without a loaded product no request is made. The load runs on IO, and a failure goes to
        // logError, the same path as a failed product load.
        val product = product ?: return
        val scope = viewModelScope
        scope.launch(
            CoroutineExceptionHandler { _, throwable ->
                scope.launch(Dispatchers.Main) { logError(throwable) }
            } + Dispatchers.IO
        ) {
            // The request uses the product's category id, or an empty one, and its articul, or its
            // id when there is none.
            val response = getRecBlockUseCase.loadRecBlock(
                retailRocketType = type,
                categoryId = product.categoryId.orEmpty(),
                articul = product.articulOrProductId(),
            )
            // The block is filled on Main; a result that arrives while the screen is Loading or
            // Error is discarded there.
            withContext(dispatchers.main) {
                updateRecBlockAfterProductsDownloaded(
                    type = type,
                    products = response.products,
                    title = response.title,
                )
            }
        }
    }

    private fun onShareClick(action: OnShareClick) {
        product?.let {
            analytics.shareProductClick(it)
            // A missing url is shared as an empty string.
            emitSideEffect(Share(it.url ?: ""))
        }
    }

    private fun onShowArInstructionsClick(action: OnShowArInstructionsClick) {
        showArOnboarding()
    }

    private fun onShowCertificateDocumentsClick(action: OnShowCertificateDocumentsClick) {
        emitSideEffect(ShowProductCertificatesPopup(action.certificates))
    }

    // Fills the summary block with the positive and negative text and turns off its shimmer.
    private suspend fun getSummary() {
        // Empty text becomes null and non-empty text gets its prefix. Example: positive "soft" and
        // negative "" give ("<positives prefix>soft", null).
        val (positive, negative) = try {
            val summary = getSummaryUseCase.getSummary(product?.articul.orEmpty(), product?.productId.orEmpty())
            summary.positive.takeIf { it.isNotEmpty() }
                ?.let {
                    resourceManager.getString(R.string.positives_prefix) + it
                } to summary.negative.takeIf { it.isNotEmpty() }
                ?.let {
                    resourceManager.getString(R.string.negatives_prefix) + it
                }
        } catch (e: Exception) {
            // Any Exception leaves both texts null, so the shimmer still turns off and the load
            // goes on.
            null to null
        }
        // Dropped unless the screen is Content. The body is copied back even when there is no
        // summary block.
        val contentState = mutableState.value as? ProductDetailsState.Content ?: return
        val newBody = if (contentState.body.any { it is ProductFeedbackSummaryBlockItem }) {
            contentState.body.map {
                if (it is ProductFeedbackSummaryBlockItem) {
                    it.copy(
                        positive = positive,
                        negative = negative,
                        showAdvantagesAndFlawsShimmer = false
                    )
                } else {
                    it
                }
            }
        } else {
            contentState.body
        }
        mutableState.value = contentState.copy(body = newBody)
    }

    private fun onUserImageSwiped(action: OnSwipeUserImage) = analytics.trackSwipe(action.rightOrLeft)

    // A swipe is tracked only when it goes past the furthest position reached so far, the gallery
    // has at least 8 images, and the position is even and at most 8. Example: with 10 images and a
    // recorded maximum of 1, position 2 sets the maximum to 3 and is tracked, and going back to 1
    // is not.
    private fun onSwipeProductImage(action: OnSwipeProductImage) {
        if (action.position + 1 > flagsHelper.maxViewedImagePosition) {
            flagsHelper.maxViewedImagePosition = action.position + 1
            if ((product?.images?.size).orZeroInt() >= 8 &&
                action.position <= 8 && action.position % 2 == 0) {
                product?.run {
                    // This event uses the productId, while the gallery swipe callback in
                    // onProductImageClick prefers the articul.
                    analytics.trackImageSwipe(productId, name, categoryId, categoryTitle, images.size, action.position)
                }
            }
        }
    }

    // action.product.favorites is the state before the click, so true means remove. The snack is
    // shown only after a successful add. Both calls await the interactor's result, so a failure
    // skips the notifier and goes to logError.
    fun onChangeFavoriteStatusClick(action: OnChangeFavoriteStatusClick) {
        val scope = viewModelScope
        scope.launch(
            CoroutineExceptionHandler { _, throwable ->
                scope.launch(Dispatchers.Main) { logError(throwable) }
            } + dispatchers.main
        ) {
            // The favourites list changes first; the event is emitted only after that succeeds.
            if (action.product.favorites) {
                interactor.removeProductFromFavorites(action.product.id, action.product.articul).await()
            } else {
                interactor.addProductToFavorites(action.product.id, action.product.articul).await()
                emitSideEffect(ShowSnackFavoriteStatusChanged(action.product))
            }
            // The event is also collected by this view model, so handleFavoritesClick recomputes
            // every flag on the screen from the stored favourites.
            favoritesNotifier.emit(
                FavoritesClick(
                    articul = action.product.articul,
                    id = action.product.id,
                    isAddToFavorites = !action.product.favorites,
                )
            )
        }
    }

    // Used by fetchData, getRecBlock and onChangeFavoriteStatusClick. After the base class has
    // logged the error, errorHandler's message callback turns the whole screen into Error.
    override fun logError(throwable: Throwable) {
        super.logError(throwable)
        errorHandler.handle(throwable, { message ->
            mutableState.value = ProductDetailsState.Error(message)
        })
    }


    // Routes a UI action to its handler, to the router or to a popup side effect.
    fun handleAction(action: UiAction) {
        // Actions with no branch fall to else and are ignored. Branches that use productRouter or
        // popupHelper do nothing until the product, and for the router also miniPrice and loyalty,
        // are loaded.
        when (action) {
            is OnAddMainItemClick -> onAddMainItemClick(action)
            is OnCallManagerClick -> onCallManagerClick(action)
            is OnToCartClick -> handleToCartClick(action)
            is OnMainProductFavoriteClick -> handleMainFavoriteClick(action)
            is OnRecordFormConsultationClick -> productRouter?.dispatch(action)
            is OnAllAttributesClick,
            is OnShowAdditionalItemsClick,
            is OnPreview360Click,
            is ToBaseSetClick,
            is OnPreviewVideoClick -> productRouter?.dispatch(action)

            is OnCopyArticulClick -> onCopyArticulClick(action)
            is OnChangeSetBlockExpandedState -> onChangeSetBlockExpandedState(action)
            is OnInformerClick -> handleInformerClick(action)
            is OnShareClick -> onShareClick(action)
            is OnPageVisit -> handlePageVisit(action)
            is OnServiceClick -> onServiceClick(action)

            is OnShowMoreAnswersClick,
            is OnAnswerReplyClick,
            is OnReviewReplyClick,
            is OnAllQuestionsClick,
            is OnAllReviewsClick,
            is OnContinueAddReviewClick,
            is OnAddQuestionClick -> {
                // These actions need no local work before navigation, so they are passed to the
                // router unchanged. If productRouter returns null, the action is dropped.
                productRouter?.dispatch(action)
            }

            is OnAddItemFromRecBlockClick -> onAddItemFromRecBlockClickAction(action)
            is OnChangeFavoriteStatusClick -> onChangeFavoriteStatusClick(action)
            is ToFavoritesClickFromSnack -> productRouter?.dispatch(action)
            is OnLinkClickFromSpecialProperty -> handleSpecialPropertyLinkClick(action)
            is OnDeliveryInfoClick,
            is OnShowRoomsClick -> {
                productRouter?.dispatch(action)
            }
            is OnSelectLocationCLick -> onSelectLocationCLick(action)
            is OnConfirmLocationClick -> onConfirmLocationClick(action)
            is OnDeliveryLocationClick -> onDeliveryLocationClick(action)
            is OnTagClick,
            is OnMiniBannerClick,
            is OnSpecialPropertyClick,
            is OnAddReviewClick,
            is OnServicesInfoClick,
            is OnYTPHintClick,
            is OnMattressHardnessClick -> {
                // popupHelper turns the action into a side effect. A null result means no popup is
                // emitted.
                popupHelper?.mapActionToSideEffect(action)?.let {
                    emitSideEffect(it)
                }
            }

            is OnPreviewArClick -> handlePreviewArClick(action)
            is OnCheckArCameraPermissionResult -> onCheckArCameraPermissionResult(action)
            is OnArInfoClick -> {
                popupHelper?.mapActionToSideEffect(action)?.let {
                    emitSideEffect(it)
                }
            }

            is OnCloseArInfoClick -> onCloseArInfoClick(action)
            is OnShowArInstructionsClick -> onShowArInstructionsClick(action)

            is OnOpenArError -> handleArErrorClick(action)
            is OnArOpened -> onArOpened(action)

            is OnOtherProductVariantClick -> handleVariantClick(action)
            is OnFeedbackByColorClick -> onFeedbackByColorClick(action)
            is OnSwitchFeedbackTabClick -> handleSwitchFeedbackTab(action)
            is OnReviewsCountClick -> handleReviewsCountClick(action)
            is OnVoteReviewClick -> onVoteReviewClick(action)
            is OnProductImageClick -> onProductImageClick(action)
            is OnSwipeProductImage -> onSwipeProductImage(action)
            is OnSwipeUserImage -> onUserImageSwiped(action)
            is OnEyezoneConnectClick -> onEyezoneConnectClick(action)
            is OnEyezonePermissionsAgreed -> onEyezonePermissionsAgreed(action)
            is OnEyezonePermissionsDisagreed -> onEyezonePermissionsDisagreed(action)
            is OnEyezoneInfoClick -> {
                popupHelper?.mapActionToSideEffect(action)?.let {
                    emitSideEffect(it)
                }
            }
            is OnRelationClick -> {
                // Relation types are split between popups and routed screens, and any type not
                // listed is ignored.
                when (action.item.relationType) {
                    RelationType.BNPL,
                    RelationType.CONSISTS_OF,
                    RelationType.YANDEX_SPLIT,
                    RelationType.SBER,
                    RelationType.CREDIT -> {
                        popupHelper?.mapActionToSideEffect(action)?.let {
                            emitSideEffect(it)
                        }
                    }
                    RelationType.INSTRUCTIONS,
                    RelationType.PRODUCTS,
                    RelationType.ADVICES,
                    RelationType.GOOD_IN_SET,
                    RelationType.DESCRIPTION,
                    RelationType.DELIVERY_OPTIONS -> productRouter?.dispatch(action)
                    else -> Unit
                }
            }
            is OnPersonalPriceClick -> {
                // Discount and no-bonus blocks open popups, the no-card and no-authorization
                // blocks go to the router, and other blocks are ignored.
                when (action.block) {
                    is PersonalPriceBlock.Discount -> {
                        popupHelper?.mapActionToSideEffect(action)?.let {
                            emitSideEffect(it)
                        }
                    }

                    is PersonalPriceBlock.NoLoyaltyCard -> productRouter?.dispatch(action)
                    is PersonalPriceBlock.NoAuthorization -> productRouter?.dispatch(action)
                    is PersonalPriceBlock.NoBonus -> popupHelper?.mapActionToSideEffect(action)?.let {
                        emitSideEffect(it)
                    }
                    else -> Unit
                }
            }

            is OnScrollToReviewsClick -> scrollToReviews(action)
            is OnScrollToQuestionsClick -> scrollToQuestions(action)
            is OnSearchClick -> openSearch(action)
            is OnSearchCleared -> clearSearch(action)
            is OnCategoryClick,
            is OnQuizClick,
            is OnSimilarProductsClick,
            is OnBackPressed,
            is OnRelatedProductClick,
            is OnProductClick -> productRouter?.dispatch(action)

            is OnScreenScroll -> handleScreenScroll(action)
            is OnResume -> handleResume(action)
            is OnLickFromMiniBannerClick -> handleMiniBannerLinkClick(action)
            is OnLickFromTagDetailsClick -> handleTagDetailsLinkClick(action)
            is OnLickFromBnplClick -> handleBnplLinkClick(action)
            is OnCertificateDocumentClick -> onCertificateDocumentClick(action)
            is OnShowCertificateDocumentsClick -> onShowCertificateDocumentsClick(action)
            is ToBasketFromRelatedDialogClick -> onToBasketFromRelatedDialogClick(action)
            else -> Unit
        }
    }

    // Runs after every property above is initialised: the notifiers are collected and the
    // product starts loading as soon as the screen's view model exists.
    init {
        // The collectors and the preference listener are set up before the first load starts.
        initTrackers()
        fetchData()
    }

    // Builds the view model from the dependencies the factory holds. The unchecked cast to T holds
    // because create first requires the model class to be ProductDetailsViewModel.
    @Suppress("UNCHECKED_CAST")
    class ProductDetailsViewModelFactory(
        private val args: ProductDetailsArgs,
        private val dispatchers: DispatcherProvider,
        private val errorHandler: UiErrorHandler,
        private val router: Router,
        private val prefs: PreferenceStorage,
        private val analytics: Analytics,
        private val resourceManager: ResourceManager,
        private val interactor: ProductDetailsInteractor,
        private val basketGlobalModel: BasketGlobalModel,
        private val addToBasketTracker: SharedDataNotifier<AddToBasketClick>,
        private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
        private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
        private val cityChangeModelNotifier: SharedDataNotifier<CityChangeModel>,
        private val changeLocationUseCase: ChangeLocationUseCase,
        private val getLocationsMainUseCase: GetLocationsMainUseCase,
        private val getUniversalLink: GetUniversalLinkUseCase,
        private val voteFeedbackUseCase: VoteFeedbackUseCase,
        private val deeplinkService: DeeplinkService,
        private val getProductUseCase: GetProductUseCase,
        private val syncProductWithPromoFlagsUseCase: SyncProductWithPromoFlagsUseCase,
        private val getDeliveryDataUseCase: GetDeliveryDataUseCase,
        private val getProductReviewsUseCase: GetProductReviewsUseCase,
        private val getProductQuestionsUseCase: GetProductQuestionsUseCase,
        private val getRecBlockUseCase: GetRecBlockUseCase,
        private val getAllCollectionRecBlockUseCase: GetAllCollectionRecBlockUseCase,
        private val getAppropriateRecBlockUseCase: GetAppropriateRecBlockUseCase,
        private val getRRRecBlockUseCase: GetRRRecBlockUseCase,
        private val changeCartUseCase: ChangeCartUseCase,
        private val syncFavoritesAndQuantityUseCase: SyncFavoritesAndQuantityUseCase,
        private val syncFavoritesAndQuantityForMainProductUseCase: SyncFavoritesAndQuantityForMainProductUseCase,
        private val getSummaryUseCase: GetSummaryUseCase,
        private val screenMapper: ProductDetailsScreenMapper,
        private val getLoyaltyUseCase: GetLoyaltyUseCase,
        private val getMiniKtUseCase: GetMiniKtUseCase,
        private val addProductToViewedUseCase: AddProductToViewedUseCase,
        private val featureObserver: FeatureObserver,
        private val screens: Screens
    ) : AbstractSavedStateViewModelFactory() {

        // key and handle are not used, so the view model gets its args from this factory and not
        // from saved state.
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Any other class fails here with IllegalArgumentException.
            require(modelClass == ProductDetailsViewModel::class.java)

            // Arguments are passed by position, so the order must follow the view model's
            // constructor, including the three rec block use cases and the four notifiers.
            return ProductDetailsViewModel(
                args,
                dispatchers,
                errorHandler,
                router,
                prefs,
                analytics,
                resourceManager,
                interactor,
                basketGlobalModel,
                addToBasketTracker,
                basketCountNotifier,
                favoritesNotifier,
                cityChangeModelNotifier,
                changeLocationUseCase,
                getLocationsMainUseCase,
                getUniversalLink,
                voteFeedbackUseCase,
                deeplinkService,
                getProductUseCase,
                syncProductWithPromoFlagsUseCase,
                getDeliveryDataUseCase,
                getProductReviewsUseCase,
                getProductQuestionsUseCase,
                getRecBlockUseCase,
                getAllCollectionRecBlockUseCase,
                getRRRecBlockUseCase,
                getAppropriateRecBlockUseCase,
                changeCartUseCase,
                syncFavoritesAndQuantityUseCase,
                syncFavoritesAndQuantityForMainProductUseCase,
                getSummaryUseCase,
                getLoyaltyUseCase,
                getMiniKtUseCase,
                addProductToViewedUseCase,
                featureObserver,
                screenMapper,
                screens
            ) as T
        }

        // Holds the same dependencies and creates a new ProductDetailsViewModelFactory on every
        // build call.
        class Factory(
            private val args: ProductDetailsArgs,
            private val dispatchers: DispatcherProvider,
            private val errorHandler: UiErrorHandler,
            private val router: Router,
            private val prefs: PreferenceStorage,
            private val analytics: Analytics,
            private val resourceManager: ResourceManager,
            private val interactor: ProductDetailsInteractor,
            private val basketGlobalModel: BasketGlobalModel,
            private val addToBasketTracker: SharedDataNotifier<AddToBasketClick>,
            private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
            private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
            private val cityChangeModelNotifier: SharedDataNotifier<CityChangeModel>,
            private val changeLocationUseCase: ChangeLocationUseCase,
            private val getLocationsMainUseCase: GetLocationsMainUseCase,
            private val getUniversalLink: GetUniversalLinkUseCase,
            private val voteFeedbackUseCase: VoteFeedbackUseCase,
            private val deeplinkService: DeeplinkService,
            private val getProductUseCase: GetProductUseCase,
            private val syncProductWithPromoFlagsUseCase: SyncProductWithPromoFlagsUseCase,
            private val getDeliveryDataUseCase: GetDeliveryDataUseCase,
            private val getProductReviewsUseCase: GetProductReviewsUseCase,
            private val getProductQuestionsUseCase: GetProductQuestionsUseCase,
            private val getPromoRecommendUseCase: GetPromoRecommendUseCase,
            private val getRecBlockUseCase: GetRecBlockUseCase,
            private val getAllCollectionRecBlockUseCase: GetAllCollectionRecBlockUseCase,
            private val getAppropriateRecBlockUseCase: GetAppropriateRecBlockUseCase,
            private val getRRRecBlockUseCase: GetRRRecBlockUseCase,
            private val changeCartUseCase: ChangeCartUseCase,
            private val syncFavoritesAndQuantityUseCase: SyncFavoritesAndQuantityUseCase,
            private val syncFavoritesAndQuantityForMainProductUseCase: SyncFavoritesAndQuantityForMainProductUseCase,
            private val getSummaryUseCase: GetSummaryUseCase,
            private val screenMapper: ProductDetailsScreenMapper,
            private val getLoyaltyUseCase: GetLoyaltyUseCase,
            private val getMiniKtUseCase: GetMiniKtUseCase,
            private val addProductToViewedUseCase: AddProductToViewedUseCase,
            private val featureObserver: FeatureObserver,
            private val screens: Screens,
        ) {
            // getPromoRecommendUseCase is held but not passed on to the view model factory.
            fun build(): ProductDetailsViewModelFactory = ProductDetailsViewModelFactory(
                args,
                dispatchers,
                errorHandler,
                router,
                prefs,
                analytics,
                resourceManager,
                interactor,
                basketGlobalModel,
                addToBasketTracker,
                basketCountNotifier,
                favoritesNotifier,
                cityChangeModelNotifier,
                changeLocationUseCase,
                getLocationsMainUseCase,
                getUniversalLink,
                voteFeedbackUseCase,
                deeplinkService,
                getProductUseCase,
                syncProductWithPromoFlagsUseCase,
                getDeliveryDataUseCase,
                getProductReviewsUseCase,
                getProductQuestionsUseCase,
                getRecBlockUseCase,
                getAllCollectionRecBlockUseCase,
                getAppropriateRecBlockUseCase,
                getRRRecBlockUseCase,
                changeCartUseCase,
                syncFavoritesAndQuantityUseCase,
                syncFavoritesAndQuantityForMainProductUseCase,
                getSummaryUseCase,
                screenMapper,
                getLoyaltyUseCase,
                getMiniKtUseCase,
                addProductToViewedUseCase,
                featureObserver,
                screens,
            )
        }
    }
}
