/*
 * Loads one recommendation block for a product. The use case and its arguments are chosen by block
 * type. The loaded products are then mapped and given to the view model together with the block's
 * title.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.domain.global.enums.RetailBlock
import ru.telbevia.app.domain.global.models.RecBlockData
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.RetailRocketType

private suspend fun loadProductRecBlock(
    viewModel: ProductDetailsViewModel,
    type: RetailRocketType,
    product: Product
) {
    // Any type not listed here returns at once, so applyRecBlock is never called for it.
    val recBlockData = when (type) {
        // A missing main relation value is sent as an empty string.
        RetailRocketType.ALL_COLLECTION -> viewModel.allCollectionRecBlockUseCase.loadAllCollectionRecBlock(
            product.getMainRelationValue().orEmpty(),
            product.articulOrProductId()
        )
        // Only the first collection's items are used, joined with ", ". If there are no
        // collections or items, an empty string is sent.
        RetailRocketType.APPROPRIATE_PRODUCTS -> viewModel.appropriateRecBlockUseCase.loadAppropriateRecBlock(
            RetailRocketType.APPROPRIATE_PRODUCTS,
            product.collections.firstOrNull()?.items?.joinToString().orEmpty()
        )
        RetailRocketType.SIMILAR -> viewModel.rrRecBlockUseCase.loadRetailRocketRecBlock(
            RetailBlock.SIMILAR.blockId,
            product.articulOrProductId(),
            type
        )
        RetailRocketType.BUY_WITH_PRODUCT,
        RetailRocketType.PERSONAL_CROSS_PAIR_FOR_PRODUCTS -> viewModel.recBlockUseCase.loadRecBlock(
            type,
            product.categoryId.orEmpty(),
            product.articulOrProductId()
        )
        else -> return
    }
    // An empty title is passed as null, while any other title is kept as it is.
    viewModel.applyRecBlock(
        type = type,
        title = recBlockData.title.takeIf { it.isNotEmpty() },
        products = viewModel.productsMapper.mapProducts(recBlockData.products)
    )
}
