/*
 * Maps the dispatcher contract onto the standard kotlinx.coroutines dispatchers.
 */
package com.yandex.pay.core.utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultCoroutineDispatchers : CoroutineDispatchers {
    /**
     * Main and Main.immediate are private and are not part of the interface.
     */
    private val main: CoroutineDispatcher = Dispatchers.Main
    private val mainImmediate: CoroutineDispatcher = Dispatchers.Main.immediate
    override val default: CoroutineDispatcher = Dispatchers.Default
    override val io: CoroutineDispatcher = Dispatchers.IO
}
