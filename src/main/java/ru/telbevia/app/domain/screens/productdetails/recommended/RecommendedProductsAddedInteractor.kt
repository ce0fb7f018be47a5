/*
 * Holds recommended products in a BehaviorSubject and changes their basket quantity one unit at a
 * time. Each change sends an offer delta to the cart repository. Then, on the Android main thread,
 * it tracks the event and republishes the list with the product's count taken from the returned
 * cart.
 */
package ru.telbevia.app.domain.screens.productdetails.recommended

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.presentation.mappers.toCartTrackingModel
import ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketClick
import ru.telbevia.app.presentation.utills.addtobaskettracking.AddToBasketTracking
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.domain.models.domain.CartModel

class RecommendedProductsAddedInteractor(
    products: List<RecommendedProductModel>,
    private val productsRepository: CartRepository,
    private val addToBasketTracking: AddToBasketTracking
) {

    /**
     * Seeded in init, so value is set before any update and new subscribers receive the current
     * list immediately.
     */
    private val productsSubject = BehaviorSubject.create<List<RecommendedProductModel>>()

    init {
        productsSubject.onNext(products)
    }

    fun removeOneFromBasket(model: RecommendedProductModel): Completable =
        changeBasketQuantity(model = model, delta = -1)

    fun addOneToBasket(model: RecommendedProductModel): Completable =
        changeBasketQuantity(model = model, delta = 1)

    fun observeProducts(): Observable<List<RecommendedProductModel>> =
        productsSubject

    private fun changeBasketQuantity(
        model: RecommendedProductModel,
        delta: Int
    ): Completable =
        productsRepository.updateCart(hashMapOf(offerKey(model) to delta))
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { changeOrderModel ->
                createUpdateCompletable(model = model, changeOrderModel = changeOrderModel)
            }

    private fun createUpdateCompletable(
        model: RecommendedProductModel,
        changeOrderModel: CartModel
    ): Completable =
        Completable.fromAction {
            addToBasketTracking.track(
                AddToBasketClick(toCartTrackingModel(changeOrderModel))
            )

            val targetKey = cartItemKey(model.articul, model.id)
            val cartItem = changeOrderModel.availableItems
                .firstOrNull { cartItem ->
                    cartItemKey(cartItem.article, cartItem.id) == targetKey
                }

            // With no matching cart entry, the count falls back via orZero.
            val updatedModel = model.copy(countInBasket = cartItem?.quantity.orZero())
            val currentList = productsSubject.value.orEmpty()
            productsSubject.onNext(
                currentList.map { old -> if (old.id == model.id) updatedModel else old }
            )
        }

    private fun offerKey(model: RecommendedProductModel): String {
        // Articul takes precedence over id, so with a null articul and id 7 the key is offers[7].
        val key = model.articul ?: model.id
        return "offers[$key]"
    }

    // Matches a cart entry to a product by articul and id together.
    private fun cartItemKey(articul: String?, id: String?): String {
        // Articul A1 and id 7 give A1|7, and a missing articul gives |7.
        return "${articul ?: ""}|${id ?: ""}"
    }
}
