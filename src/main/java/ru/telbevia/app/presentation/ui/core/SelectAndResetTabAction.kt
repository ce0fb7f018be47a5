/*
 * A single shared callback that, given a fragment, activates its page from a new coroutine on the
 * main dispatcher. Any failure there is logged under a tag.
 */
package ru.telbevia.app.presentation.ui.core

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.global.base.BaseContainerFragment
import ru.telbevia.app.presentation.global.base.BaseFragment
import timber.log.Timber

internal object SelectAndResetTabAction : (BaseFragment?) -> Unit {

    override fun invoke(fragment: BaseFragment?) {
        // Each call builds its own scope, which is tied to no lifecycle.
        val scope = CoroutineScope(Dispatchers.Main)
        // Failures are logged on the main dispatcher instead of being rethrown
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            Timber.tag("SWITCH_TAB_ERROR").d(e)
        }
        // If the fragment is null or not a BaseContainerFragment, the cast throws inside the
        // coroutine, and the handler logs the error.
        scope.launch(exceptionHandler + Dispatchers.Main) {
            (fragment as BaseContainerFragment).onPageActivated()
        }
    }
}
