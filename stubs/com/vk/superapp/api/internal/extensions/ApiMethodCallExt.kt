// Stand-in for VK SuperApp Kit's helper (com.vk.superapp.api.internal.extensions.toApiRequest), which
// no registry serves: turns a generated API method call into the kit's request, read as a Single. No
// VK server here, so the request ends in a network error.
package com.vk.superapp.api.internal.extensions

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.common.api.generated.ApiMethodCall
import io.reactivex.rxjava3.core.Single

class ApiMethodCallRequest<T : Any>(private val call: ApiMethodCall<T>) {
    fun toSingle(): Single<T> = Single.error(VKApiExecutionException(-1, call.methodName, false, "no VK server"))
}

fun <T : Any> ApiMethodCall<T>.toApiRequest(): ApiMethodCallRequest<T> = ApiMethodCallRequest(this)
