/*
 * Extension functions that connect a StoreHost and its Store to callers. runIntent wraps a suspend
 * block in an IntentContext and hands it to the store's processIntent, and inside that block
 * reduce and sendSideEffect pass straight through to the store context's reduce and
 * postSideEffect. observe collects the store's state and side effects for a lifecycle owner, and
 * the two factory functions build a YPayStore, one bound to viewModelScope.
 */
package com.yandex.pay.core.mvi.components

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Processes intent.
 */
@Internal
public fun <STATE : Any, SIDE_EFFECT : Any> StoreHost<STATE, SIDE_EFFECT>.runIntent(
    intent: suspend IntentContext<STATE, SIDE_EFFECT>.() -> Unit,
) = store.processIntent { IntentContext(this).intent() }

/**
 * Observes state and side effects changes.
 */
@SuppressLint("RepeatOnLifecycleWrongUsage")
@Internal
public fun <STATE : Any, SIDE_EFFECT : Any> StoreHost<STATE, SIDE_EFFECT>.observe(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    onState: ((STATE) -> Unit)? = null,
    onSideEffect: ((SIDE_EFFECT) -> Unit)? = null,
) {
    lifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle starts the block each time the lifecycle reaches lifecycleState and
        // cancels it when the lifecycle drops below that state, so the collectors pause in the
        // background and restart later, and a restarted state collector first gets the current
        // value.
        lifecycleOwner.lifecycle.repeatOnLifecycle(lifecycleState) {
            if (onState != null) {
                // Each collector gets its own child launch because collecting a StateFlow never
                // completes, so a single sequential block would never reach the side-effect
                // collector.
                launch { store.state.collect { onState(it) } }
            }
            if (onSideEffect != null) {
                launch { store.sideEffects.collect { onSideEffect(it) } }
            }
        }
    }
}

/**
 * Reduces state.
 */
@Internal
public suspend fun <STATE : Any, SIDE_EFFECT : Any> IntentContext<STATE, SIDE_EFFECT>.reduce(
    reducer: StateContext<STATE>.() -> STATE,
) = storeContext.reduce { StateContext(this).reducer() }

/**
 * Sends side effect.
 */
@Internal
public suspend fun <STATE : Any, SIDE_EFFECT : Any> IntentContext<STATE, SIDE_EFFECT>.sendSideEffect(
    sideEffect: SIDE_EFFECT,
) = storeContext.postSideEffect(sideEffect)

/**
 * Creates [Store] in [ViewModel] scope.
 */
@Internal
public fun <STATE : Any, SIDE_EFFECT : Any> ViewModel.createViewModelStore(
    initialState: STATE,
    config: StoreConfig,
): Store<STATE, SIDE_EFFECT> = createStore(initialState, viewModelScope, config)

/**
 * Creates [Store].
 */
@Internal
public fun <STATE : Any, SIDE_EFFECT : Any> createStore(
    initialState: STATE,
    coroutineScope: CoroutineScope,
    config: StoreConfig,
): Store<STATE, SIDE_EFFECT> = YPayStore(
    initialState = initialState,
    parentScope = coroutineScope,
    config = config,
)
