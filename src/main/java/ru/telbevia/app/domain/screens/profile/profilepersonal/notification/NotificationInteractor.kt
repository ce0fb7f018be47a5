/*
 * Keeps the latest notification count in a behavior subject that starts as Unknown, so new
 * observers get the current state at once through a read-only view. refresh fetches once,
 * startPolling fetches every 30 seconds, and stop cancels all work and resets to Unknown; every
 * fetch runs on the IO scheduler and is held in one shared disposable container. Each fetch maps
 * the repository count into Active, or into Unknown when the request fails, then pushes it to the
 * subject.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.notification

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import ru.telbevia.app.data.screens.profile.profilepersonal.notifications.NotificationRepository
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class NotificationInteractor(
    private val schedulers: SchedulersProvider,
    private val repository: NotificationRepository,
) {
    companion object

    private val disposables = CompositeDisposable()
    private val stateSubject = BehaviorSubject.createDefault<NotificationContract.State>(NotificationContract.State.Unknown)

    fun refresh() {
        disposables.add(
            fetchNotifications()
                .subscribeOn(schedulers.getIoScheduler())
                .observeOn(schedulers.getIoScheduler())
                .subscribe()
        )
    }

    fun observeState(): Observable<NotificationContract.State> = stateSubject.hide()

    fun startPolling() {
        // Clearing first cancels an earlier poll or pending refresh, so only one timer runs;
        // interval waits 30 seconds before its first tick.
        disposables.clear()
        disposables.add(
            Observable
                .interval(30, TimeUnit.SECONDS)
                .flatMapCompletable { fetchNotifications() }
                .subscribeOn(schedulers.getIoScheduler())
                .observeOn(schedulers.getIoScheduler())
                .subscribe()
        )
    }

    fun stop() {
        disposables.clear()
        stateSubject.onNext(NotificationContract.State.Unknown)
    }

    private fun fetchNotifications(): Completable =
        repository.requestNotificationsCount()
            .map { state -> NotificationContract.State.Active(state.count) as NotificationContract.State }
            .onErrorReturn { NotificationContract.State.Unknown }
            .flatMapCompletable { state ->
                Completable.fromAction { stateSubject.onNext(state) }
            }
}
