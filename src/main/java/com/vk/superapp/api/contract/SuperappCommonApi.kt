package com.vk.superapp.api.contract

import com.vk.superapp.api.internal.requests.common.CustomApiRequest
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

/**
 * Calls an arbitrary API method built from the given url, method name and params.
 */
class SuperappCommonApi : SuperappApi.Common {

    /**
     * params may be null and is passed to the builder unchanged. The result is the raw JSON
     * response.
     */
    override fun callApiMethod(
        appId: Long,
        url: String,
        method: String,
        params: Map<String, String>?,
    ): Observable<JSONObject> = CustomApiRequest.Builder
        .forUrl(url)
        .method(method)
        .params(params)
        .build()
        .toObservable()
}
