/*
 * Sends an HttpUrlPostCall through an OkHttpExecutor as a POST that always skips the cache,
 * copying every header of the call. When chainArgs.d() returns true, captcha_key and captcha_sid
 * query parameters are added. The result holds the body from x(), the headers, the status code and
 * the request URL.
 */
@file:JvmName("AnonymousOkHttpExecutorKt")

package com.vk.api.external

import android.net.Uri
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.okhttp.OkHttpExecutor
import okhttp3.CacheControl
import okhttp3.Request

fun OkHttpExecutor.executeAnonymous(
        call: HttpUrlPostCall,
        chainArgs: ChainArgs?
): AnonymousOkHttpExecutor.SuperMethodResponse {
    var url = call.url
    // A null chainArgs skips the extra parameters, because the safe call yields null and null is
    // not equal to true.
    if (chainArgs?.d() == true) {
        url = Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("captcha_key", chainArgs.a())
                .appendQueryParameter("captcha_sid", chainArgs.b())
                .build()
                .toString()
    }

    val builder = Request.Builder()
            .post(call.body)
            .cacheControl(CacheControl.FORCE_NETWORK)
            .url(url)
    call.headers.forEach {
        builder.addHeader(it.name, it.value)
    }

    val response = this.h(builder.build())
    // The URL is read back from response.request, not from the local url built above.
    return AnonymousOkHttpExecutor.SuperMethodResponse(this.x(response), response.headers, response.code, response.request.url.toString())
}
