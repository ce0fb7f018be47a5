/*
 * Adapts RxJava 2 sources and lifecycle-bound flows to coroutines: Rx awaits resume on the IO
 * dispatcher, flow collection lives in the owner's lifecycleScope, and launchSafe hands failures
 * other than cancellation to a callback.
 */
package ru.telbevia.app.presentation.utills.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.await

suspend fun CompletableSource.awaitCompletable() = withContext(Dispatchers.IO) { await() }

suspend fun <T : Any> SingleSource<T>.awaitSingle() = withContext(Dispatchers.IO) { await() }

/**
 * While the lifecycle is below state, upstream collection is cancelled, and it restarts when the
 * lifecycle returns; the Job ends with lifecycleScope.
 */
fun <T> Flow<T>.collectOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collector: suspend (T) -> Unit,
): Job = flowWithLifecycle(lifecycleOwner.lifecycle, state)
    .onEach(collector)
    .launchIn(lifecycleOwner.lifecycleScope)

/**
 * Runs block on dispatcher. A failure other than cancellation goes to onError instead of the
 * scope's handler.
 */
fun CoroutineScope.launchSafe(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    onError: (Throwable) -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job = launch(dispatcher) {
    try {
        block()
    } catch (e: CancellationException) {
        // Rethrown so cancellation still stops the coroutine instead of reaching onError below.
        throw e
    } catch (e: Throwable) {
        onError(e)
    }
}
