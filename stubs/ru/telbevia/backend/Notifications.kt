// Stands in for the app's own backend, which can't be had: the signed-in customer's notification
// centre (news of orders, appeals and promotions), its unread count and marking news read.
package ru.telbevia.backend

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.telbevia.app.data.global.network.model.notifications.GetNotificationsCountContract
import ru.telbevia.app.data.global.network.model.notifications.GetNotificationsListContract
import ru.telbevia.app.data.global.network.model.notifications.MarkNotificationsReadContract

internal class Notifications(private val seed: Seed, private val accounts: Accounts, private val json: Json) {

    /** The ids of the news their customers have read. */
    private val read = HashSet<String>()

    /** The news made since the start: of orders moving on and of appeals answered. */
    private val news = ArrayList<Seed.Notification>()

    private fun of(call: Call): List<Seed.Notification> {
        val customer = accounts.session(call.token).customer ?: throw HttpFailure(401, "Вход не выполнен")
        return (seed.notifications + news).filter { it.customerId == customer.id }
    }

    /** News (typeId [type]) for the customer reached at [phone], if one is: [subject], [text] and a link ending in the order's or appeal's UID. */
    private fun tell(phone: String, type: String, subject: String, text: String, url: String) {
        val customer = accounts.byPhone(phone) ?: return
        val created = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        news += Seed.Notification(customer.id, "m${news.size + 1}", type, subject, text, created, url)
    }

    /** The order [id] ([uid]) of the customer reached at [phone] has moved on to [status]: news of it ("20"). */
    fun orderMoved(phone: String, id: String, uid: String, status: String) =
        tell(phone, ORDER, "Заказ №$id: $status", "Статус заказа изменился", "https://telbevia.ru/personal/orders/$uid")

    /** The appeal [id] ([uid]) of the customer reached at [phone] got an answer: news of it ("30"). */
    fun appealAnswered(phone: String, id: String, uid: String, text: String) =
        tell(phone, APPEAL, "Ответ на обращение №$id", text, "https://telbevia.ru/personal/appeals/$uid")

    /** axws return_notifications_count: the customer's unread news. */
    fun count(call: Call) = GetNotificationsCountContract.Response(of(call).count { it.newsId !in read })

    /** axws return_notifications_message: the customer's news, newest first, at most the asked limit. */
    fun list(call: Call, origin: String): GetNotificationsListContract.Response {
        val limit = json.decodeFromString<GetNotificationsListContract.Request>(call.body).limit
        return GetNotificationsListContract.Response(
            of(call).sortedByDescending { it.createdDT }.take(limit).map {
                GetNotificationsListContract.Notification(
                    newsId = it.newsId, typeId = it.typeId, subject = it.subject, text = it.text, isRead = it.newsId in read,
                    newsUrl = it.newsUrl, fromDate = it.fromDate, toDate = it.toDate, createdDT = it.createdDT, imageUrl = it.imageUrl?.let { "$origin/$it" },
                )
            },
        )
    }

    /** axws make_read_notifications_message: marks the named news read, or all the customer's when none is named. */
    fun markRead(call: Call): List<MarkNotificationsReadContract.Response> {
        val named = json.decodeFromString<MarkNotificationsReadContract.Request>(call.body).news.map { it.newsId }
        read += of(call).map { it.newsId }.filter { named.isEmpty() || it in named }
        return listOf(MarkNotificationsReadContract.Response())
    }

    companion object {
        private const val ORDER = "20"
        private const val APPEAL = "30"
    }
}
