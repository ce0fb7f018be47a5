/*
 * Loads a product through the presenter's interactor, and when the mini model reports a
 * replacement, loads the replacement's ids and uses that result instead. It then reads the
 * mattress category feature and the loyalty data, pushes the final model to the presenter, hides
 * progress and requests five recommendation blocks, each step awaited in order.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import kotlinx.coroutines.rx2.await
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.RetailSource
import ru.telbevia.services.remoteconfig.Feature

/** Loads the main product data, follows a replacement product if there is one, and shows the result. */
class ProductDetailsPresenterInitMainProductDataLoader(
    private val presenter: ProductDetailsPresenter,
    private val productId: String,
    private val productCardId: String,
    private val retailRocketType: RetailRocketType,
) {
    suspend fun load() {
        presenter.viewState.showProgress()
        // The retail rocket type is sent only when productId2 equals RetailSource.RR.value,
        // otherwise null.
        val model = presenter.interactor.loadProduct(
            productId, productCardId,
            if (presenter.productId2 == RetailSource.RR.value) retailRocketType else null,
            presenter.isBuyButtonVisible, false
        ).await()
        var miniProductModel = presenter.miniUseCase.getMiniKt(model.productId, model.articul)
        val replacement = miniProductModel.replacement
        // Each id falls back to the requested one on its own.
        val (newProductId, newProductCardId) = (replacement?.productId ?: productId) to
            (replacement?.productCardId ?: productCardId)
        val useNewIds = miniProductModel.replacement != null
        // Only one hop is followed; the second mini model's replacement is never checked.
        val (finalModel, finalMiniModel) = if (useNewIds) {
            val m2 = presenter.interactor.loadProduct(
                newProductId, newProductCardId,
                if (presenter.productId2 == RetailSource.RR.value) retailRocketType else null,
                presenter.isBuyButtonVisible, false
            ).await()
            val mini2 = presenter.miniUseCase.getMiniKt(m2.productId, m2.articul)
            m2 to mini2
        } else {
            model to miniProductModel
        }
        // Only the first value the feature emits is used, wrapped in a one-element list.
        val matrasCatired = listOf(presenter.remoteConfig.observeFeature(Feature.MATRAS_CATEGORY_IDS).firstElement().toSingle().await())
        val loyalty = presenter.loyaltyUseCase.getLoyalty(finalModel)
        // The articul comes from the final model but is keyed by the originally requested
        // productId.
        presenter.updateArticul(productId, finalModel.articul)
        presenter.onProductLoaded(finalModel, finalMiniModel.product, loyalty, matrasCatired)
        presenter.updateProduct(finalModel)
        presenter.viewState.hideProgress()
        presenter.handleProductLoaded(finalModel)
        // Recommendation blocks are requested one by one, after progress is hidden.
        presenter.loadRecBlock(RetailRocketType.APPROPRIATE_PRODUCTS)
        presenter.loadRecBlock(RetailRocketType.SIMILAR)
        presenter.loadRecBlock(RetailRocketType.ALL_COLLECTION)
        presenter.loadRecBlock(RetailRocketType.BUY_WITH_PRODUCT)
        presenter.loadRecBlock(RetailRocketType.PERSONAL_CROSS_PAIR_FOR_PRODUCTS)
    }
}
