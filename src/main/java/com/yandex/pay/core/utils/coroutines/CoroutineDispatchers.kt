/*
 * Abstracts background dispatchers so the default and IO dispatchers can be injected.
 */
package com.yandex.pay.core.utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface CoroutineDispatchers {
    val default: CoroutineDispatcher
    val io: CoroutineDispatcher
}
