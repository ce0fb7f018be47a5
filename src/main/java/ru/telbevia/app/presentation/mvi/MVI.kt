/*
 * Defines the MVI contract: a read-only state flow, a stream of side effects, an emitter for side
 * effects tied to a scope, and a state reducer.
 */
package ru.telbevia.app.presentation.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MVI<UiState : Any, UiAction : Any, SideEffect : Any> {

    val state: StateFlow<UiState>

    val sideEffects: Flow<SideEffect>

    fun CoroutineScope.emitSideEffect(effect: SideEffect)

    fun updateState(block: UiState.() -> UiState)
}
