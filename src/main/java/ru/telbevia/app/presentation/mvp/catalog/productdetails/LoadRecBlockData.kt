/*
 * Loads one recommendation block for a product and hands it to the presenter. The when on
 * RetailRocketType picks the use case and its arguments, and unsupported types return without
 * loading. The result is shown in one of two ways, depending on checkRetailRocketType. One is a
 * retail rocket block, with its products first synced with favorites. The other is a collection
 * block.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import ru.telbevia.app.domain.global.enums.RetailBlock
import ru.telbevia.app.domain.global.models.RecBlockData
import ru.telbevia.app.presentation.mvvm.catalog.product.details.articulOrProductId
import ru.telbevia.app.presentation.mvvm.catalog.product.details.getMainRelationValue
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.toCollectionType
import ru.telbevia.domain.models.domain.RetailRocketType

internal suspend fun loadRecBlockData(presenter: ProductDetailsPresenter, type: RetailRocketType, product: ru.telbevia.domain.models.domain.Product) {
    val data: RecBlockData = when (type) {
        RetailRocketType.ALL_COLLECTION ->
            presenter.allCollectionRecBlockUseCase.loadAllCollectionRecBlock(product.getMainRelationValue() ?: "", product.articulOrProductId())
        RetailRocketType.APPROPRIATE_PRODUCTS -> {
            // The compatible-products A/B value decides which use case serves this block.
            if (presenter.preferenceStorage.abKtCompatibleProductsDud == "B") {
                // Variant B uses the generic loader with category id and articul, as
                // BUY_WITH_PRODUCT does.
                presenter.recBlockUseCase.loadRecBlock(
                    type,
                    product.categoryId ?: "",
                    product.articulOrProductId()
                )
            } else {
                presenter.appropriateRecBlockUseCase.loadAppropriateRecBlock(
                    RetailRocketType.APPROPRIATE_PRODUCTS,
                    product.collections.firstOrNull()?.items?.joinToString() ?: ""
                )
            }
        }
        RetailRocketType.SIMILAR -> {
            presenter.rrRecBlockUseCase.loadRetailRocketRecBlock(
                RetailBlock.SIMILAR.blockId,
                product.articulOrProductId(),
                RetailRocketType.SIMILAR
            )
        }
        RetailRocketType.BUY_WITH_PRODUCT, RetailRocketType.PERSONAL_CROSS_PAIR_FOR_PRODUCTS -> {
            presenter.recBlockUseCase.loadRecBlock(
                type,
                product.categoryId ?: "",
                product.articulOrProductId()
            )
        }
        else -> return
    }

    if (presenter.checkRetailRocketType(type)) {
        presenter.presentRetailRocketBlock(
            data.retailRocketType,
            presenter.syncFavoritesUseCase.syncProducts(data.products),
            data.title.takeIf { it.isNotEmpty() }
        )
    } else data.retailRocketType.toCollectionType()?.let {
        presenter.showCollectionBlock(
            it,
            data.products,
            data.title.takeIf { it.isNotEmpty() }
        )
    }
}
