// Stand-in for com.vk.api.sdk.requests.VKRequest of the VK Android SDK core, whose published build
// has no members under the names called here: an API method with its parameters, run by the API
// manager. Only the members the carried code calls, under the names it calls them (m: method, n:
// params, o: version, k/p: allowed without a token, l: retry count, i: the default flags, g: add a param, j: the
// method call's builder; the carried requests name the param setters with, add and put, and parse the answer's JSON as a, parse or parseResponse).
package com.vk.api.sdk.requests

import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiJSONResponseParser
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKMethodCall
import com.vk.api.sdk.internal.ApiCommand
import org.json.JSONObject

open class VKRequest<T>(private val method: String) : ApiCommand<T>(), VKApiJSONResponseParser<T> {
    private val params = LinkedHashMap<String, String>()
    private var allowNoAuth = false
    private var retryCount = 0
    private var allowMethodsAlias = false

    fun m(): String = method

    fun n(): MutableMap<String, String> = params

    fun o(): String = params["v"] ?: ""

    fun k(): Boolean = allowNoAuth

    fun l(): Int = retryCount

    open fun p(allow: Boolean) {
        allowNoAuth = allow
    }

    open fun i() {
        retryCount = 0
    }

    fun g(name: String, value: String) {
        params[name] = value
    }

    fun withString(name: String, value: String?) = apply { if (value != null) params[name] = value }

    fun withInt(name: String, value: Int) = apply { params[name] = value.toString() }

    fun withLong(name: String, value: Long) = apply { params[name] = value.toString() }

    fun withBooleanParam(name: String, value: Boolean) = apply { params[name] = if (value) "1" else "0" }

    fun addStringParam(name: String, value: String?) = withString(name, value)

    fun addIntParam(name: String, value: Int) = withInt(name, value)

    fun addLongParam(name: String, value: Long) = withLong(name, value)

    fun putStringParam(name: String, value: String?) = withString(name, value)

    fun putLongParam(name: String, value: Long) = withLong(name, value)

    /** Whether the call may go by the method's alias; kept with the request. */
    fun allowMethodsAlias(allow: Boolean) = apply { allowMethodsAlias = allow }

    open fun j(config: VKApiConfig): VKMethodCall.Builder = VKMethodCall.Builder()

    override fun c(manager: VKApiManager): T =
        manager.f(j(manager.l()).o(method).b(params).p(o()).a(allowNoAuth).q(retryCount).c(), this)

    override fun a(responseJson: JSONObject): T = parse(responseJson)

    open fun parse(responseJson: JSONObject): T = parseResponse(responseJson)

    open fun parseResponse(responseJson: JSONObject): T =
        throw UnsupportedOperationException("$method: no parser")

    /** Run with the manager, as c (the carried upload command's name). */
    fun b(manager: VKApiManager): T = c(manager)

    /** Add a user id param (the carried upload command's name). */
    fun f(name: String, value: com.vk.dto.common.id.UserId) {
        params[name] = value.value.toString()
    }

    /** Add an int param (the carried upload command's name). */
    fun d(name: String, value: Int) {
        params[name] = value.toString()
    }
}
