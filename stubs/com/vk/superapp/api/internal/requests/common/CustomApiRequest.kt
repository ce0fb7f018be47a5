// Stand-in for com.vk.superapp.api.internal.requests.common.CustomApiRequest of VK SuperApp Kit,
// which no registry serves: an API method a mini app names, called at its URL with its params.
// It runs as the kit's other requests do; no VK server here, so it ends in a network error.
package com.vk.superapp.api.internal.requests.common

import com.vk.superapp.api.internal.WebApiRequest
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

class CustomApiRequest private constructor(val url: String, method: String) : WebApiRequest<JSONObject>(method) {

    override fun parse(responseJson: JSONObject): JSONObject = responseJson

    fun toObservable(): Observable<JSONObject> = toUiObservable()

    class Builder private constructor(private val url: String) {
        private var method: String = ""
        private var params: Map<String, String>? = null

        fun method(method: String) = apply { this.method = method }

        fun params(params: Map<String, String>?) = apply { this.params = params }

        fun build(): CustomApiRequest = CustomApiRequest(url, method).apply {
            params?.forEach { (name, value) -> withStringParam(name, value) }
        }

        companion object {
            fun forUrl(url: String) = Builder(url)
        }
    }
}
