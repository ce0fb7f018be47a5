package com.yandex.pay.core.mvi.components

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Store is a component that handles user intents and converts them to the new screen state or emits side effects
 */
public interface Store<STATE, SIDE_EFFECT> {

    /**
     * Collect new states from this state flow.
     */
    public val state: StateFlow<STATE>

    /**
     * Collect side effects from this flow.
     */
    public val sideEffects: Flow<SIDE_EFFECT>

    /**
     * Call this method to process user intent.
     *
     * @param intent user intent to process
     */
    public fun processIntent(
        intent: suspend StoreContext<STATE, SIDE_EFFECT>.() -> Unit
    )
}
