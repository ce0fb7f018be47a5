/*
 * Handles uncaught failures of the orders load. It launches a coroutine on the given scope and
 * dispatcher that marks the orders block as ERROR in state. The same coroutine then asks the
 * router to show an error and logs the exception at debug level.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.domain.models.domain.MainOrdersModel
import ru.telbevia.domain.models.domain.MainOrdersModel.Companion.OrdersBlockStatus
import timber.log.Timber

internal class LoadOrdersExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val model: MainViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch(dispatcher) {
            model.updateState {
                // A fresh MainOrdersModel replaces whatever orders were in state. Only its status
                // is set, and every other field keeps its default.
                it.copy(
                    ordersModel = MainOrdersModel(
                        mainOrdersBlockStatus = OrdersBlockStatus.ERROR
                    )
                )
            }
            model.router.showError()
            Timber.tag("ProfileViewModel").d(exception)
        }
    }
}
