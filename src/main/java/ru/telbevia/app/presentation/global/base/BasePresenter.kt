/*
 * Base Moxy presenter that owns an Rx CompositeDisposable and a coroutine scope on the main
 * dispatcher, both released in onDestroy, and forwards its lifecycle calls to the presenters
 * passed as delegates.
 */
package ru.telbevia.app.presentation.global.base

import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import moxy.MvpPresenter
import moxy.MvpView
import kotlin.coroutines.CoroutineContext

/**
 * Delegates get onStart, onBackPressed, onResume, onDetach and onDestroy forwarded in the order passed.
 */
abstract class BasePresenter<V : MvpView> constructor(
    vararg delegates: BasePresenter<*>
) : MvpPresenter<V>() {

    /**
     * A SupervisorJob, so one failing child coroutine does not cancel the others in
     * presenterScope.
     */
    private val job = SupervisorJob()
    private val delegates: List<BasePresenter<*>> = delegates.toList()

    protected val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    protected val presenterScope: CoroutineScope by lazy { CoroutineScope(createPresenterContext()) }

    private fun createPresenterContext(): CoroutineContext {
        // Main.immediate runs launched code at once when already on the main thread instead of
        // posting it.
        return job + Dispatchers.Main.immediate
    }

    open fun onStart() {
        delegates.forEach {
            it.onStart()
        }
    }

    open fun onBackPressed() {
        delegates.forEach {
            it.onBackPressed()
        }
    }

    open fun onResume() {
        delegates.forEach { it.onResume() }
    }

    open fun onDetach() {
        delegates.forEach { it.onDetach() }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }

    override fun onDestroy() {
        // Afterwards new subscriptions are disposed at once and new coroutines start cancelled;
        // delegates are torn down only after this presenter's own resources.
        compositeDisposable.dispose()
        job.cancel()
        delegates.forEach { it.onDestroy() }
        super.onDestroy()
    }
}
