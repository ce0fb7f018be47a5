/*
 * Extends VKApiManager so that method calls are turned into AnonymousOkHttpMethodCall and run by
 * one AnonymousOkHttpExecutor. The executor is built from the manager's config on the first call
 * to n(). The x override keeps the chain from the superclass and, for calls where i() is true and
 * g() is false, adds an AnonymousTokenChainCall around it.
 */
package com.vk.api.external

import com.vk.api.external.chain.AnonymousTokenChainCall
import com.vk.api.external.okhttp.AnonymousOkHttpMethodCall
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiJSONResponseParser
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKMethodCall
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.okhttp.OkHttpExecutorConfig

/**
 * Менеджер для работы с API, выполняющий метод-коллы через анонимный OkHttp-исполнитель.
 *
 * @param config конфигурация менеджера
 */
open class ExternalApiManager(config: VKApiConfig) : VKApiManager(config) {

    private val executor: Lazy<AnonymousOkHttpExecutor>

    init {
        // Kotlin's default lazy is synchronized, so callers on several threads share a single
        // executor instance.
        executor = lazy { AnonymousOkHttpExecutor(OkHttpExecutorConfig(config)) }
    }

    override fun <T> a(call: VKMethodCall, parser: VKApiJSONResponseParser<T>?): ChainCall<T> {
        return SuperMethodChainCall(this, n(), AnonymousOkHttpMethodCall.Builder().from(call), l().o().value, l().t(), parser)
    }

    override fun <T> x(call: VKMethodCall, chainCall: ChainCall<T>): ChainCall<T> {
        var result: ChainCall<T> = super.x(call, chainCall)

        // The new wrapper goes outermost, so it runs around the whole chain that super.x returned.
        if (call.i() && !call.g()) result = AnonymousTokenChainCall(this, call.f(), result)

        return result
    }

    override fun n(): AnonymousOkHttpExecutor {
        return executor.value
    }
}
