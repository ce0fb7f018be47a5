/*
 * Recovers from a failed favorite toggle. When the coroutine fails, it launches a new one on the
 * given scope and dispatcher. That coroutine puts a recommendation-block item's favorite icon back
 * to its state before the click, then reports the error. It undoes the LOADING state set by
 * ChangeFavoriteStatusAction, using the same isMainProduct and block-type checks.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnChangeFavoriteStatusClick
import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.ShowWarning
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem

class ChangeFavoriteStatusExceptionHandler(
        private val scope: CoroutineScope,
        private val dispatcher: CoroutineDispatcher,
        private val click: OnChangeFavoriteStatusClick,
        private val model: ProductDetailsViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Restores the previous favorite status and reports the error as a warning
        scope.launch(dispatcher) {
            // The main product is skipped because ChangeFavoriteStatusAction sets no loading state
            // for it.
            if (!click.isMainProduct) {
                val isRecBlockEx = model.isRecBlockEx(click.retailRocketType)
                if (isRecBlockEx)
                    // The restored status comes from click.product.favorites, which still holds
                    // the value from before the toggle: true gives SELECTED, false gives
                    // UNSELECTED.
                    model.updateRecBlockExFavoriteStatus(
                            click.product,
                            if (click.product.favorites) ProductItem.FavoriteStatus.SELECTED else ProductItem.FavoriteStatus.UNSELECTED)
                else
                    model.updateRecBlockFavoriteStatus(
                            click.product,
                            if (click.product.favorites) ProductItem.FavoriteStatus.SELECTED else ProductItem.FavoriteStatus.UNSELECTED
                    )
            }
            // The error is reported for main and block products alike.
            model.uiErrorHandler.handleError(exception, { model.postSideEffect(ShowWarning(it)) })
        }
    }
}
