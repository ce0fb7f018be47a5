package com.yandex.pay.core.mvi.components

/**
 * Receiver of an intent passed to [runIntent]; reduce and sendSideEffect act on its store context.
 */
@Internal
public class IntentContext<STATE : Any, SIDE_EFFECT : Any>(
    public val storeContext: StoreContext<STATE, SIDE_EFFECT>,
)
