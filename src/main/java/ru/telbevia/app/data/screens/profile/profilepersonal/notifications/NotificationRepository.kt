/*
 * Reads and updates the user's notifications through the RxJava ApiService, keyed by the first ten
 * characters of the phone held in ProfileGlobal. Each public method builds a request, maps the raw
 * reply into NotificationRepositoryContract types, subscribes on the IO scheduler and delivers on
 * the main scheduler. List entries become typed Order, Appeal or Promo items by their type id, and
 * entries of other types are dropped.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.notifications

import io.reactivex.Single
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.notifications.GetNotificationsCountContract
import ru.telbevia.app.data.global.network.model.notifications.GetNotificationsListContract
import ru.telbevia.app.data.global.network.model.notifications.MarkNotificationsReadContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationRepositoryContract
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsListContract
import ru.telbevia.domain.models.domain.ProfileGlobal

class NotificationRepository(
    private val apiServiceV2: ApiService,
    private val schedulersProvider: SchedulersProvider,
    private var profileGlobal: ProfileGlobal
) {

    /**
     * Takes at most the first ten characters, so "79001234567" is sent as "7900123456" and a
     * shorter phone is sent whole. The phone is read again on every call.
     */
    private fun getShortPhone() =
        profileGlobal.phone.take(10)


    /**
     * Returns the text after the last slash, so "orders/123" gives "123". A string with no slash
     * comes back whole, and a trailing slash gives an empty string.
     */
    private fun String.lastPathSegmentAppeal() =
        split("/").lastOrNull() ?: this

    /**
     * Same rule as lastPathSegmentAppeal, applied to order links.
     */
    private fun String.lastPathSegmentOrder() =
        split("/").lastOrNull() ?: this

    /**
     * Type id "20" maps to Order, "30" to Appeal and "40" to Promo, and any other id gives null.
     * In every item isNew is the negation of isRead and isBusy starts false. A missing newsUrl
     * becomes an empty order id, appeal id or link.
     */
    private fun toNotificationItem(item: GetNotificationsListContract.Notification): NotificationsListContract.NotificationItem? {
        return when (item.typeId) {
            "20" -> NotificationsListContract.NotificationItem.Order(
                id = item.newsId,
                date = item.createdDT,
                title = item.subject,
                info = item.text,
                isNew = !item.isRead,
                isBusy = false,
                orderId = item.newsUrl?.lastPathSegmentOrder() ?: ""
            )
            "30" -> NotificationsListContract.NotificationItem.Appeal(
                id = item.newsId,
                date = item.createdDT,
                title = item.subject,
                info = item.text,
                isNew = !item.isRead,
                isBusy = false,
                appealId = item.newsUrl?.lastPathSegmentAppeal() ?: ""
            )
            "40" -> NotificationsListContract.NotificationItem.Promo(
                id = item.newsId,
                date = item.createdDT,
                title = item.subject,
                info = item.text,
                isNew = !item.isRead,
                isBusy = false,
                newsUrl = item.newsUrl ?: "",
                imageUrl = item.imageUrl,
                fromDate = item.fromDate,
                toDate = item.toDate
            )
            else -> null
        }
    }

    /**
     * Asks for up to 1000 notifications, and mapNotNull drops entries of unknown types while
     * keeping the others in server order. subscribeOn puts the network call on the IO scheduler
     * even though it comes after observeOn.
     */
    fun requestNotificationsList() =
        apiServiceV2.getNotifications(GetNotificationsListContract.Request(getShortPhone(), limit = 1000))
            .map { response ->
                NotificationRepositoryContract.RequestNotificationsList.Response(
                    response.notifications.mapNotNull { item ->
                        toNotificationItem(item)
                    }
                )
            }
            .observeOn(schedulersProvider.getMainScheduler())
            .subscribeOn(schedulersProvider.getIoScheduler())

    /**
     * Wraps the server's messagesCount in the contract response, using the same schedulers.
     */
    fun requestNotificationsCount() =
        apiServiceV2.getNotificationsCount(GetNotificationsCountContract.Request(getShortPhone()))
            .map { response -> NotificationRepositoryContract.RequestNotificationsCount.Response(response.messagesCount) }
            .observeOn(schedulersProvider.getMainScheduler())
            .subscribeOn(schedulersProvider.getIoScheduler())

    /**
     * Sends a list holding just this one id. The reply body is discarded and replaced by an empty
     * MakeAllNotificationsRead response.
     */
    fun markNotificationRead(newsId: String) =
        apiServiceV2.makeNotificationsRead(MarkNotificationsReadContract.Request(getShortPhone(), listOf(MarkNotificationsReadContract.ID(newsId))))
            .map { NotificationRepositoryContract.MakeAllNotificationsRead.Response() }
            .observeOn(schedulersProvider.getMainScheduler())
            .subscribeOn(schedulersProvider.getIoScheduler())

    /**
     * Same endpoint as markNotificationRead, but the request carries only the phone and no id
     * list. The reply is again replaced by an empty response.
     */
    fun markAllNotificationsRead() =
        apiServiceV2.makeNotificationsRead(MarkNotificationsReadContract.Request(getShortPhone()))
            .map { NotificationRepositoryContract.MakeAllNotificationsRead.Response() }
            .observeOn(schedulersProvider.getMainScheduler())
            .subscribeOn(schedulersProvider.getIoScheduler())

    companion object

}
