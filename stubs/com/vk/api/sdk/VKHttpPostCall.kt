// Stand-in for com.vk.api.sdk.VKHttpPostCall of the VK Android SDK core, whose published build has
// no members under the names called here: a form POST to a URL outside the API's methods and its
// builder. Only the members the carried code calls, under the names it calls them (Builder: m url,
// j retry on error, b add a form param, c build).
package com.vk.api.sdk

class VKHttpPostCall(b: Builder) {
    val url: String = b.callUrl
    val params: Map<String, String> = b.callParams.toMap()

    class Builder {
        internal var callUrl: String = ""
        internal val callParams = LinkedHashMap<String, String>()
        private var callRetry = false

        fun m(url: String) = apply { callUrl = url }

        fun j(retry: Boolean) = apply { callRetry = retry }

        fun b(name: String, value: String) = apply { callParams[name] = value }

        fun c(): VKHttpPostCall = VKHttpPostCall(this)

        /** A file part (a: name, file uri, file name); no upload runs here, so it is not kept. */
        fun a(name: String, fileUri: android.net.Uri, fileName: String) = this

        /** The call's timeout in ms (l) and its retry count (k); no call runs here, so they are not kept. */
        fun l(timeoutMs: Long) = this

        fun k(retryCount: Int) = this
    }
}
