/*
 * StoreConfig built from injected coroutine helpers. It takes its scope and dispatcher from those
 * helpers.
 */
package com.yandex.pay.core.mvi.components

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

internal class DefaultStoreConfig(
    coroutineScopes: CoroutineScopes,
    coroutineDispatchers: CoroutineDispatchers
) : StoreConfig {

    /**
     * createScope is called once per config instance, so each instance keeps the scope it was
     * given.
     */
    override val scope: CoroutineScope = coroutineScopes.createScope()

    override val dispatcher: CoroutineDispatcher = coroutineDispatchers.default
}
