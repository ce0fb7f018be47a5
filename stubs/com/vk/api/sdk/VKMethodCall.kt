// Stand-in for com.vk.api.sdk.VKMethodCall of the VK Android SDK core, whose published build has
// no members under the names called here: one API method call and its builder. Only the members
// the carried code calls, under the names it calls them (Builder: o method, b params, p version,
// a allow without a token, q retry count, r url, s config key, t token, z secret, A user agent,
// c build; the call: f retry count, g carries its own token, i allowed without a user token).
package com.vk.api.sdk

open class VKMethodCall(b: Builder) {
    val method: String = b.callMethod
    val params: Map<String, String> = b.callParams.toMap()
    private val retryCount = b.callRetryCount
    private val hasToken = b.callToken != null
    private val allowNoAuth = b.callAllowNoAuth

    fun f(): Int = retryCount

    fun g(): Boolean = hasToken

    fun i(): Boolean = allowNoAuth

    open class Builder {
        internal var callMethod: String = ""
        internal val callParams = LinkedHashMap<String, String>()
        private var callVersion: String = ""
        internal var callAllowNoAuth = false
        internal var callRetryCount = 0
        private var callUrl: String? = null
        private var callConfigKey: String? = null
        internal var callToken: String? = null
        private var callSecret: String? = null
        private var callUserAgent: String? = null

        fun o(method: String) = apply { callMethod = method }

        fun b(params: Map<String, String>) = apply { callParams.putAll(params) }

        fun p(version: String) = apply { callVersion = version }

        fun a(allowNoAuth: Boolean) = apply { callAllowNoAuth = allowNoAuth }

        fun q(retryCount: Int) = apply { callRetryCount = retryCount }

        open fun r(url: String?) = apply { callUrl = url }

        fun s(configKey: String?) = apply { callConfigKey = configKey }

        fun t(token: String?) = apply { callToken = token }

        fun z(secret: String?) = apply { callSecret = secret }

        fun A(userAgent: String?) = apply { callUserAgent = userAgent }

        open fun c(): VKMethodCall = VKMethodCall(this)
    }
}
