/*
 * Drives the favorites screen: it loads the user's favorite products, merges cart quantities into
 * them, renders them as list items and then adds a recently viewed block. A load runs
 * loadFavorites, then loadFavoritesRequest (a server call built from sort, category and filter
 * state, plus locally stored ids for guests), then applyBasketQuantities, then the view;
 * saveFavorites and loadLastViewedProducts follow in that order. Cart changes arrive from this
 * screen's own add and remove calls and from the shared add-to-basket flow collected since
 * construction, and both rewrite quantity fields on the cached lists. Favorite toggles go to the
 * interactor first, and local state, notifier events and analytics follow only on success.
 */
package ru.telbevia.app.presentation.mvp.favorites

import com.github.terrakok.cicerone.Router
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.domain.global.models.FavoritesModel
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.app.domain.screens.favorites.FavoritesInteractor
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase
import ru.telbevia.app.domain.useCase.search.GetLastViewedProductsByOffersUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.network.interceptors.NetworkChecking
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.FilterFormattingMapper
import ru.telbevia.app.presentation.mvp.catalog.productdetails.toAddToCart
import ru.telbevia.app.presentation.ui.favorites.FavoriteItem
import ru.telbevia.app.presentation.ui.favorites.FavoriteNewCardItem
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.analytic.DeleteFromCart
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.domain.getQueryId
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.CartUiModel
import ru.telbevia.domain.models.presentation.FilterScreenType
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

@InjectViewState
class FavoritesPresenter(
    private var router: Router,
    internal val interactor: FavoritesInteractor,
    private val getLastViewedProductsByOffersUseCase: GetLastViewedProductsByOffersUseCase,
    internal val cartRepository: CartRepository,
    internal val errorHandler: UiErrorHandler,
    private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
    private val basketGlobalModel: BasketGlobalModel,
    internal val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
    private val networkChecking: NetworkChecking,
    internal val addCartItemsUseCase: AddCartItemsUseCase,
    internal val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
    private val resourceManager: ResourceManager,
    private val prefs: PreferenceStorage,
    private val analytics: Analytics,
    private val screens: Screens,
    private val filterFormattingMapper: FilterFormattingMapper
) : BasePresenter<FavoritesView>() {
    /**
     * Derived with stableIdOf from a fixed title text, so it comes out the same on every run and
     * in every instance.
     */
    internal val recentlyViewedTitleId: Long =
        "Вы ранее смотрели".stableIdOf()

    /**
     * Replaced as a whole on each successful load; afterwards updateAvailableQuantity swaps single
     * entries for copies. The view is rendered from favorites, not from this list.
     */
    internal var products: List<ProductSmall> = emptyList()
    /**
     * Last viewed products from the latest loadLastViewedProducts; updateBasketQuantities rewrites
     * their quantity fields, and whether the list is empty feeds hasRecBlock in
     * trackViewFavoritesPage.
     */
    internal var relatedProducts: List<ProductSmall> = emptyList()
    /**
     * Edited in place: cleared and refilled on each load, and shrunk by deleteFromFavorites, so
     * the view and the analytics read its current contents.
     */
    internal var favorites: MutableList<ProductSmall> = mutableListOf()

    init {
        initTrackers()
    }

    /**
     * Read from prefs on every access, so a value changed in storage takes effect on the next load
     * or render; it selects both the card type and whether sort parameters are sent.
     */
    val isVariantB: Boolean get() = prefs.abRefreshFavorites == NEW_CARD_VARIANT

    private fun List<ProductSmall>.toArticulOrIdStrings(): List<String> = map {
        if (it.type == "set") it.id else it.articul ?: it.id
    }

    /**
     * Starts as SortParams.ADD and changes only through applyFilters; it reaches the server only
     * in variant B.
     */
    var sortParams: SortParams = SortParams.ADD
        private set
    /**
     * Filter key to value, replaced as a whole by applyFilters and passed through
     * filterFormattingMapper on every request.
     */
    val filters = hashMapOf<String, String>()
    /**
     * Filled by loadFavoritesRequest with a synthetic MAIN_CATEGORY entry followed by the server's
     * categories; the analytics methods drop that synthetic entry again.
     */
    val relatedCategories = mutableListOf<ProductsNewModel.RelatedCategory>()
    /**
     * MAIN_CATEGORY means no category filter, and loadFavoritesRequest then sends null.
     */
    var categoryId = MAIN_CATEGORY
        private set

    // Stable numeric id derived from the text
    private fun String.stableIdOf(): Long {
        // UUID.nameUUIDFromBytes hashes the UTF-8 bytes into a name-based UUID, and its upper 64
        // bits become the id, so equal text always gives equal ids.
        val bytes = toByteArray(Charsets.UTF_8)
        return UUID.nameUUIDFromBytes(bytes).mostSignificantBits
    }

    private fun getArticulOrId(product: ProductSmall): String {
        return product.articul ?: product.id
    }

    /**
     * Mutates each product's quantity in place and returns the same list. A basket entry matches
     * when its articul equals the product's articul, or the product's id when that articul is
     * null. Example: basket entry articul A1 with quantity 2 sets a product with articul A1 to 2;
     * a product that matches no entry keeps the quantity it arrived with, and with an empty basket
     * nothing changes.
     */
    private fun applyBasketQuantities(model: List<ProductSmall>): List<ProductSmall> {
        if (basketGlobalModel.items.isNotEmpty()) {
            model.forEach { product ->
                basketGlobalModel.items.forEach { basketGlobalProductSmallModel ->
                    if (basketGlobalProductSmallModel.articul == getArticulOrId(product)) {
                        product.quantity = basketGlobalProductSmallModel.quantity
                    }
                }
            }
        }
        return model
    }

    /**
     * For guests this is the only record of favorites; for logged users saveFavorites overwrites
     * it after each load.
     */
    private fun getFavoriteIds(): List<String> {
        return prefs.favoritesList
    }

    /**
     * Clears the list first so stale cards vanish while loading. Without network it shows the
     * offline state and never calls the server. Errors from the request, including those raised by
     * await, reach the exception handler, which hides progress and hands the error to errorHandler
     * on Main.
     */
    fun loadFavorites() {
        viewState.applyFavorites(emptyList())
        if (networkChecking.isNetworkAvailable()) {
            val scope = presenterScope
            scope.launch(
                CoroutineExceptionHandler { _, t ->
                    scope.launch(Dispatchers.Main) {
                        viewState.hideProgress()
                        errorHandler.handleError(t)
                    }
                } + Dispatchers.Main) {
                val favoritesResponse = loadFavoritesRequest().await()
                products = favoritesResponse
                favorites.clear()
                favorites.addAll(favoritesResponse)
                // Runs before loadLastViewedProducts so that, for logged users,
                // prefs.favoritesList already holds the fresh ids that the last viewed request
                // reads.
                saveFavorites(favoritesResponse)
                viewState.applyFavorites(toFavoriteItems(favoritesResponse, isVariantB))
                viewState.hideProgress()
                showFirstTimeHint()
                // Starts only after favorites have loaded; its failure is reported on its own and
                // leaves the favorites already shown in place.
                loadLastViewedProducts()
            }
        } else {
            viewState.noNetworkState()
            viewState.hideProgress()
        }
    }

    private fun loadLastViewedProducts() {
        val scope = presenterScope
        scope.launch(
            CoroutineExceptionHandler { _, t ->
                scope.launch(Dispatchers.Main) {
                    errorHandler.handleError(t)
                }
            } + Dispatchers.Main) {
            relatedProducts = loadLastViewedProductsRequest()
            viewState.showLastViewedProducts(relatedProducts)
        }
    }

    /**
     * Sends the stored favorite ids to the use case and merges basket quantities into the result
     * before it is cached.
     */
    private suspend fun loadLastViewedProductsRequest(): List<ProductSmall> {
        return applyBasketQuantities(getLastViewedProductsByOffersUseCase.getLastViewedProductsByOffers(getFavoriteIds()))
    }

    /**
     * Builds the Single without subscribing; the map block runs only when loadFavorites awaits it.
     */
    private fun loadFavoritesRequest(): Single<List<ProductSmall>> {
        // Sort field and order are sent only in variant B; variant A sends null for both.
        val sortParamsParam: String? = if (isVariantB) sortParams.sortBy else null
        val sortTypeParam: String? = if (isVariantB) sortParams.sortType else null
        val filterByCategoryId = if (categoryId != MAIN_CATEGORY) categoryId else null
        val apiRequestSingle: Single<FavoritesModel>

        // Logged users send only category, sort and filters; guests also send their locally stored
        // ids.
        if (prefs.isLogged) {
            apiRequestSingle =
                interactor.getFavorites(
                    filterByCategoryId,
                    sortParamsParam,
                    sortTypeParam,
                    filterFormattingMapper.formatFilterValues(filters)
                )
        } else {
            // Each stored id becomes an indexed key; for example, stored A1 and B2 give
            // articuls[0]=A1 and articuls[1]=B2. An empty stored list gives an empty map.
            val request = prefs.favoritesList
                .mapIndexed { index, item ->
                    Pair("articuls[$index]", item)
                }
                .toMap()

            apiRequestSingle =
                interactor.getFavorites(
                    filterByCategoryId,
                    sortParamsParam,
                    sortTypeParam,
                    filterFormattingMapper.formatFilterValues(filters),
                    request
                )
        }

        return apiRequestSingle.map {
            // Categories are rebuilt only when the response carries some; a null or empty list
            // leaves the previous categories untouched.
            if (!it.relatedCategories.isNullOrEmpty()) {
                relatedCategories.clear()
                relatedCategories.add(
                    ProductsNewModel.RelatedCategory(
                        MAIN_CATEGORY,
                        resourceManager.getString(R.string.filters_all_products),
                        0
                    )
                )
                relatedCategories.addAll(it.relatedCategories)
            }
            applyBasketQuantities(it.products)
        }
    }

    /**
     * Emits on the IO dispatcher and drops any failure; isAddToFavorites is the inverse of
     * isRemove.
     */
    private fun notifyFavoriteTracker(id: String?, articul: String?, isRemove: Boolean) {
        presenterScope.launch(
            CoroutineExceptionHandler { _, _ ->
                // errors are ignored
            } + Dispatchers.IO) {
            favoritesNotifier.emit(
                FavoritesClick(
                    id = id,
                    articul = articul,
                    isAddToFavorites = !isRemove
                )
            )
        }
    }

    /**
     * Same emission as notifyFavoriteTracker with isRemove set, taking id and articul straight
     * from the product.
     */
    private fun notifyFavoriteTrackerRemove(product: ProductSmall) {
        presenterScope.launch(
            CoroutineExceptionHandler { _, _ ->
                // errors are ignored
            } + Dispatchers.IO) {
            favoritesNotifier.emit(
                FavoritesClick(
                    id = product.id,
                    articul = product.articul,
                    isAddToFavorites = false
                )
            )
        }
    }

    private fun saveFavorites(favorites: List<ProductSmall>) {
        // Only articul-or-id strings are persisted, and only when prefs.isLogged. A set is
        // stored by its id, anything else by its articul, or by its id when the articul is null.
        if (prefs.isLogged) prefs.favoritesList = favorites.toArticulOrIdStrings().toMutableList()
        // Emits after every successful load, with null id and articul, marked as an add, whether
        // or not anything was persisted.
        notifyFavoriteTracker(null, null, false)
    }

    private fun showFirstTimeHint() {
        // The flag is set before the dialog opens, so it appears at most once for the stored
        // preferences; it is skipped entirely when versionCode equals the single value checked
        // here.
        if (prefs.versionCode != 17888684 && !prefs.isRateUsShownOnFavorites) {
            prefs.isRateUsShownOnFavorites = true
            viewState.showFeedbackDialog()
        }
    }

    /**
     * Passes Favorites as the source page, together with the caller's block name.
     */
    fun openProductDetails(articul: String?, id: String, blockName: String) {
        router.navigateTo(
            screens.toProductDetailsScreen(
                articul = articul,
                productId = id,
                source = PageType.Favorites,
                blockName = blockName
            )
        )
    }

    /**
     * Opens a web screen with a fixed address and the caller's title.
     */
    fun openOnlinePlanning(title: String) {
        router.navigateTo(
            screens.toUrlWebScreen(title, "https://store.example/services/planirovaniye_kuhni_onlain/")
        )
    }

    /**
     * Each item id is the product id's hashCode widened to Long, so the same product keeps the
     * same item id across reloads for diffing.
     */
    private fun toFavoriteItems(list: List<ProductSmall>, isNewFavorites: Boolean): List<Diffable<*>> {
        return list.map {
            if (isNewFavorites) {
                FavoriteNewCardItem(it.id.hashCode().toLong(), it)
            } else {
                FavoriteItem(it.id.hashCode().toLong(), it)
            }
        }
    }

    /**
     * Does nothing when the event carries no cart. Otherwise it keys cart quantities by articul,
     * or by id when the articul is empty, then sets each favorite and last viewed product's
     * quantity by trying articul, then id, then 0. Example: a cart item with empty articul, id 42
     * and quantity 3 gives a favorite with null articul and id 42 a quantity of 3; a favorite
     * found under neither key gets 0. products is not touched.
     */
    private fun updateBasketQuantities(basket: AddToBasketClick) {
        basket.productResponse?.cart?.let { cartItems ->
            // Cart items without an articul are keyed by their id
            val quantityByKey = buildMap<CharSequence, Int> {
                for (item in cartItems) {
                    val key = if (item.articul.isEmpty()) item.id else item.articul
                    put(key, item.quantity)
                }
            }
            favorites.forEach { fav ->
                fav.quantity = fav.articul?.let { quantityByKey[it] } ?: quantityByKey[fav.id] ?: 0
            }
            relatedProducts.forEach { related ->
                related.quantity = related.articul?.let { quantityByKey[it] } ?: quantityByKey[related.id] ?: 0
            }
            viewState.updateBasket()
        }
    }

    /**
     * Finds the target by id among the cart's available items and replaces the matching entry in
     * products with a copy of targetProduct carrying that quantity; with no match, the quantity is
     * whatever orZeroInt yields for null.
     */
    private fun updateAvailableQuantity(
        orderRegistrationUiModel: CartUiModel,
        targetProduct: ProductSmall
    ) {
        val singleAvailableQuantity = orderRegistrationUiModel.availableItems.firstOrNull {
            it.id == targetProduct.id
        }?.quantity.orZeroInt()
        products = products.map { currentProduct ->
            if (currentProduct.id == targetProduct.id)
                targetProduct.copy(quantity = singleAvailableQuantity)
            else currentProduct
        }
    }

    /**
     * A null argument keeps the current value; a non-null filters map replaces every filter and
     * refreshes the filter count in the view. Every call reloads, even one with no arguments.
     */
    fun applyFilters(
        categoryId: String? = null,
        sortParams: SortParams? = null,
        filters: Map<String, String>? = null
    ) {
        sortParams?.let { this.sortParams = it }
        filters?.let {
            this.filters.clear()
            this.filters.putAll(filters)
            viewState.setupFilterCount()
        }
        categoryId?.let { this.categoryId = it }
        loadFavorites()
    }

    /**
     * isNormal is false only for products of type set, and unavailableProduct inverts isAvailable;
     * the last three fields are always null here.
     */
    fun trackDeleteFromCart(productItem: ProductSmall) {
        analytics.deleteFromCart(
            DeleteFromCart(
                categoryId = productItem.categoryId,
                categoryName = productItem.categoryTitle,
                categoryType = productItem.categoryType,
                goodsAmount = productItem.quantity,
                itemId = productItem.id,
                itemName = productItem.name,
                itemPriceNew = productItem.prices.new,
                itemPriceOld = productItem.prices.old,
                itemArticul = productItem.articul,
                statusGoods = productItem.status?.text,
                isNormal = productItem.type != "set",
                unavailableProduct = !productItem.isAvailable,
                null,
                null,
                null
            )
        )
    }

    fun trackFavoritesShown() {
        analytics.logFavoritesShown()
    }

    /**
     * categoryShow is true whenever anything is cached, even if that is only the synthetic entry,
     * while the id and name lists leave that entry out.
     */
    fun trackFilterCategories(screenName: String, screenType: FilterScreenType) {
        analytics.trackCategoryShowList(
            screenName = screenName,
            screenType = screenType,
            categoryShow = relatedCategories.isNotEmpty(),
            categoryIds = relatedCategories.filter {
                it.id != MAIN_CATEGORY
            }.map {
                it.id
            },
            categoryNames = relatedCategories.filter {
                it.id != MAIN_CATEGORY
            }.map {
                it.name
            }
        )
    }

    fun trackSortChange(screenName: String, screenType: FilterScreenType, sortTypeName: String) {
        analytics.trackSortType(
            screenName = screenName,
            screenType = screenType,
            sortTypeName = sortTypeName
        )
    }

    fun trackPageOpened() {
        analytics.trackPageView(
            pageType = PageType.Favorites,
            pageIncrement = true
        )
    }

    /**
     * Comma-joined ids of the cached favorites in their current order; an empty list gives an
     * empty string.
     */
    fun getFavoritesIdJoinedToString(): String {
        return favorites.joinToString(",") {
            it.id
        }
    }

    /**
     * The discount is old price minus new price: above zero counts as promo, exactly zero as full
     * price. Products with a status split into available, out of stock and planning online; a null
     * status counts in none of these. Example: four favorites with one discounted give
     * discountShareValue 0.25, and an empty list gives 0 rather than dividing by zero. totalValue
     * sums old prices.
     */
    fun trackViewFavoritesPage() {
        val promoItems = favorites.filter {
            (it.prices.old - it.prices.new) > 0
        }
        val countAvailable = favorites.count {
            it.status?.isAvailable == true
        }
        val countOutOfStock = favorites.count {
            it.status?.isAvailable == false &&
                    !it.planningOnline
        }
        val countPlanned = favorites.count {
            it.status?.isAvailable == false &&
                    it.planningOnline
        }
        // Labels keep a fixed order and appear only for counts above zero, for example
        // available,out of stock when those two kinds are present.
        val receiptLabels = mutableListOf<String>()
        if (countAvailable > 0) receiptLabels.add("available")
        if (countOutOfStock > 0) receiptLabels.add("out of stock")
        if (countPlanned > 0) receiptLabels.add("planning required")
        analytics.trackCartState(
            isTabBarClicked = false,
            itemsCount = favorites.size,
            itemIdList = favorites.joinToString(",") {
                it.id
            },
            categoriesList = relatedCategories.filter {
                it.id != MAIN_CATEGORY
            }.joinToString(",") { rc ->
                rc.name
            },
            totalValue = favorites.sumOf {
                it.prices.old
            },
            furnitureItemsCount = favorites.count {
                it.categoryType == "Мебель"
            },
            tddItemsCount = favorites.count {
                it.categoryType == "ТДД"
            },
            hasRecBlock = relatedProducts.isNotEmpty(),
            isLogged = prefs.isLogged,
            discountedItemsCount = promoItems.size,
            discountedItemsTotalPrice = promoItems.sumOf { it.prices.new },
            fullPriceItemsTotalPrice = favorites.filter { item ->
                item.prices.old - item.prices.new == 0
            }.sumOf { it.prices.new },
            discountShareValue = if (favorites.isNotEmpty()) {
                promoItems.size.toFloat() / favorites.size
            } else 0f,
            isEmpty = favorites.isEmpty(),
            itemsAvailability = receiptLabels.joinToString(","),
            inStockCount = countAvailable,
            outOfStockCount = countOutOfStock
        )
    }

    /**
     * Nothing happens until the caller subscribes. The notifier event and the reload run only
     * after the interactor call completes; on error neither runs.
     */
    fun deleteFavorite(productId: String, articul: String?, delete: Boolean): Completable {
        return interactor.addToFavorites(productId, articul).doOnComplete {
            notifyFavoriteTracker(id = productId, articul = articul, isRemove = delete)
            loadFavorites()
        }
    }

    /**
     * A removal sends the current quantity minus one as the new quantity to the change use case,
     * so 3 becomes 2; an add always sends 1 to the add use case. Network work runs on IO, and the
     * state and view updates switch to Main.
     */
    fun changeCartItem(product: ProductSmall, blockName: String, isRemove: Boolean = false) {
        val body = listOf(
            AddCartItemsRequest(
                product.id,
                product.articul,
                if (isRemove) product.quantity - 1 else 1
            )
        )

        val scope = presenterScope
        scope.launch(
            CoroutineExceptionHandler { _, t ->
                scope.launch(Dispatchers.Main) {
                    errorHandler.handleError(t)
                }
            } + Dispatchers.IO) {
            val orderRegistrationUiModel: CartUiModel =
                (if (isRemove) changeCartItemsQuantityUseCase.changeCartItemsQuantity(body) else addCartItemsUseCase.addCartItems(body)).toCartUiModel()
            // Switches to Main because loadFavorites also assigns products on Main.
            withContext(Dispatchers.Main) { updateAvailableQuantity(orderRegistrationUiModel, product) }
            if (isRemove) {
                trackDeleteFromCart(product)
            } else {
                trackProductView(product, null, blockName)
                trackBlockEvent(blockName, getArticulOrId(product), product.type.orEmpty())
            }
            withContext(Dispatchers.Main) {
                viewState.updateBasket()
            }
        }
    }

    /**
     * The same interactor call is made whatever delete is; delete only sets the analytics and
     * notifier flags and decides whether the list reloads. Id and articul come from getQueryId.
     */
    fun changeFavorites(product: ProductSmall, delete: Boolean) {
        val id = product.getQueryId().id
        val articul = product.getQueryId().articul
        val scope = presenterScope
        scope.launch(
            CoroutineExceptionHandler { _, t ->
                scope.launch(Dispatchers.Main) {
                    errorHandler.handleError(t)
                }
            } + Dispatchers.Main) {
            interactor.addToFavorites(id, articul).await()
            trackFavoriteChange(product, delete)
            notifyFavoriteTracker(id, articul, delete)
            if (delete) {
                loadFavorites()
            }
        }
    }

    /**
     * Local state changes only after the server confirms. On failure the handler re-renders the
     * unchanged favorites, so the view shows every item again.
     */
    fun deleteFromFavorites(product: ProductSmall) {
        val scope = presenterScope
        scope.launch(
            CoroutineExceptionHandler { _, t ->
                scope.launch(Dispatchers.Main) {
                    errorHandler.handleError(t)
                    viewState.applyFavorites(toFavoriteItems(favorites, isVariantB))
                }
            } + Dispatchers.Main) {
            removeFromFavorites(product).await()
            // Removes the first entry equal to product; if none is equal, the list stays the same,
            // but the view is still re-rendered.
            favorites.remove(product)
            notifyFavoriteTrackerRemove(product)
            viewState.applyFavorites(toFavoriteItems(favorites, isVariantB))
        }
    }

    private fun removeFromFavorites(product: ProductSmall): Completable {
        return interactor.removeFromFavorites(product.id, product.articul)
    }

    /**
     * Called from init, so collection starts at construction and lasts as long as presenterScope;
     * every add-to-basket event goes through updateBasketQuantities.
     */
    private fun initTrackers() {
        presenterScope.launch {
            addToBasketNotifier.flow
                .collect { item ->
                    updateBasketQuantities(item)
                }
        }
    }

    /**
     * currentScreen is the Favorites page name, or empty when PageType gives none.
     */
    private fun trackBlockEvent(blockName: String, blockId: String, blockType: String) {
        analytics.trackClickRecommendationBlock(
            blockName = blockName,
            blockId = blockId,
            currentScreen = PageType.toName(PageType.Favorites).orEmpty(),
            blockType = blockType
        )
    }

    /**
     * By default the change counts as a removal when the product is currently flagged as a
     * favorite. itemArticul becomes the text null when articul is null, as toString on a null
     * String gives.
     */
    fun trackFavoriteChange(product: ProductSmall, isRemove: Boolean = product.favorites) {
        analytics.addToFavorites(
            itemId = product.id,
            itemName = product.name,
            categoryId = product.categoryId,
            categoryName = product.categoryTitle,
            itemArticul = product.articul.toString(),
            price = product.prices.new,
            priceOld = product.prices.old,
            isRemove = isRemove,
            rating = product.rating,
            lastScreen = PageType.Favorites
        )
    }

    /**
     * Reports an add-to-cart event built by toAddToCart, with Favorites as the last screen and
     * finalPrice as the cart final price.
     */
    private fun trackProductView(product: ProductSmall, finalPrice: Int?, blockName: String) {
        analytics.addToCart(
            product.toAddToCart(
                false,
                lastScreen = PageType.toName(PageType.Favorites),
                blockName = blockName,
                cartFinalPrice = finalPrice
            )
        )
    }

    companion object {
        /**
         * Sentinel id shared by the synthetic all-products category and the no-category-filter
         * state.
         */
        private const val MAIN_CATEGORY = "MAIN_CATEGORY"
        /**
         * Value of prefs.abRefreshFavorites that selects variant B.
         */
        private const val NEW_CARD_VARIANT = "B"
    }
}
