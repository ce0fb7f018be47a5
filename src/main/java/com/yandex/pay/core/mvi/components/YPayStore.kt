/*
 * Implements Store by keeping state in a MutableStateFlow exposed read-only and sending side
 * effects through a channel read as a flow. Intents queue in an unlimited channel, and a loop on
 * the parent scope plus the configured dispatcher drains them. It starts each intent as a separate
 * coroutine in parentScope, so intents may overlap and state updates rely on compare-and-set.
 */
package com.yandex.pay.core.mvi.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Store implementation.
 */
@Internal
internal class YPayStore<STATE : Any, SIDE_EFFECT : Any>(
    initialState: STATE,
    parentScope: CoroutineScope,
    private val config: StoreConfig,
) : Store<STATE, SIDE_EFFECT> {

    override val state: StateFlow<STATE>

    override val sideEffects: Flow<SIDE_EFFECT>

    private val scope: CoroutineScope = parentScope + config.dispatcher

    private val stateFlow = MutableStateFlow(initialState)

    /**
     * Default capacity is rendezvous, so postSideEffect suspends until a collector takes the
     * effect.
     */
    private val sideEffectChannel = Channel<SIDE_EFFECT>()

    private val intentChannel =
        Channel<suspend (StoreContext<STATE, SIDE_EFFECT>.() -> Unit)>(Channel.UNLIMITED)

    /**
     * reduce retries when another intent changed the state between the read and the compareAndSet,
     * so a reducer may run several times and should depend only on its input.
     */
    private val context: StoreContext<STATE, SIDE_EFFECT> = StoreContext<STATE, SIDE_EFFECT>(
        reduce = {
            var oldValue = stateFlow.value
            while (!stateFlow.compareAndSet(oldValue, it(oldValue))) {
                oldValue = stateFlow.value
            }
        },
        postSideEffect = {
            sideEffectChannel.send(it)
        }
    )

    init {
        state = stateFlow.asStateFlow()
        // receiveAsFlow delivers each side effect to just one collector, even when several collect
        // at once.
        sideEffects = sideEffectChannel.receiveAsFlow()
        scope.launch {
            for (intent in intentChannel) {
                // Each intent runs in the parent scope
                parentScope.launch {
                    context.intent()
                }
            }
        }
    }

    override fun processIntent(intent: suspend StoreContext<STATE, SIDE_EFFECT>.() -> Unit) {
        val result = intentChannel.trySend(intent)
        if (!result.isSuccess) {
            // If the immediate send fails, a suspending send is started on config.scope instead of
            // dropping the intent.
            config.scope.launch {
                intentChannel.send(intent)
            }
        }
    }

}
