/*
 * Implements the MVI contract with a MutableStateFlow that callers see only as a read-only
 * StateFlow. Side effects go through a rendezvous Channel, created lazily and read as a flow.
 */
package ru.telbevia.app.presentation.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MVIDelegate<UiState : Any, UiAction : Any, SideEffect : Any>(initialUiState: UiState) :
    MVI<UiState, UiAction, SideEffect> {

    private val mutableState: MutableStateFlow<UiState> = MutableStateFlow(initialUiState)

    override val state: StateFlow<UiState> = mutableState.asStateFlow()

    private val sideEffectChannel: Channel<SideEffect> by lazy { Channel() }

    /**
     * receiveAsFlow shares the channel among collectors, so each effect reaches only one
     * collector, and only once.
     */
    override val sideEffects: Flow<SideEffect> by lazy { sideEffectChannel.receiveAsFlow() }

    override fun CoroutineScope.emitSideEffect(effect: SideEffect) {
        // Sending on a rendezvous channel suspends until a collector receives the effect. It
        // therefore runs in a new coroutine of the caller's scope, so the caller never waits; if
        // that scope is cancelled first, the send is cancelled too.
        launch {
            sideEffectChannel.send(effect)
        }
    }

    override fun updateState(block: UiState.() -> UiState) {
        // update applies block atomically and reruns it if another thread changed the state in the
        // meantime, so block must not have side effects.
        mutableState.update(block)
    }

}
