package com.yandex.pay.core.mvi.components

/**
 * Receiver of a reducer passed to [reduce]; holds the state being reduced.
 */
@Internal
public class StateContext<STATE : Any>(
    public val state: STATE,
)
