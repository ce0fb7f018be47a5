/*
 * Exception handler for loading one recommendation block. On failure it launches a coroutine that
 * calls the presenter's applyFilter with a predicate matching that block's items of the given
 * RetailRocketType. The item class tested follows the same checkRetailRocketType split that
 * loadRecBlockData uses when presenting a block.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.domain.models.domain.RetailRocketType

internal class GetRecBlockExceptionHandler(key: CoroutineExceptionHandler.Key, private val scope: CoroutineScope, private val dispatcher: CoroutineDispatcher, private val presenter: ProductDetailsPresenter, private val type: RetailRocketType) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            // True means the block is presented as RecBlockDI items, false as
            // ProductCollectionBlockItem entries. Both predicates also compare retailRocketType,
            // so blocks of other types never match.
            if (presenter.checkRetailRocketType(type)) {
                presenter.applyFilter {
                    it is RecBlockDI && it.retailRocketType == type
                }
            } else presenter.applyFilter {
                it is ProductCollectionBlockItem && it.retailRocketType == type
            }
        }
    }
}
