package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

abstract class BaseUseCase<State : Any, Action : Any>(
    initialState: State
) {
    private val lock = Any()
    protected val disposables = CompositeDisposable()
    /**
     * Starts empty: initialState is never emitted, so subscribers get nothing until the first
     * updateState (a step's list shows once its load has begun, not as an empty list first).
     */
    private val stateSubject = BehaviorSubject.create<State>()

    protected var state: State = initialState
        private set

    open fun dispatch(action: Action) = synchronized(lock) {
        updateState(reduce(action, state))
    }

    protected abstract fun reduce(action: Action, currentState: State): State

    protected abstract fun onAttached()

    open fun attachDisposables(disposable: CompositeDisposable) {
        disposables.clear()
        disposable.add(disposables)
        onAttached()
    }

    open fun observeStates(): Observable<State> = stateSubject.hide()

    protected fun updateState(newState: State) {
        synchronized(lock) {
            // Assigns before emitting, so subscribers reading state during onNext see the new
            // value.
            state = newState
            stateSubject.onNext(newState)
        }
    }

}
