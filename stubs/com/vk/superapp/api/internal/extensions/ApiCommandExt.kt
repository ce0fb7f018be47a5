// Stand-in for the API call helpers of VK SuperApp Kit (com.vk.superapp.api.internal.extensions),
// which no registry serves: run an API command with the kit's API manager, once (executeSync) or
// as an observable answered on the main thread (executeAsync). Only the members the carried code
// calls, under the names it calls them (c: the result of a blocking call). The method name, the
// silent flag and the request are what the kit logs with a call; nothing is logged here.
package com.vk.superapp.api.internal.extensions

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.api.internal.WebApiThreadHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/** The result of a blocking call (c). */
class SyncResult<T>(private val value: T) {
    fun c(): T = value
}

fun <T : Any> executeSync(
    command: ApiCommand<T>,
    manager: VKApiManager,
    threadHolder: WebApiThreadHolder,
    method: String,
    silent: Boolean,
    request: WebApiRequest<T>?
): SyncResult<T> = SyncResult(command.c(manager))

fun <T : Any> executeAsync(
    command: ApiCommand<T>,
    manager: VKApiManager,
    threadHolder: WebApiThreadHolder?,
    method: String,
    silent: Boolean,
    request: WebApiRequest<T>?
): Observable<T> = Observable.create<T> { emitter ->
    threadHolder?.attach(emitter)
    try {
        val result = command.c(manager)
        emitter.onNext(result)
        emitter.onComplete()
    } catch (e: Throwable) {
        emitter.tryOnError(e)
    } finally {
        threadHolder?.detach(emitter)
    }
}.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
