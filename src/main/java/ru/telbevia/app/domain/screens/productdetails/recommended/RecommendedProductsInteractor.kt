/*
 * Keeps the recommended-products block of a product details screen in a BehaviorSubject and lets
 * callers observe it, toggle product selection and add the checked products to the basket. A
 * toggle rebuilds the block through the block mapper and emits it back into the subject. Adding to
 * the basket reads that same subject, sends the checked items to the products repository and
 * matches the returned cart back to them. Analytics events are sent along both paths.
 */
package ru.telbevia.app.domain.screens.productdetails.recommended

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.mappers.RecommendedProductsBlockMapper
import ru.telbevia.app.data.screens.products.ProductsRepository
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.presentation.mappers.ChangeOrderUiModelMapper
import ru.telbevia.app.presentation.mappers.toCartTrackingModel
import ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketClick
import ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketTracking
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.domain.models.analytic.AddToCart
import ru.telbevia.domain.models.analytic.recommended_products.AddSetEvent
import ru.telbevia.domain.models.analytic.recommended_products.CheckChangeItemDontForgetRecommend
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.presentation.ChangeOrderUiModel

class RecommendedProductsInteractor(
    private val context: Context,
    private val productsRepository: ProductsRepository,
    private val schedulersProvider: SchedulersProvider,
    private val recommendedProductsBlockMapper: RecommendedProductsBlockMapper,
    private val analytics: Analytics,
    private val addToBasketTracker: AddToBasketTracking,
    private val changeOrderUiModelMapper: ChangeOrderUiModelMapper
) {

    /**
     * The single shared block state: each toggle reads its current value and emits a replacement,
     * and adding to the basket works from a snapshot of it.
     */
    private val blockSubject = BehaviorSubject.create<RecommendedProductsBlockModel>()

    init {
        // Seeding with an empty block means subscribers receive a value at once, before any
        // products are mapped in.
        blockSubject.onNext(createEmptyBlockModel())
    }

    /**
     * Returns the subject itself, so each new subscriber first gets the latest block and then
     * every later emission.
     */
    fun observeBlock(): Observable<RecommendedProductsBlockModel> =
        blockSubject

    /**
     * Runs only when the returned Completable is subscribed. The new state comes from the passed
     * product's own isChecked, not from the copy held in the block: a product passed with
     * isChecked false becomes true. The analytics event is sent before the new block is emitted.
     */
    fun toggleProduct(product: RecommendedProductModel): Completable =
        Completable.fromAction {
            val block = blockSubject.value
            val newSelectedState = !product.isChecked
            trackCheckChangeItem(product)

            // Every item whose id equals the product's id is replaced by the passed product with
            // the new flag, and the others are kept. A missing block yields an empty list.
            val updatedProducts = blockSubject.value
                ?.products
                ?.orEmpty()
                ?.map { item ->
                    if (item.id == product.id) product.copy(isChecked = newSelectedState) else item
                }
                .orEmpty()

            // The mapper receives the updated list together with the block that was read before
            // the change.
            blockSubject.onNext(recommendedProductsBlockMapper.toBlockModel(updatedProducts, block))
        }

    /**
     * The add-set event is sent and the block is read when this method is called, not when the
     * Single is subscribed. Each checked product is requested with quantity 1 under a key such as
     * offers[A1] for articul A1, or offers[7] when articul is null and id is 7. Products that
     * share a key collapse into one entry.
     */
    fun addSelectedProductsToBasket(): Single<List<RecommendedProductModel>> {
        trackAddSetEvent()
        val block = blockSubject.value
        val blockProducts = block?.products.orEmpty()
        val selectedProducts = blockProducts.filter { product -> product.isChecked }
        val quantities = selectedProducts.associate { product -> buildOffersKey(product) to 1 }

        // Results are observed on the main thread, so the tracking and matching below run there.
        return productsRepository.addProductsToCart(quantities)
            .observeOn(AndroidSchedulers.mainThread())
            .map { response -> changeOrderUiModelMapper.toUiModel(response) }
            .map { response ->
                trackAddToCartEvents(response, block)
                sendAddToBasketClick(response)

                val cartItems = response.orderRegistrationUiModel.cart.orEmpty()
                // Cart items and selected products use the same key form, so the two maps share
                // keys. For example, articul A1 with id 7 gives A1|7, and a null articul with id 7
                // gives |7.
                val cartByKey = cartItems.associateBy { cartItem ->
                    buildProductKey(cartItem.articul, cartItem.productId)
                }
                val selectedByKey = selectedProducts.associateBy { product ->
                    buildProductKey(product.articul, product.id)
                }.toMutableMap()

                // Only selected products that are also found in the cart take their countInBasket
                // from the cart quantity, via orZero. The rest keep their previous count.
                for (key in cartByKey.keys) {
                    val cartItem = cartByKey[key] ?: continue
                    val recommendedProduct = selectedByKey[key] ?: continue
                    selectedByKey[key] = recommendedProduct.copy(
                        countInBasket = cartItem.quantity.orZero()
                    )
                }

                // Returns every selected product, updated or not, in the order it had in the
                // block.
                selectedByKey.values.toList()
            }
    }

    private fun createEmptyBlockModel(): RecommendedProductsBlockModel =
        RecommendedProductsBlockModel(
            blockId = null,
            name = null,
            products = emptyList(),
            hasSelectedProducts = false,
            markupId = null
        )

    private fun buildOffersKey(product: RecommendedProductModel): String =
        "offers[${product.articul ?: product.id}]"

    // Matches cart items with recommended products by articul and id
    private fun buildProductKey(articul: String?, id: String?): String =
        "${articul.orEmpty()}|${id.orEmpty()}"

    private fun sendAddToBasketClick(response: ChangeOrderUiModel) {
        addToBasketTracker.track(
            AddToBasketClick(response.orderRegistrationUiModel.toCartTrackingModel())
        )
    }

    /**
     * Sends one add-to-cart event for each item in the response cart, not only for the products
     * just selected. An item counts as from the main product when its key equals that of the first
     * block product flagged isMainProduct. If there is no such product, that key is just "|",
     * which only a cart item with null or empty articul and id matches.
     */
    private fun trackAddToCartEvents(
        response: ChangeOrderUiModel,
        block: RecommendedProductsBlockModel?
    ) {
        val mainProduct = block?.products
            ?.firstOrNull { product -> product.isMainProduct }
        val mainProductKey = buildProductKey(mainProduct?.articul, mainProduct?.id)

        response.orderRegistrationUiModel.cart.orEmpty().forEach { cartItem ->
            val isFromMainProduct =
                buildProductKey(articul = cartItem.articul, id = cartItem.productId) == mainProductKey

            analytics.trackAddToCart(
                event = AddToCart(
                    productId = cartItem.productId,
                    articul = cartItem.articul,
                    productTitle = cartItem.name,
                    priceNew = cartItem.prices.new,
                    priceOld = cartItem.prices.old,
                    categoryId = cartItem.categoryId,
                    categoryTitle = cartItem.categoryTitle,
                    categoryType = cartItem.categoryType,
                    isQuickOrder = false,
                    sellerName = "dont_forget",
                    placeOfGoodsTitle = block?.name,
                    stickerText = cartItem.status.text,
                    isFromMainProduct = isFromMainProduct,
                    blockId = block?.blockId,
                    markupId = block?.markupId,
                    pageType = PageType.toName(PageType.ItemDetails)
                )
            )
        }
    }

    private fun trackCheckChangeItem(product: RecommendedProductModel) {
        // This is the state after the toggle, the same flag toggleProduct computes, and it picks
        // between the check and uncheck events.
        val isChecked = !product.isChecked
        val item = CheckChangeItemDontForgetRecommend(
            product.categoryId,
            product.category,
            null,
            product.discountPercent,
            product.id,
            product.name,
            product.prices.new,
            product.rating,
            null
        )

        if (isChecked) {
            analytics.trackCheckItemDontForgetRecommend(item)
        } else {
            analytics.trackUncheckItemDontForgetRecommend(item)
        }
    }

    /**
     * Sent only for a successfully loaded block. It reports every product in the block, checked or
     * not, together with the block's totals.
     */
    private fun trackAddSetEvent() {
        val block = blockSubject.value
        if (block?.isLoadedSuccessfully == true) {
            val products = block.products
            analytics.trackAddSet(
                AddSetEvent(
                    articuls = products.map { it.articul },
                    sellerName = "dont_forget",
                    categories = products.map { it.category },
                    discount = block.discountValue,
                    priceNew = block.totalPriceValue,
                    priceOld = block.oldPriceValue,
                    quantityGoods = products.size,
                    names = products.map { it.name },
                    markupId = block.markupId
                )
            )
        }
    }

    companion object
}
