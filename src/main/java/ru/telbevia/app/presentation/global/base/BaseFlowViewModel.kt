/*
 * Keeps screen state in a StateFlow that starts at initialState, or null when none is given.
 * One-off actions go through a buffered channel read with receiveAsFlow, so each action reaches a
 * single collector. Every event entry point ends in obtainEvent, which subclasses override.
 */
package ru.telbevia.app.presentation.global.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

abstract class BaseFlowViewModel<State: Any, Action: Any, Event: Any>(initialState: State? = null) : ViewModel() {

    protected val compositeDisposable by lazy { CompositeDisposable() }

    private val mutableStateFlow = MutableStateFlow(initialState)

    val stateFlow: StateFlow<State?>
        @JvmName("stateFlow") get() = mutableStateFlow
    private val eventChannel = Channel<Action?>(Channel.BUFFERED)

    val events: Flow<Action?>
        get() = eventChannel.receiveAsFlow()


    val currentState: State? @JvmName("currentState") get() = mutableStateFlow.value

    fun getCurrentState(): State? = currentState

    fun getStateFlow(): StateFlow<State?> = stateFlow

    open fun obtainEvent(event: Event) = Unit

    open fun onEvent(event: Event) = obtainEvent(event)

    open fun handleEvent(event: Event) = obtainEvent(event)

    open fun sendEvent(event: Event) = obtainEvent(event)

    fun sendAction(action: Action?) {
        // The send runs in viewModelScope, so callers need not suspend, and any sends still
        // pending when the view model is cleared are cancelled.
        viewModelScope.launch {
            eventChannel.send(action)
        }
    }

    fun dispatchAction(action: Action?) {
        sendAction(action)
    }

    fun updateState(function: (State) -> State) {
        // While the state is null the lambda is skipped and the state stays null; with a state of
        // 3 and { it + 1 }, it becomes 4.
        return mutableStateFlow.update { it?.let(function) }
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

}
