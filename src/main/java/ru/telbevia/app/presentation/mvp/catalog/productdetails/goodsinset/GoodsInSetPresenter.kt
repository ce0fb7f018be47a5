/*
 * Presents the products that make up a set, or goods related to one product, and keeps their
 * basket quantities and favourite flags in step with the rest of the app. loadGoodsInSet fetches
 * the sets once, on first attach, and stamps each product with its favourite state and its basket
 * quantity. The result is kept in goodsInSetList and flatProducts. Two collectors started in
 * initTrackers react to basket and favourite events by rebuilding the list and re-rendering it.
 * updateBasket and toggleFavorite emit to those same notifiers, so their effects come back through
 * the collectors. The remaining methods forward filter, navigation and analytics actions to the
 * router, the interactor and the tracker.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails.goodsinset

import com.github.terrakok.cicerone.Router
import io.reactivex.Completable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.mappers.TagsMapper
import ru.telbevia.app.domain.global.models.GoodsInSetModel
import ru.telbevia.app.domain.screens.catalog.product.characteristics.CharacteristicsInteractor
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.domain.useCase.cart.ChangeCartItemsQuantityUseCase
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mappers.cartUiToTracking
import ru.telbevia.app.presentation.mvp.catalog.productdetails.toAddToCart
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.mappers.toCartUiModel
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.domain.Price
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.Status
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.domain.models.presentation.datanotifier.AddToBasketClick
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens
import timber.log.Timber

@InjectViewState
class GoodsInSetPresenter(
    private var router: Router,
    private val productId: String,
    private val articul: String?,
    private val interactor: CharacteristicsInteractor,
    private val addCartItemsUseCase: AddCartItemsUseCase,
    private val changeCartItemsQuantityUseCase: ChangeCartItemsQuantityUseCase,
    private val basketGlobalModel: BasketGlobalModel,
    private val addToBasketNotifier: SharedDataNotifier<AddToBasketClick>,
    private val basketCountNotifier: SharedDataNotifier<BasketGlobalModel>,
    private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
    private val prefs: PreferenceStorage,
    private val dispatchers: DispatcherProvider,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val tagsMapper: TagsMapper,
    private val screens: Screens,
) : BasePresenter<GoodsInSetView>() {

    /**
     * The sets as last rendered. handleQuantityChange and updateFavorites replace it with rebuilt
     * copies, and onFilterClicked swaps one entry's product list by position.
     */
    private var goodsInSetList: MutableList<GoodsInSetModel> = mutableListOf()
    /**
     * Every product of every loaded set, flattened in load order. It is appended to on each
     * successful load and overwritten at the filter position in onFilterClicked.
     */
    private val flatProducts = arrayListOf<ProductSmall>()

    /**
     * Reads the stored settings, empties them and writes them back, so stored filters do not carry
     * over to the next screen.
     */
    private fun clearStoredFilters() {
        val filters = prefs.getSettings()
        filters.clear()
        prefs.setSettings(filters)
    }

    private fun loadGoodsInSet(
        articul: String,
        templateId: String?,
        variantId: String? = null
    ) {
        // Progress is shown on subscribe and hidden in doFinally, so it goes away whether the
        // request succeeds or fails.
        compositeDisposable += interactor.getProductVariant(articul, templateId, variantId)
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .map { goodsInSetResponseModel ->
                goodsInSetResponseModel.forEach { model ->
                    model.productList?.forEach { productThumbnailModel ->
                        productThumbnailModel.favorites =
                            prefs.favoritesList.any {
                                (productThumbnailModel.articul ?: productThumbnailModel.id) == it
                            }
                    }
                    // Products are matched to basket items by articul, falling back to id when
                    // articul is null.
                    model.productList?.forEach { productThumbnailModel ->
                        val item = basketGlobalModel.items.find { basketItem ->
                            basketItem.articul == (productThumbnailModel.articul ?: productThumbnailModel.id)
                        }
                        // A product not in the basket has a null item here, and orZeroInt supplies
                        // the fallback quantity.
                        productThumbnailModel.quantity = item?.quantity.orZeroInt()
                    }
                }
                goodsInSetResponseModel
            }
            .subscribeBy(
                onError = { error ->
                    errorHandler.handleError(error, {
                        viewState.showError(it)
                    }, {
                        // The retry callback repeats the same request with the same articul,
                        // templateId and variantId.
                        this.loadGoodsInSet(articul, templateId, variantId)
                    })
                },
                onSuccess = { response ->
                    goodsInSetList.addAll(response)
                    response.forEach {
                        it.productList?.forEach { productThumbnailModel ->
                            flatProducts.add(productThumbnailModel)
                        }
                    }
                    viewState.showGoodsInSet(goodsInSetList)
                }
            )
    }

    override fun onBackPressed() {
        router.exit()
    }

    override fun onFirstViewAttach() {
        initTrackers()
        // productId is passed as the articul argument and articul as templateId, with no
        // variantId. The trackers start first, so basket and favourite events raised while loading
        // are collected.
        loadGoodsInSet(productId, articul)
    }

    private fun initTrackers() {
        val basketScope = presenterScope
        // Both collectors run on the main dispatcher. A failure in either one is only logged by
        // its exception handler; nothing is shown to the user.
        basketScope.launch(CoroutineExceptionHandler { _, error ->
            basketScope.launch(Dispatchers.Main) {
                Timber.d("addToBasketUpdateGoodInSetFrag " + error.message)
            }
        } + dispatchers.main) {
            addToBasketNotifier.flow.collect { handleQuantityChange(it) }
        }
        val favoritesScope = presenterScope
        favoritesScope.launch(CoroutineExceptionHandler { _, error ->
            favoritesScope.launch(Dispatchers.Main) {
                Timber.d("favoritesUpdateGoodInSetFrag " + error.message)
            }
        } + dispatchers.main) {
            favoritesNotifier.flow.collect { updateFavorites() }
        }
    }

    private fun handleQuantityChange(addToBasketClick: AddToBasketClick) {
        // Every quantity is first reset to zero on copied products, so a product that has left the
        // basket ends at 0 instead of keeping its old count.
        val resetGoodsInSetList = goodsInSetList.map { set -> set.copy(productList = set.productList?.map { it.copy(quantity = 0) }) }
        // toMutableList copies only the list, so the product objects updated below are shared with
        // goodsInSetList.
        goodsInSetList = resetGoodsInSetList.toMutableList()
        addToBasketClick.productResponse?.cart?.let { cartModel ->
            basketGlobalModel.map(cartModel)
        }
        // Each basket item is matched by the string form of articul, or id when articul is null.
        // Only the first match in each set is updated. For example, basket item "A1" with quantity
        // 2 sets 2 on the first product "A1" of every set.
        for (item in basketGlobalModel.items) {
            for (goodsList in resetGoodsInSetList) {
                val product = goodsList.productList?.firstOrNull {
                    (it.articul ?: it.id).toString() == item.articul
                }
                product?.quantity = item.quantity
            }
        }
        presenterScope.launch {
            // The basket as updated from the click's cart is re-broadcast so other screens can
            // refresh their counts.
            basketCountNotifier.emit(basketGlobalModel)
        }
        viewState.showGoodsInSet(resetGoodsInSetList)
    }

    private fun updateFavorites() {
        // Each product is copied before its flag is set, so the view gets new instances rather
        // than mutated ones.
        val resetGoodsInSetList = goodsInSetList.map { set -> set.copy(productList = set.productList?.map { it.copy() }) }
        goodsInSetList = resetGoodsInSetList.toMutableList()
        resetGoodsInSetList.forEach { goodsList ->
            goodsList.productList?.forEach {
                // A product is a favourite when its articul, or id if articul is null, appears in
                // prefs.favoritesList.
                it.favorites = prefs.favoritesList.any { articul -> articul == (it.articul ?: it.id) }
            }
        }
        viewState.showGoodsInSet(resetGoodsInSetList)
    }

    private fun showError(error: Throwable, recaptchaAppCallback: () -> Unit) {
        errorHandler.handleError(error, { text ->
            viewState.showError(text)
        }, recaptchaAppCallback)
    }

    fun trackScreen() {
        // An unnamed page type is tracked as an empty string.
        analytics.trackScreenView(PageType.toName(PageType.GoodsInSet).orEmpty())
    }

    /**
     * Returns a Completable that does nothing until the caller subscribes. isFavor is the current
     * state: true removes the product, false adds it.
     */
    fun toggleFavorite(
        product: ProductSmall?,
        isFavor: Boolean
    ): Completable = interactor.run {
        val productId = product?.id.orEmpty()
        // Sets are toggled by id only, without an articul
        val articul = if (product?.type == "set") null else product?.articul

        val completable = if (isFavor) {
            removeFromFavorites(productId, articul)
        } else {
            addToFavorites(productId, articul)
        }

        completable
            .doOnComplete {
                // The snack is shown only when the product was added.
                if (!isFavor) product?.let { viewState.showSnack(it) }

                presenterScope.launch {
                    // The event carries the new state (!isFavor). The collector started in
                    // initTrackers listens to favoritesNotifier and then refreshes the flags
                    // through updateFavorites.
                    favoritesNotifier.emit(FavoritesClick(articul, productId, !isFavor))
                }
            }
            .doOnError { error ->
                errorHandler.handleError(error, onRetry = {
                    compositeDisposable += this@GoodsInSetPresenter.toggleFavorite(product, isFavor)
                        .subscribeBy(onError = {})
                })
            }
    }

    /**
     * The filter map is copied into a HashMap before being handed to the products screen.
     */
    fun openFilterScreen(filter: GoodsInSetModel.Filter) {
        router.navigateTo(
            screens.toProductsScreen(
                id = filter.categoryId,
                title = filter.name,
                filterMap = HashMap<String, Any>(filter.filter)
            )
        )
    }

    /**
     * An empty categoryId is passed as null; the offers and category articuls are forwarded with
     * the filter.
     */
    fun openAllProductsScreen(allProducts: GoodsInSetModel.AllProducts) {
        router.navigateTo(
            screens.toProductsScreen(
                id = allProducts.categoryId.ifEmpty { null },
                title = allProducts.title,
                filterMap = HashMap<String, Any>(allProducts.filter),
                allArticulsOrIds = allProducts.offers,
                categoryProductsArticuls = ArrayList(allProducts.categoryProductsArticuls)
            )
        )
    }

    /**
     * pos must index an existing entry of goodsInSetList. On failure the handler hides progress,
     * unchecks the filter at pos and offers a retry with the same arguments.
     */
    fun onFilterClicked(categoryId: String, filter: HashMap<String, String>, pos: Int) {
        val scope = presenterScope
        scope.launch(CoroutineExceptionHandler { _, error ->
            scope.launch(Dispatchers.Main) {
                viewState.hideProgress()
                viewState.uncheckFilter(pos)
                errorHandler.handleError(error, { text ->
                    viewState.showError(text)
                }, { onFilterClicked(categoryId, filter, pos) })
            }
        } + dispatchers.main) {
            viewState.showProgress()
            val response = interactor.fetchFilteredProducts(categoryId, filter = filter)
            // Network items are mapped to ProductSmall with quantity 0, so basket counts are not
            // applied to these results. When items is null, nothing is updated apart from hiding
            // progress.
            response.items?.map {
                ProductSmall(
                    id = it.id,
                    name = it.name,
                    prices = Price(new = it.prices.new, old = it.prices.old),
                    image = it.image,
                    images = it.images,
                    rating = it.rating,
                    isBestPrice = it.isBestPrice,
                    articul = it.articul,
                    size = it.size,
                    tags = tagsMapper.mapNetTags(it.tags),
                    statusText = it.statusText,
                    status = Status(
                        isAvailable = it.status.isAvailable,
                        text = it.status.text
                    ),
                    favorites = it.favorites,
                    numberOfReviews = it.numberOfReviews,
                    isAvailable = it.isAvailable,
                    quantity = 0,
                    discountId = it.discountId,
                    color = it.color
                )
            }?.let { products ->
                products.forEach { flatProducts[pos] = it }
                goodsInSetList[pos].productList = products
                // At most five products are shown, while the button receives the full count. For
                // example, 8 products show 5 and the button gets 8.
                val trimmedProducts = if (products.count() > 5) products.take(5) else products
                viewState.updateProducts(trimmedProducts)
                viewState.updateViewAllButton(products.count())
            }
            viewState.hideProgress()
        }
    }

    fun openFavorites() {
        router.navigateTo(screens.toFavoritesScreen())
    }

    /**
     * The link of the favourites snack: the click is tracked with the product it was shown for.
     */
    fun onFavoritesLinkClick(articul: String?, name: String?, categoryId: String?, categoryTitle: String?) {
        analytics.logFavoritesSnackBarClick(articul, name, categoryId, categoryTitle, PageType.GoodsInSet)
    }

    fun openBasket() {
        router.navigateTo(screens.toBasketScreen())
    }

    fun openProduct(articul: String, id: String) {
        // Stored filters are cleared before leaving for the product details screen.
        clearStoredFilters()
        router.navigateTo(
            screens.toProductDetailsScreen(
                articul = articul,
                productId = id,
                source = PageType.GoodsInSet
            )
        )
    }

    /**
     * Category id and title come from the product itself.
     */
    fun trackProductClick(product: ProductSmall) =
        product.run {
            analytics.trackSelectItem(
                itemId = id,
                itemName = name,
                categoryId = categoryId,
                categoryName = categoryTitle,
                sourcePage = PageType.GoodsInSet
            )
        }

    fun trackItemClick(itemId: String, itemName: String, categoryId: String, categoryName: String) {
        analytics.trackSelectItem(itemId, itemName, categoryId, categoryName, PageType.GoodsInSet)
    }

    fun updateBasket(
        product: ProductSmall,
        isRemove: Boolean = false,
        retailType: RetailRocketType? = null,
        blockName: String? = null
    ) {
        // Adding always requests 1 unit. Removing requests the current quantity minus one, so a
        // product at 3 is sent as 2 through the change-quantity use case.
        val addCartItemsRequest = listOf(AddCartItemsRequest(product.id, product.articul, if (isRemove) product.quantity - 1 else 1))
        val scope = presenterScope
        scope.launch(CoroutineExceptionHandler { _, error ->
            scope.launch(Dispatchers.Main) {
                // The view is told the change has finished even on failure, so the item's pending
                // state ends before the error and its retry are shown.
                viewState.onBasketChangeCompleted((product.articul ?: product.id).toString())
                showError(error) { updateBasket(product, isRemove, retailType, blockName) }
            }
        } + dispatchers.main) {
            val cart = if (!isRemove) addCartItemsUseCase.addCartItems(addCartItemsRequest)
                else changeCartItemsQuantityUseCase.changeCartItemsQuantity(addCartItemsRequest)
            val basketUiModel = cart.toCartUiModel()
            // The cart event reaches handleQuantityChange through the addToBasketNotifier
            // collector, which updates the quantities shown on this screen.
            addToBasketNotifier.emit(AddToBasketClick(cartUiToTracking(basketUiModel)))
                if (!isRemove) {
                val products = basketUiModel.run {
                    availableItems.map { it.article } + unavailableItems.map { it.article }
                }
                // A product whose quantity is still 0 is being added for the first time, so it is
                // logged as add-to-cart with the cart size, the discounted total (or the full
                // total when there is none) and every articul. Otherwise only a quantity change is
                // tracked. Removals log neither.
                if(product.quantity == 0){
                    analytics.addToCart(
                        product.toAddToCart(
                            isRemove = isRemove,
                            retailRocketType = retailType,
                            blockName = blockName,
                            cartSize = basketUiModel.itemsQuantity,
                            cartFinalPrice = basketUiModel.totals.withDiscount ?: basketUiModel.totals.withoutDiscount,
                            cartItemArticuls = products
                        )
                    )
                }else{
                    analytics.trackQuantityChange("ProductList")
                }
                }
                // Called once the cart call and analytics are done, with articul or id as the key.
                viewState.onBasketChangeCompleted((product.articul ?: product.id).toString())
        }
    }
}
