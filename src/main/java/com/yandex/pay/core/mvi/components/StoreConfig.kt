/*
 * Coroutine scope and dispatcher that a store is created with.
 */
package com.yandex.pay.core.mvi.components

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

public interface StoreConfig {

    public val scope: CoroutineScope

    public val dispatcher: CoroutineDispatcher
}
