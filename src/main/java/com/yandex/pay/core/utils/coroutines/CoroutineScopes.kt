package com.yandex.pay.core.utils.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Each call yields a scope whose lifetime the caller owns.
 */
interface CoroutineScopes {

    /** Returns new default [CoroutineScope]. */
    fun createScope(): CoroutineScope
}
