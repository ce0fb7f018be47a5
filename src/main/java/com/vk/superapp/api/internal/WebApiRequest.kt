/*
 * Builds an API request on top of VKRequest, storing parameters by key in n(). The lang and
 * device_id values are set at construction. Callers chain the with and set builders, then run the
 * request through toUiObservable, toUiSingle or executeBlocking, or turn it into a
 * WebPersistentRequest. At execution, c assembles an InternalMethodCall from the stored token,
 * secret, app key, m(), n() and config key, and hands that call to the manager.
 */
package com.vk.superapp.api.internal

import android.content.Context
import com.vk.api.external.InternalMethodCall
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.requests.VKRequest
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.R
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.core.WebPersistentRequest
import com.vk.superapp.api.internal.extensions.executeAsync
import com.vk.superapp.api.internal.extensions.executeSync
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

open class WebApiRequest<T : Any>(method: String) : VKRequest<T>(method) {

    private val config = SuperappApiCore.apiConfig
    private val executor = SuperappApiCore.apiManager.n()

    /**
     * Stays false unless setRemove is called. It has an effect only when j passes it to the call
     * builder's setRemove.
     */
    private var allowed = false
    /**
     * When true, toUiObservable rejects forbidden parameters before executing. A subclass can
     * override it to skip that check.
     */
    open val enabled = true
    open val appKey: String = SuperappApiCore.userAgent

    /**
     * Read once from config at construction and passed into the call in c.
     */
    open val configKey: String = config.D()
    /**
     * Forwarded unchanged to both executeAsync and executeSync.
     */
    open val silent: Boolean = false

    /**
     * accessToken and secret stay null until withAccessToken is called, and c passes them to the
     * builder as they are.
     */
    private var accessToken: String? = null
    private var secret: String? = null

    /**
     * Every request starts with these two keys from the API config. A later builder call with the
     * same name overwrites them.
     */
    init {
        n()["lang"] = config.t()
        n()["device_id"] = config.o().value
    }

    /**
     * Numeric and id values are stored in their toString form. A repeated name overwrites the
     * earlier value.
     */
    fun withIntParam(name: String, value: Int): WebApiRequest<T> {
        n()[name] = value.toString()
        return this
    }

    fun withLongParam(name: String, value: Long): WebApiRequest<T> {
        n()[name] = value.toString()
        return this
    }

    fun withUserIdParam(name: String, value: UserId): WebApiRequest<T> {
        n()[name] = value.toString()
        return this
    }

    /**
     * A null value leaves the parameters untouched: an existing key is neither removed nor
     * replaced.
     */
    fun withStringParam(name: String, value: String?): WebApiRequest<T> {
        value?.let {
            n()[name] = it
        }
        return this
    }

    open fun setAllow(allow: Boolean): WebApiRequest<T> {
        super.p(allow)
        return this
    }

    /**
     * Only records the flag. It takes effect when c builds the call through j.
     */
    fun setRemove(remove: Boolean): WebApiRequest<T> {
        allowed = remove
        return this
    }

    /**
     * Applies the same three setters as BaseAuthRequest's init, then adds super_app_token. That
     * key is not in forbiddenParams, so the check accepts it.
     */
    fun withSuperAppToken(token: String): WebApiRequest<T> {
        setRemove(true)
        withDefaultFlags()
        setAllow(true)
        withStringParam("super_app_token", token)
        return this
    }

    /**
     * The check runs directly in this call, before executeAsync. A forbidden key therefore throws
     * IllegalArgumentException here instead of arriving as an Observable error.
     */
    open fun toUiObservable(threadHolder: WebApiThreadHolder? = null): Observable<T> {
        if (enabled) {
            checkForbiddenParams(m(), n())
        }

        return executeAsync(this, SuperappApiCore.apiManager, threadHolder, m(), silent, this)
    }

    /**
     * singleOrError fails if the observable completes without an item or emits more than one.
     */
    open fun toUiSingle(threadHolder: WebApiThreadHolder? = null): Single<T> {
        return toUiObservable(threadHolder).singleOrError()
    }

    /**
     * Copies only m() and n(). The token, secret, app key and flags are not carried over.
     */
    fun toPersistentRequest(): WebPersistentRequest {
        return WebPersistentRequest(
            m(),
            n()
        )
    }

    /**
     * Final, so every subclass builds its call through j and keeps the allowed flag. The value
     * passed to a is true when k() is true or when a client_secret parameter is present, even if
     * k() is false.
     */
    final override fun c(manager: VKApiManager): T {
        return manager.f(j(manager.l())
            .t(accessToken)
            .z(secret)
            .A(appKey)
            .o(m())
            .b(n())
            .s(configKey)
            .p(o())
            .a(k() || n()["client_secret"] != null)
            .q(l())
            .c(), this
        )
    }

    open fun withDefaultFlags(): WebApiRequest<T> {
        super.i()
        return this
    }

    /**
     * Ignores the config argument. The only setting applied here is the allowed flag.
     */
    override fun j(config: VKApiConfig): InternalMethodCall.Builder {
        return InternalMethodCall.Builder()
            .setRemove(allowed)
    }

    /**
     * Runs on the current thread with a new WebApiThreadHolder. Any Exception, including an API
     * error, is swallowed and turned into null.
     */
    fun executeBlocking(): T? {
        return try {
            executeSync(this, SuperappApiCore.apiManager, WebApiThreadHolder(), m(), silent, this).c()
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Either value may be null, and the last call overwrites both.
     */
    fun withAccessToken(accessToken: String?, secret: String?): WebApiRequest<T> {
        this.accessToken = accessToken
        this.secret = secret
        return this
    }

    companion object {
        // С данными параметрами нельзя вызывать запросы через данный класс
        private val forbiddenParams = arrayOf("access_token", "sig", "v", "method")

        /**
         * Checks names in array order and throws on the first one it finds. The message lists
         * every parameter, including harmless ones.
         */
        private fun checkForbiddenParams(method: String, params: Map<String, String>) {
            for (name in forbiddenParams) {
                if (params.containsKey(name)) {
                    // The map holds at least the forbidden key whenever this runs, so deleting the
                    // last character always removes a trailing comma. For example, v=5 and a=1
                    // become the two pairs joined by a single comma.
                    val errorMessage = buildString {
                        for ((key, value) in params) {
                            append(key)
                            append("=")
                            append(value)
                            append(",")
                        }
                        // remove last comma
                        deleteCharAt(length - 1)
                    }
                    throw IllegalArgumentException("You shouldn't pass $name as a request parameter. Method: $method. Params: $errorMessage")
                }
            }
        }

        /**
         * Uses code -1 and the localized vk_common_network_error string as the message.
         */
        fun createNetworkError(context: Context, method: String): VKApiExecutionException {
            return VKApiExecutionException(-1, method, true, context.getString(R.string.vk_common_network_error))
        }

    }

}
