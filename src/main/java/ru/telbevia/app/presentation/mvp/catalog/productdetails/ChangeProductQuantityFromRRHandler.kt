/*
 * Restores the product-details screen after a failed coroutine started for a recommendation
 * product. On exception it launches a new coroutine on the given scope and dispatcher and resets
 * the product's in-cart marker in the presenter's view items. It then pushes the rebuilt list to
 * the view and reports the error through the presenter. The presenter's checkRetailRocketType
 * result for the stored type picks which kind of block is edited: RecBlockDI entries with
 * ProductItem children, or ProductCollectionBlockItem entries with SmallProductItem children. All
 * state lives in the presenter, and the handler only reads and replaces its viewItems.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.core_ui.designcomponents.incartovalbutton.InCartOvalButton
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

/**
 * В [presenter] случилась ошибка:
 * [ProductItem].favoriteStatus переводим в [InCartOvalButton.State.DEFAULT]
 * [SmallProductItem].isInCart сбрасываем в false
 */
class ChangeProductQuantityFromRRHandler(
    key: CoroutineExceptionHandler.Key,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val presenter: ProductDetailsPresenter,
    private val type: RetailRocketType,
    private val small: ProductSmall,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The recovery runs in a fresh coroutine on the supplied dispatcher rather than inline in the
     * failing context.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            if (presenter.checkRetailRocketType(type)) {
                val isSameProduct: (ProductItem<*>) -> Boolean = small::isSameProduct
                // only the first block containing the product triggers an update
                run {
                    // The outer loop only decides whether a matching block exists; a block whose
                    // items list is null gives null from ?.any, which is not true, so it never
                    // counts.
                    presenter.viewItems.forEach { recommendation ->
                        if (recommendation is RecBlockDI && recommendation.items?.any {
                                isSameProduct(it)
                            } == true
                        ) {
                            // The map rebuilds the whole list, so every RecBlockDI holding the
                            // product is updated in this one pass; other view items are kept as
                            // the same instances.
                            presenter.setItems(presenter.viewItems.map { viewItem ->
                                if (viewItem is RecBlockDI && viewItem.items?.any {
                                        isSameProduct(it)
                                    } == true) viewItem.copy(items = viewItem.items?.map {
                                    // Only the matching card gets favoriteStatus reset to DEFAULT,
                                    // and its neighbours keep their state.
                                    if (isSameProduct(it)) it.copy(
                                        favoriteStatus = InCartOvalButton.State.DEFAULT
                                    )
                                    else it
                                }) else viewItem
                            }.toList())
                            // updateBody reads viewItems after setItems, so the view receives
                            // whatever list setItems left there.
                            presenter.viewState.updateBody(presenter.viewItems)
                            // Leaves run and ends forEach after the first hit; without it the list
                            // would be rebuilt and pushed once per matching block.
                            return@run
                        }
                    }
                }
            } else {
                val isSameProduct: (SmallProductItem) -> Boolean = small::isSameProduct
                // only the first block containing the product triggers an update
                run {
                    presenter.viewItems.forEach { recommendation ->
                        if (recommendation is ProductCollectionBlockItem && recommendation.items?.any {
                                isSameProduct(it)
                            } == true
                        ) {
                            presenter.setItems(presenter.viewItems.map { viewItem ->
                                if (viewItem is ProductCollectionBlockItem && viewItem.items?.any {
                                        isSameProduct(it)
                                    } == true) viewItem.copy(items = viewItem.items?.map {
                                    // This is the same per-card reset for SmallProductItem, with
                                    // isInCart set back to false.
                                    if (isSameProduct(it)) it.copy(
                                        isInCart = false
                                    )
                                    else it
                                }) else viewItem
                            }.toList())
                            presenter.viewState.updateBody(presenter.viewItems)
                            return@run
                        }
                    }
                }
            }
            // This is reached whether or not any block matched, so the error is reported even when
            // the product is not shown.
            presenter.onLoadError(exception)
        }
    }
}
