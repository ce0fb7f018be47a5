/*
 * Builds the view's State from three sources: the interactor's notification state, a local
 * banner-closed flag and a remote feature toggle. It also reports notification clicks to
 * analytics. The constructor starts two subscriptions, both kept in compositeDisposable. The first
 * reopens the banner whenever the count changes, and the second combines all three sources and
 * renders them. onResume asks the interactor to refresh, and onBannerClosed sets the flag.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification

import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationInteractor
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.services.remoteconfig.Feature
import ru.telbevia.services.remoteconfig.FeatureObserver

class NotificationsPresenterDelegate(
        schedulersProvider: SchedulersProvider,
        private val localRouter: NotificationsContract.LocalRouter,
        private val interactor: NotificationInteractor,
        private val analytics: Analytics,
        featureObserver: FeatureObserver
) : BasePresenter<NotificationsContract.View>(), NotificationsContract.Presenter {

    /**
     * Seeded with false so combineLatest can emit before any close event.
     */
    private val closedSubject = BehaviorSubject.createDefault(false)
    /**
     * Last Active count, cached for analytics. It keeps its previous value while the state is
     * Unknown, and it is 0 before any Active state arrives.
     */
    private var notificationsNumber: Int = 0

    init {
        // Whenever the notifications count changes, the banner is shown again
        interactor.observeState()
                .map {
                    // Unknown maps to 0, so Active(3), Unknown, Active(3) emits 3, 0, 3 and
                    // reopens the banner each time. distinctUntilChanged drops only consecutive
                    // equal counts.
                    when (it) {
                        NotificationContract.State.Unknown -> 0
                        is NotificationContract.State.Active -> {
                            notificationsNumber = it.count
                            it.count
                        }
                    }
                }
                .distinctUntilChanged()
                .subscribeOn(schedulersProvider.getMainScheduler())
                .observeOn(schedulersProvider.getMainScheduler())
                .subscribe { closedSubject.onNext(false) }
                .apply { compositeDisposable.add(this) }

        // Emits only after all three sources have emitted once. A disabled toggle yields Disabled
        // whatever the interactor reports.
        Observables.combineLatest(
                interactor.observeState(),
                closedSubject,
                featureObserver.observeFeatureConfig(Feature.LK_NOTIFICATIONS_IN_TOGGLE)
        ) { state, closed, toggle ->
            when (toggle.isEnabled) {
                false -> NotificationsContract.State.Disabled
                true -> when (state) {
                    // The closed flag only matters in Exists; Loading ignores it.
                    NotificationContract.State.Unknown -> NotificationsContract.State.Loading
                    is NotificationContract.State.Active -> NotificationsContract.State.Exists(state.count, closed)
                }
            }
        }
                .subscribeOn(schedulersProvider.getMainScheduler())
                .observeOn(schedulersProvider.getMainScheduler())
                .subscribe(viewState::renderNotificationState)
                .apply { compositeDisposable.add(this) }
    }

    private fun refreshNotifications() {
        interactor.refresh()
    }

    override fun onResume() {
        super.onResume()
        refreshNotifications()
    }

    override fun onNotificationViewClick(notificationView: NotificationsContract.NotificationView) {
        // The router is closed before tracking, and the tracked count is the cached
        // notificationsNumber rather than a fresh value.
        localRouter.close()
        val source = when (notificationView) {
            NotificationsContract.NotificationView.CARD -> "bar"
            NotificationsContract.NotificationView.BUTTON -> "notification"
        }
        analytics.trackNotificationButton(source, notificationsNumber)
    }

    override fun onBannerClosed() {
        closedSubject.onNext(true)
    }

}
