/*
 * Keeps the main flow fragment so it can build the favorites screen. When invoked with a fragment,
 * it navigates that fragment there from a main-dispatcher coroutine whose errors are logged.
 */
package ru.telbevia.app.presentation.ui.core

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.global.base.BaseFragment
import timber.log.Timber

internal class ToNewFavoritesAction(
    private val mainFlowFragment: MainFlowFragment
) : (BaseFragment?) -> Unit {

    override fun invoke(fragment: BaseFragment?) {
        // Each call creates a fresh scope, the same way SelectAndResetTabAction does.
        val scope = CoroutineScope(Dispatchers.Main)
        // Failures are logged on the main dispatcher instead of being rethrown
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            Timber.tag("SWITCH_TAB_ERROR").d(e)
        }
        scope.launch(exceptionHandler + Dispatchers.Main) {
            // A null fragment skips navigation through the safe call, so it raises no error.
            fragment?.navigateTo(mainFlowFragment.screens.toFavoritesScreen(true))
        }
    }
}
