/*
 * Drives a promo product-set screen. It loads the promo's groups page by page from
 * PromoRepository, keeps every loaded item in mergedProducts, writes cart quantities and favourite
 * flags onto those items, and publishes copies through uiState. Cart changes go out through
 * basketState, and one-off loading and popup signals go through events. A load runs on the IO
 * dispatcher and hands its page to applyPromoGroup on the main dispatcher, then favourites are
 * fetched and applied. Cart and favourite changes are sent to shared notifiers that this same view
 * model collects from init, so each value those flows deliver re-marks and re-emits the list.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.Router

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.screens.basket.PromoRepository
import ru.telbevia.app.domain.screens.catalog.products.ProductsInteractor
import ru.telbevia.app.domain.screens.favorites.FavoritesInteractor
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase
import ru.telbevia.app.domain.useCase.cart.GetCartItemsUseCase
import ru.telbevia.app.library.coreimpl.common.Optional
import ru.telbevia.app.library.coreimpl.common.unwrapOptional
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.app.presentation.mvvm.BaseViewModel
import ru.telbevia.app.presentation.mvvm.catalog.product.details.toAddToCartEvent
import ru.telbevia.app.presentation.ui.catalog.products.aplusb.PromoProductsFragment
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.analytic.ChoosePromoItems
import ru.telbevia.domain.models.analytic.ClickPromoItems
import ru.telbevia.domain.models.analytic.ClickPromoItemsCategory
import ru.telbevia.domain.models.analytic.cart.createClickPromoInfoButtonModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.CartModel
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.PromoGroup
import ru.telbevia.domain.models.domain.PromoProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

/**
 * ViewModel экрана «A+B / промо-подборка».
 */
class PromoProductsViewModel(
    private val router: Router,
    private val promoRepository: PromoRepository,
    private val errorHandler: UiErrorHandler,
    private val preferenceStorage: PreferenceStorage,
    private val interactor: ProductsInteractor,
    private val getCartItemsUseCase: GetCartItemsUseCase,
    private val basketGlobalModel: BasketGlobalModel,
    private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
    private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
    private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
    private val addCartItemsUseCase: AddCartItemsUseCase,
    private val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
    private val analytics: Analytics,
    private val sortByModel: SortParams,
    private val categoryId: String?,
    private val openedProduct: Optional<Product>,
    private val categoryLevel: Int,
    private val isFromBasket: Boolean,
    private val favouritesInteractor: FavoritesInteractor,
    private val promoType: String,
    private val promoId: String,
    private val promoName: String,
    private val screens: Screens,
) : BaseViewModel() {


    /**
     * Starts as POPULAR, but the init block replaces it with sortByModel. applySortParams may
     * change it later, and every page request sends its value.
     */
    private var currentSortParams: SortParams = SortParams.POPULAR

    /**
     * Key into preferenceStorage.selectedItemForGroup, used both for the request and for the
     * chosen-item lookup. selectGroup changes it before reloading, so the stored choice read
     * afterwards belongs to the new group.
     */
    var selectedGroupId: Int = 0
    /**
     * Promo id of the latest loadProductsData call. It stays null until the first load, and
     * applySortParams reloads nothing while it is null.
     */
    private var lastPromoId: Int? = null
    /**
     * Set to true when a load starts, and back to false once a page is applied or logError runs.
     */
    var isLoading: Boolean = false
    /**
     * Becomes true once a page comes back with fewer than PAGE_SIZE items. Only this class can
     * change it.
     */
    var isLastPage: Boolean = false
        private set
    /**
     * Number of items received since the last reset, sent as the offset of the next page. For
     * example, after two pages of 20 the third request uses offset 40.
     */
    private var loadedCount: Int = 0

    /**
     * Holds the favourites subscription made in loadFavourites, and is disposed in onCleared.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Every item loaded since the last first-page request, in arrival order. These objects are
     * mutated in place for quantity and favourites, and positions reported to the UI are indices
     * in this list.
     */
    private val mergedProducts: MutableList<PromoProductSmall> by uiLazy {
        mutableListOf()
    }

    /**
     * Notifier collectors start here, and resetSortParams replaces the POPULAR default with the
     * sort the screen was opened with.
     */
    init {
        initTrackers()
        resetSortParams()
    }

    /** Основной UI-стейт экрана. */
    private val mutableUiState = MutableStateFlow<UiState>(UiState.Loading(true))
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Starts as BasketUpdating. updateBasket sets it to BasketUpdating again before each cart
     * request and to BasketUpdateSuccess after.
     */
    private val mutableBasketState = MutableStateFlow<BasketState>(
        BasketState.BasketUpdating
    )
    val basketState: StateFlow<BasketState> = mutableBasketState.asStateFlow()

    /**
     * Created with no replay and no buffer, so a Loading or ShowPromoPopup emitted while nothing
     * collects is dropped, and emit suspends until the current collectors have taken the value.
     */
    private val mutableEvents = MutableSharedFlow<UiState>()
    val events: SharedFlow<UiState> = mutableEvents

    /**
     * Загружает промо-подборку постранично, сохраняя текущие сортировку и выбранную группу.
     * При `isRadioButtonChecked = false` загружается первая страница с очисткой предыдущего состояния,
     * иначе догружается следующая страница.
     *
     * @param promoId идентификатор промо.
     * @param isRadioButtonChecked догружать ли следующую страницу вместо первой.
     */
    fun loadProductsData(promoId: Int, isRadioButtonChecked: Boolean = false): Job {
        // Both branches call getPromoGroups with the same group, sort and stored choice for that
        // group. Only the next-page call adds offset = loadedCount.
        return launch(Dispatchers.IO) {
            isLoading = true
            // obscureProducts is true for a first-page load and false when paging. For example,
            // isRadioButtonChecked = true gives Loading(false).
            mutableUiState.value = UiState.Loading(!isRadioButtonChecked)
            // Remembered so that applySortParams can repeat the request with a new sort.
            lastPromoId = promoId

            if (!isRadioButtonChecked) {
                val group = promoRepository.getPromoGroups(
                    actionId = promoId,
                    groupId = selectedGroupId,
                    sort = currentSortParams.value,
                    selectedItem = preferenceStorage.selectedItemForGroup[selectedGroupId]
                )
                // Applied on Main with clearPrevious = true, which wipes earlier pages and
                // counters before the new items are stored.
                withContext(Dispatchers.Main) { applyPromoGroup(group, true) }
            } else {
                val remaining = promoRepository.getPromoGroups(
                    actionId = promoId,
                    groupId = selectedGroupId,
                    sort = currentSortParams.value,
                    offset = loadedCount,
                    selectedItem = preferenceStorage.selectedItemForGroup[selectedGroupId]
                )
                // Appended after the earlier pages, and the state asks the UI to clear only the
                // products list.
                withContext(Dispatchers.Main) { applyPromoGroup(remaining, false) }
            }

            // Favourites are fetched after every page, so newly appended items get their flag too.
            withContext(Dispatchers.Main) { loadFavourites() }
        }
    }

    private fun applyPromoGroup(
        promoGroupResult: PromoGroup,
        clearPrevious: Boolean,
    ) {
        if (clearPrevious) resetPaging()
        // With PAGE_SIZE 20, a page of 20 leaves paging open and a page of 7 marks the end.
        // loadedCount then grows by the page size, e.g. 20 + 7 = 27.
        isLastPage = promoGroupResult.items.size < PAGE_SIZE
        loadedCount += promoGroupResult.items.size
        // Cart quantities are written onto the new item objects themselves, and then those objects
        // are appended.
        applyBasketQuantities(promoGroupResult.items).run(mergedProducts::addAll)

        // The emitted items are copies; mergedProducts keeps the originals.
        val group = promoGroupResult.copy(
            items = mergedProducts
                .map { it.copy() }
        )
        isLoading = false

        mutableUiState.value = UiState.LoadSuccess(
            result = group,
            isFirstLaunch = preferenceStorage.isPromoProductsFirstLaunch,
            dataToClear = when (clearPrevious) {
                // ALL on a first-page load, PRODUCTS_LIST when a page is appended.
                true -> PromoProductsFragment.Companion.DataToClear.ALL
                else -> PromoProductsFragment.Companion.DataToClear.PRODUCTS_LIST
            },
            currentSelectedItem = group.items.find {
                // The loaded item whose articul equals the stored choice for the current group
                // wins. When none matches, the group's own selectedItem is used.
                it.articul == preferenceStorage.selectedItemForGroup[selectedGroupId]
            } ?: group.selectedItem
        )
        // Unless the screen was opened from the basket, each applied page turns
        // isCartUpdateEnabled off in preferences.
        if (!isFromBasket) preferenceStorage.isCartUpdateEnabled = false
    }

    /** Помечает товары из корзины значением [PromoProductSmall.quantity]. Возвращает тот же список. */
    private fun applyBasketQuantities(productList: List<PromoProductSmall>): List<PromoProductSmall> {
        // Nothing happens with an empty cart. Otherwise each cart entry is compared with each
        // product, using the product's articul (or its id when articul is null) as a string. A
        // match copies the entry's quantity, and products not in the cart keep whatever quantity
        // they had.
        basketGlobalModel.items.takeIf { it.isNotEmpty() }?.forEach { globalModelEntity ->
            productList.forEach { currentProduct ->
                val originIds =
                    globalModelEntity.articul == (currentProduct.articul ?: currentProduct.id).toString()
                if (originIds) currentProduct.quantity = globalModelEntity.quantity
            }
        }
        // The same list instance is returned, so callers work with the mutated objects.
        return productList
    }

    /** Выходит на экран выше стека. */
    fun exit() = router.exit()

    /**
     * Only ever sets the flag to true. Items already flagged but absent from the given list stay
     * flagged.
     */
    private fun applyFavourites(favourites: List<String?>) {
        var isFavoriteApplied = false
        // Iterates over a snapshot of the list, but the flags land on the shared item objects.
        mergedProducts.toList().forEach {
            if (favourites.contains(it.articul)) {
                isFavoriteApplied = true
                it.favorites = true
            }
        }
        // A new state is emitted only if at least one item matched and the current state is
        // LoadSuccess. During Loading or LoadError the flags are stored on the items, but nothing
        // is published.
        if (isFavoriteApplied) {
            (uiState.value as? UiState.LoadSuccess)?.let {
                emitLoadSuccess(it.result.copy(items = mergedProducts.toList()))
            }
        }
    }

    /**
     * Handles FavoritesClick values from favoritesNotifier, including those that favorites() in
     * this class sends.
     */
    private fun updateFavorites(favoritesClick: FavoritesClick) {
        // Matches by id or by articul. Each match sets the flag and emits a full state with its
        // index as favoritesUpdatePos, so two matching items give two emissions.
        mergedProducts.toList().forEachIndexed { pos, small ->
            if (small.id == favoritesClick.id || small.articul ?: -1 == favoritesClick.articul) {
                small.favorites = favoritesClick.isAddToFavorites
                (uiState.value as? UiState.LoadSuccess)?.let {
                    emitLoadSuccess(it.result.copy(items = mergedProducts.toList()), pos)
                }
            }
        }
    }

    /**
     * Rebuilds quantities from scratch on each cart notification: all loaded items go to 0, the
     * response's cart (if any) is mapped into basketGlobalModel, then each cart entry sets the
     * quantity of the first item whose articul or id equals the entry's articul.
     */
    private fun handleProductsQuantityUpdate(basket: AddToBasketClick) {
        val productListState = mergedProducts.toList()
        productListState.forEach { productSmall ->
            productSmall.quantity = 0
        }
        // When the response carries no cart, quantities come from basketGlobalModel as it already
        // was.
        basket.productResponse?.cart?.let { basketGlobalModel.map(it) }
        basketGlobalModel.items.forEach { globalModelEntity ->
            productListState.firstOrNull {
                it.articul == globalModelEntity.articul ||
                        it.id == globalModelEntity.articul
            }?.quantity = globalModelEntity.quantity
        }

        (uiState.value as? UiState.LoadSuccess)?.let {
            // emitLoadSuccess runs applyBasketQuantities again over these same objects before
            // copying them.
            emitLoadSuccess(it.result.copy(items = productListState))
        }
        // A missing totalCost resets the stored total to 0.
        basketGlobalModel.totalPrice = basket.productResponse?.totalCost ?: 0
        // The updated global model is sent to basketCountNotifier after the list state is
        // published.
        viewModelScope.launch { basketCountNotifier.emit(basketGlobalModel) }
    }

    /** Сбрасывает сортировку к исходной, переданной при открытии экрана. */
    private fun resetSortParams() {
        currentSortParams = sortByModel
    }

    /** Подписывается на notifier-ы: корзина (add/remove), избранное. */
    private fun initTrackers() {
        // Each cart value, including those emitted by updateBasket and addPromoSetToBasket,
        // re-marks quantities through handleProductsQuantityUpdate.
        launch { addToBasketNotifier.flow.collect(::handleProductsQuantityUpdate) }
        // Each FavoritesClick, including those from favorites(), goes to updateFavorites.
        launch { favoritesNotifier.flow.collect(::updateFavorites) }
    }

    /** Вспомогательная: эмитит `LoadSuccess`, подбирая [PromoProductSmall] из списка по текущему артикулу. */
    private fun emitLoadSuccess(list: PromoGroup, positionInAllProducts: Int? = null) {
        // Cart quantities are written onto the passed items before copying. When the list comes
        // from mergedProducts, the stored objects are updated as well.
        val group = list.copy(
            items = applyBasketQuantities(list.items)
                .map { it.copy() }
        )
        // Always clears only the products list. favoritesUpdatePos passes through unchanged and
        // stays null unless the call comes from updateFavorites.
        mutableUiState.value = UiState.LoadSuccess(
            group, preferenceStorage.isPromoProductsFirstLaunch,
            dataToClear = PromoProductsFragment.Companion.DataToClear.PRODUCTS_LIST,
            currentSelectedItem = group.items.find {
                it.articul == preferenceStorage.selectedItemForGroup[selectedGroupId]
            } ?: group.selectedItem,
            favoritesUpdatePos = positionInAllProducts
        )
    }


    /** Сбрасывает счётчики пагинации (используется при новом запросе нулевой страницы). */
    private fun resetPaging() {
        // Called only from applyPromoGroup on a first-page load, so the next page request starts
        // again at offset 0.
        loadedCount = 0
        isLoading = false
        isLastPage = false
        mergedProducts.clear()
    }

    /**
     * A logged-in user's favourites come from favouritesInteractor on the io scheduler and are
     * applied on the main thread. Otherwise the locally stored list is used. A failed request is
     * ignored, leaving the flags as they were.
     */
    private fun loadFavourites() {
        when {
            preferenceStorage.isLogged -> compositeDisposable.add(
                favouritesInteractor.getFavorites()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { },
                        onSuccess = { applyFavourites(it.products.map(ProductSmall::articul)) },
                    )
            )

            else -> applyFavourites(preferenceStorage.favoritesList)
        }
    }

    /** Выбирает артикул для указанной группы и эмитит успешное состояние с обновлённым `selectedItem`. */
    fun selectProduct(articul: String, promoType: String) {
        // The entry for selectedGroupId is added or overwritten. The whole map is
        // then written back.
        preferenceStorage.selectedItemForGroup.also {
            it[selectedGroupId] = articul
            preferenceStorage.selectedItemForGroup = it
        }
        // Re-emits the current result so that currentSelectedItem follows the new articul. When
        // the state is not LoadSuccess, the choice is still saved but no state or analytics event
        // follows.
        val lastState = (uiState.value as? UiState.LoadSuccess)?.apply {
            emitLoadSuccess(result, null)
        } ?: return

        lastState.run {
            // Item fields come from the group's result.selectedItem. promoType here is the
            // argument, which shadows the constructor property of the same name.
            analytics.trackChoosePromoItems(
                ChoosePromoItems(
                    promoId = result.id.toString(),
                    promoType = promoType,
                    promoName = result.name,
                    categoryId = result.selectedItem?.categoryId,
                    categoryName = result.selectedItem?.categoryTitle,
                    itemId = result.selectedItem?.id,
                    itemName = result.selectedItem?.name,
                    itemPrice = result.selectedItem?.prices?.new,
                )
            )
        }
    }

    /**
     * Besides the base handling, every error ends loading. A non-retryable error shows LoadError
     * with its message, and a retryable one puts the screen back into full Loading.
     */
    override fun logError(throwable: Throwable) {
        super.logError(throwable)
        isLoading = false
        errorHandler.handleError(
            throwable = throwable,
            onError = { mutableUiState.value = UiState.LoadError(it) },
            onRetryableError = { mutableUiState.value = UiState.Loading(true) }
        )
    }

    /** Переключает активную группу и перезагружает данные с первой страницы. */
    fun selectGroup(promoId: Int, groupId: Int) {
        // The group is set before the reload, so both the request and the stored-choice lookup use
        // it.
        selectedGroupId = groupId
        // Always a first-page load, so earlier pages and counters are cleared when the result is
        // applied.
        loadProductsData(promoId, false)
    }

    fun onPromoConditionsClick(promoId: String) {
        // Tracking runs on IO in the background, while navigation happens at once without waiting
        // for the cart request.
        launch(Dispatchers.IO) {
            val cart = getCartItemsUseCase.getCartItems()
            val cartUiModel = cart.toCartUiModel()
            analytics.trackClickPromoInfoButton(cartUiModel.createClickPromoInfoButtonModel())
        }
        router.navigateTo(screens.toPromoScreen(promoId))
    }

    fun onShowSetClick() {
        when {
            // Any promo type other than this one simply closes the screen.
            promoType != "abc" -> exit()
            else -> {
                // The values of the whole stored map, one articul per group id, are sent for
                // calculation.
                val selectedArticuls = preferenceStorage.selectedItemForGroup
                // Without a selected promo id in preferences, nothing happens.
                preferenceStorage.selectedPromo?.id?.let { id ->
                    launch(Dispatchers.IO) {
                        // A Loading event comes before the popup. When getPromoCalculate returns
                        // null, the coroutine ends and no popup follows.
                        mutableEvents.emit(UiState.Loading(true))
                        mutableEvents.emit(
                            UiState.ShowPromoPopup(
                                promoRepository.getPromoCalculate(id, selectedArticuls.values.toList()) ?: return@launch
                            )
                        )
                    }
                }
            }
        }

    }


    /**
     * Событие «выбор промо-товара из промо-набора».
     */
    fun trackClickPromoItem(model: ClickPromoItems) {
        analytics.trackClickPromoItems(model)

    }

    /**
     * Событие «переключение группы промо-товаров».
     */
    fun trackClickPromoCategory(model: ClickPromoItemsCategory) {
        analytics.trackClickPromoItemsCategory(model)
    }

    /**
     * Событие открытия экрана промо-набора.
     */
    fun trackPromoOpened() {
        analytics.trackPromoProductsOpen()
    }

    override fun onCleared() {
        // Disposes the favourites subscription before the base cleanup.
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * The link of the favourites snack: the click is tracked with the product the snack was shown
     * for, then the favourites screen opens.
     */
    fun openFavorites(articul: String?, name: String?, categoryId: String?, categoryTitle: String?) {
        analytics.logFavoritesSnackBarClick(articul, name, categoryId, categoryTitle, PageType.PromoProducts)
        router.navigateTo(screens.toFavoritesScreen())
    }

    /** The set's sheet was dismissed by back or an outside touch, without adding the set. */
    fun onPromoPopupCancelled() = analytics.trackPromoPopupCancelled()

    fun openBasket() {
        router.navigateTo(screens.toFavoritesScreen(true))
    }

    /**
     * Открывает экран товара.
     */
    fun openProductList(
        articul: String? = null,
        id: String? = null,
        discountId: String?,
        blockName: String? = null,
        pinSource: String? = null,
        retailType: RetailRocketType? = null,
    ) {
        // id is passed as the product id and discountId as the discount id.
        router.navigateTo(
            screens.toProductDetailsScreen(
                articul = articul,
                productId = id,
                retailType = retailType,
                blockName = blockName,
                pinSource = pinSource,
                discountId = discountId,
                source = PageType.ProductList
            )
        )
    }

    /**
     * Событие добавления товара в корзину
     * Параметры:
     * - product: Продукт, для которого происходит клик
     * - cartItemArticuls: Артикулы добавляемых товаров.
     * - isRemove: Флаг, указывающий, добавляется ли товар (false) или удаляется (true).
     * - blockName: Имя блока на экране, где произошел клик по товару.
     * - promoId, promoType, promoName: Данные промо, если применимо.
     */
    fun trackAddToBasket(
        product: Product,
        cartItemArticuls: List<String>,
        isRemove: Boolean,
        blockName: String? = null,
        promoId: String?,
        promoType: String?,
        promoName: String?,
    ) {
        // cartSize and cartFinalPrice describe the cart after this add. For example, 4 items
        // totalling 1500 with a promo price of 300 report 5 and 1800; without a promo price only
        // the count grows.
        analytics.addToCart(
            product.toAddToCartEvent(
                isRemove = isRemove,
                blockName = blockName,
                isPromo = true,
                cartItemArticuls = cartItemArticuls,
                promoId = promoId,
                promoType = promoType,
                promoName = promoName,
                cartSize = basketGlobalModel.count + 1,
                cartFinalPrice = basketGlobalModel.totalPrice + (product.promo?.price?.new ?: 0),
                lastScreen = PageType.toName(PageType.ItemDetails)
            )
        )
    }

    /**
     * Событие нажатия на товарную плитку.
     */
    fun trackItemClick(itemId: String?, itemName: String?, categoryId: String?, categoryName: String?) {
        analytics.trackSelectItem(
            itemId = itemId,
            itemName = itemName,
            categoryId = categoryId,
            categoryName = categoryName,
            sourcePage = PageType.PromoProducts
        )
    }

    /**
     * Событие просмотра страницы.
     */
    fun trackPageView() = analytics.trackPageView(PageType.PromoProducts, true)

    private companion object {
        // A page shorter than this is treated as the last one.
        const val PAGE_SIZE = 20
    }

    /**
     * Adding always asks for one more unit through addCartItems. Removing sends the new absolute
     * quantity through changeCartItemsQuantity, so quantity 3 becomes a request for 2, and 1
     * becomes 0.
     */
    fun updateBasket(product: PromoProductSmall, isRemove: Boolean = false) {
        val list = listOf(
            AddCartItemsRequest(
                id = product.id,
                article = product.articul,
                quantity = when (isRemove) {
                    true -> product.quantity - 1
                    else -> 1
                }
            )
        )
        launch(Dispatchers.IO) {
            // The UI sees BasketUpdating first, then BasketUpdateSuccess once the cart notifier
            // has been fed.
            mutableBasketState.value = BasketState.BasketUpdating
            val cartModel: CartModel = when (isRemove) {
                true -> changeCartItemsQuantityUseCase.changeCartItemsQuantity(list)
                else -> addCartItemsUseCase.addCartItems(list)
            }
            val cartUiModel = cartModel.toCartUiModel(
                preferenceStorage.favoritesList, preferenceStorage.isPromoProductsFirstLaunch
            )
            // Quantities are not set here. The collector started in init applies them when this
            // value arrives.
            addToBasketNotifier.emit(AddToBasketClick(cartUiToTracking(cartUiModel)))
            // The position is the product's index in mergedProducts, which indexOf reports as -1
            // when the object is not in the list.
            mutableBasketState.value = BasketState.BasketUpdateSuccess(
                product.articul ?: product.id,
                mergedProducts.indexOf(product)
            )
        }
    }

    sealed class UiState {
        /**
         * favoritesUpdatePos is set only for per-item favourite updates. currentSelectedItem is
         * the item to show as chosen for the current group.
         */
        class LoadSuccess(
            val result: PromoGroup,
            val isFirstLaunch: Boolean,
            val dataToClear: PromoProductsFragment.Companion.DataToClear,
            val favoritesUpdatePos: Int? = null,
            val currentSelectedItem: PromoProductSmall?
        ) : UiState()

        class ShowPromoPopup(val promo: Product.Promo) : UiState()
        class LoadError(val message: String) : UiState()
        /**
         * obscureProducts is true for a first-page or full reload, and false while a next page
         * loads.
         */
        class Loading(
            val obscureProducts: Boolean
        ) : UiState()
    }

    sealed class BasketState {
        /**
         * articul falls back to the product id when the product has no articul.
         */
        class BasketUpdateSuccess(val articul: String, val positionInAllProducts: Int?) : BasketState()
        object BasketUpdating : BasketState()
    }

    fun applySortParams(sortParams: SortParams?) {
        // A null argument keeps the current sort but still reloads the first page.
        if (sortParams != null) currentSortParams = sortParams
        // Before any load, lastPromoId is null and nothing is requested.
        lastPromoId?.let { loadProductsData(it, false) }
    }

    fun favorites(productId: String, articul: String?, delete: Boolean) {
        val dispatcher = Dispatchers.IO
        // Ошибка обрабатывается на главном потоке, состояние избранного возвращается назад
        val handler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                favoritesNotifier.emit(FavoritesClick(id = productId, articul = articul, isAddToFavorites = delete))
                logError(throwable)
            }
        }
        // Runs on IO with the handler installed, so a failing add or remove reaches the handler
        // instead of the success emission below.
        viewModelScope.launch(
            handler.plus(dispatcher)
        ) {
            if (delete) {
                interactor.removeFromFavorites(productId, articul)
            } else {
                interactor.addToFavorites(productId, articul)
            }
            // On success the notifier carries the new state. For example, delete = true sends
            // isAddToFavorites = false.
            favoritesNotifier.emit(FavoritesClick(id = productId, articul = articul, isAddToFavorites = !delete))
        }
    }

    /** Добавляет товары промо-комплекта в корзину. */
    fun addPromoSetToBasket(promo: Product.Promo) {
        val groups = promo.groups
        // Проверяет все ли элемента в корзине. Если нет, то добавляет недостающие. Чтобы не увеличить количество
        val frame: List<Product.Promo.Group> = if (groups.all { it.selectedItem.isInBasket }) groups else {
            groups.filter { !it.selectedItem.isInBasket }
        }
        // Each request asks for one unit of the group's selected item.
        val requests = frame.map { AddCartItemsRequest(it.selectedItem.id, it.selectedItem.articul, 1) }
        launch(Dispatchers.IO) {
            // The Loading event goes out on events before the cart request.
            mutableEvents.emit(UiState.Loading(true))
            val cartModel: CartModel = addCartItemsUseCase.addCartItems(requests)
            val cartUiModel = cartModel.toCartUiModel(
                preferenceStorage.favoritesList, preferenceStorage.isPromoProductsFirstLaunch
            )
            // The add-to-cart event is tracked only when the screen was opened with a product.
            // cartItemArticuls uses each request's article, or its id when article is null.
            openedProduct.unwrapOptional()?.let { product ->
                trackAddToBasket(
                    product = product,
                    cartItemArticuls = requests.map { it.article ?: it.id },
                    isRemove = false,
                    promoId = promo.id.toString(),
                    promoType = promo.type,
                    promoName = promo.title
                )
            }
            addToBasketNotifier.emit(AddToBasketClick(cartUiToTracking(cartUiModel)))
            // The flag is stored before the screen closes.
            preferenceStorage.isPromoProductsFirstLaunch = true
            router.exit()
        }
    }

    /**
     * Фабрика для создания PromoProductsViewModel
     *
     */
    class PromoProductsViewModelFactory(
        private val router: Router,
        private val promoRepository: PromoRepository,
        private val errorHandler: UiErrorHandler,
        private val preferenceStorage: PreferenceStorage,
        private val interactor: ProductsInteractor,
        private val getCartItemsUseCase: GetCartItemsUseCase,
        private val basketGlobalModel: BasketGlobalModel,
        private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
        private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
        private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
        private val addCartItemsUseCase: AddCartItemsUseCase,
        private val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
        private val analytics: Analytics,
        private val sortByModel: SortParams,
        private val categoryId: String?,
        private val openedProduct: Optional<Product>,
        private val categoryLevel: Int,
        private val isFromBasket: Boolean,
        private val favouritesInteractor: FavoritesInteractor,
        private val promoType: String,
        private val promoId: String,
        private val promoName: String,
        private val screens: Screens,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other class fails require with IllegalArgumentException.
            require(modelClass == PromoProductsViewModel::class.java)

            return PromoProductsViewModel(
                router,
                promoRepository,
                errorHandler,
                preferenceStorage,
                interactor,
                getCartItemsUseCase,
                basketGlobalModel,
                addToBasketNotifier,
                basketCountNotifier,
                favoritesNotifier,
                addCartItemsUseCase,
                changeCartItemsQuantityUseCase,
                analytics,
                sortByModel,
                categoryId,
                openedProduct,
                categoryLevel,
                isFromBasket,
                favouritesInteractor,
                promoType,
                promoId,
                promoName,
                screens
            ) as T
        }

        /**
         * Takes the same dependencies and builds the factory, but receives promoId as an Int.
         */
        class Factory(
            // Navigation
            private val router: Router,

            // Data (Repo, Interactors)
            private val promoRepository: PromoRepository,
            private val errorHandler: UiErrorHandler,
            private val preferenceStorage: PreferenceStorage,
            private val interactor: ProductsInteractor,
            private val getCartItemsUseCase: GetCartItemsUseCase,

            // Models, Notifiers
            private val basketGlobalModel: BasketGlobalModel,
            private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
            private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
            private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,

            // UseCases
            private val addCartItemsUseCase: AddCartItemsUseCase,
            private val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,

            // Others
            private val analytics: Analytics,

            /**
             *  Параметры сортировки
             */
            private val sortByModel: SortParams,

            private val categoryId: String?,
            private val categoryLevel: Int,
            private val isFromBasket: Boolean,
            private val favouritesInteractor: FavoritesInteractor,
            private val promoType: String,
            private val promoId: Int,
            private val promoName: String,
            private val openedProduct: Optional<Product>,
            private val screens: Screens,
        ) {
            fun build(): PromoProductsViewModelFactory {
                // promoId is turned into its decimal string here, and openedProduct moves to the
                // position the factory constructor expects.
                return PromoProductsViewModelFactory(
                    router,
                    promoRepository,
                    errorHandler,
                    preferenceStorage,
                    interactor,
                    getCartItemsUseCase,
                    basketGlobalModel,
                    addToBasketNotifier,
                    basketCountNotifier,
                    favoritesNotifier,
                    addCartItemsUseCase,
                    changeCartItemsQuantityUseCase,
                    analytics,
                    sortByModel,
                    categoryId,
                    openedProduct,
                    categoryLevel,
                    isFromBasket,
                    favouritesInteractor,
                    promoType,
                    promoId.toString(),
                    promoName,
                    screens
                )
            }
        }
    }
}
