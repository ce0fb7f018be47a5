/*
 * Builds independent coroutine scopes on the default dispatcher, where a failing child does not
 * cancel its siblings.
 */
package com.yandex.pay.core.utils.coroutines

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

internal class DefaultCoroutineScopes(
    private val dispatchers: CoroutineDispatchers,
) : CoroutineScopes {

    override fun createScope(): CoroutineScope {
        // Each call gets its own SupervisorJob, and the handler logs exceptions left uncaught by
        // coroutines started with launch.
        return CoroutineScope(
            dispatchers.default + SupervisorJob() + CoroutineExceptionHandler { _, exception ->
                Log.e("appScope", "exception: $exception")
            }
        )
    }
}
