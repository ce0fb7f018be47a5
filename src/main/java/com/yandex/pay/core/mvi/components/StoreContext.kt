package com.yandex.pay.core.mvi.components

/**
 * Holds the functions that reduce the state and post side effects.
 */
public data class StoreContext<STATE, SIDE_EFFECT>(
    val reduce: suspend (STATE.() -> STATE) -> Unit,
    val postSideEffect: suspend (SIDE_EFFECT) -> Unit
)
