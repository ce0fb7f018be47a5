// Stands in for the app's own backend, which can't be had: customer appeals (their subjects,
// creating one, the list of a customer's appeals and the messages of each, with the files uploaded to them).
package ru.telbevia.backend

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.telbevia.app.data.global.network.model.AppealDetailsDataRequest
import ru.telbevia.app.data.global.network.model.AppealDetailsResponseNet
import ru.telbevia.app.data.global.network.model.AppealNet
import ru.telbevia.app.data.global.network.model.AppealProfileDataRequest
import ru.telbevia.app.data.global.network.model.MyAppealsResponseNet
import ru.telbevia.app.data.global.network.model.appeals.create.CreateAppealCommentContract
import ru.telbevia.app.data.global.network.model.appeals.create.CreateAppealContract
import ru.telbevia.app.data.global.network.model.appeals.create.DeleteFileContract
import ru.telbevia.app.data.global.network.model.appeals.create.GetAppealSubjectContract
import ru.telbevia.app.data.global.network.model.appeals.create.GetIssuePointsContract
import ru.telbevia.app.data.global.network.model.appeals.messages.CreateMessageContract
import ru.telbevia.app.data.global.network.model.appeals.messages.LoadMessagesCountContract
import ru.telbevia.app.data.global.network.model.appeals.messages.LoadMessagesContract
import ru.telbevia.app.data.global.network.model.appeals.messages.MarkMessagesReadContract
import ru.telbevia.app.data.global.network.model.appeals.messages.UpLoadFileContract

internal class Appeals(
    private val seed: Seed,
    private val json: Json,
    /** Hears of an appeal answered: the phone of its customer, its id, UID and the answer. */
    private val answered: (phone: String, id: String, uid: String, text: String) -> Unit = { _, _, _, _ -> },
) {

    /** A chat message: the customer's own (read by its sender), or a manager's reply ([incoming]), unread until the chat marks it read. */
    private class Message(val id: String, val text: String, val created: String, val incoming: Boolean = false, var read: Boolean = true) {
        val files = ArrayList<LoadMessagesContract.Response.Comment.File>()
    }

    private class Appeal(
        val id: String,
        val uid: String,
        val request: CreateAppealContract.Request,
        val cause: String,
        val created: String,
        val status: String = "Зарегистрировано",
        val statusId: String = "1",
    ) {
        val messages = ArrayList<Message>()

        /** The files uploaded to the appeal itself (while it is made), not to a message. */
        val files = ArrayList<LoadMessagesContract.Response.Comment.File>()
    }

    private val appeals = seed.appeals.mapIndexedTo(ArrayList()) { i, it ->
        Appeal("%06d".format(i + 1), it.uid, it.request, it.cause, it.created, it.status, it.statusId).apply {
            it.replies.mapTo(messages) { reply -> Message(reply.id, reply.text, reply.created, incoming = true, read = reply.read) }
        }
    }

    private fun now() = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    fun subjects() = GetAppealSubjectContract.Response(
        seed.claimSubjects.map { subject ->
            GetAppealSubjectContract.Subject(
                subject.subjectId, subject.name, subject.needItem, true,
                subject.problems.map {
                    GetAppealSubjectContract.Problem(it.problemTypeId, it.problemName, it.needAttachment, it.attachmentHelpHtml)
                },
            )
        }
    )

    /** axws tavt: registers the appeal; its id answers. */
    fun create(call: Call): CreateAppealContract.Response {
        val request = json.decodeFromString<CreateAppealContract.Request>(call.body)
        val subject = seed.claimSubjects.firstOrNull { it.subjectId == request.subjectId }
            ?: throw HttpFailure(400, "Нет темы обращения ${request.subjectId}")
        val problem = request.problemTypeId?.let { id ->
            subject.problems.firstOrNull { it.problemTypeId == id } ?: throw HttpFailure(400, "Нет проблемы $id")
        }
        if (subject.needItem && request.item.isEmpty()) throw HttpFailure(400, "Укажите товары")
        val appeal = Appeal(
            "%06d".format(appeals.size + 1), UUID.randomUUID().toString(), request,
            listOfNotNull(subject.name, problem?.problemName).joinToString(": "), now(),
        )
        appeals += appeal
        return CreateAppealContract.Response(appeal.id, problem?.needAttachment ?: false, problem?.attachmentHelpHtml.orEmpty())
    }

    /** axws sewsgatc: the appeals made with any of the phones, e-mails or cards asked for. */
    fun list(call: Call): MyAppealsResponseNet {
        val ids = json.decodeFromString<AppealProfileDataRequest>(call.body).clientIDList
        fun values(type: String) = ids.filter { it.clientIDType == type }.map { it.clientIDValue }.filter { it.isNotBlank() }
        val phones = values("Phone").map(Accounts::digits)
        val emails = values("Email").map { it.lowercase() }
        val cards = values("LoyaltyCard")
        val found = appeals.filter {
            Accounts.digits(it.request.phone) in phones || it.request.email.lowercase() in emails || it.request.loyaltyCard in cards
        }
        return MyAppealsResponseNet(
            "MOBAPP", true, "",
            found.reversed().map {
                AppealNet(
                    treatmentUIDValue = it.uid,
                    treatmentIDValue = it.id,
                    treatmentStatusValue = it.status,
                    treatmentStatusIdValue = it.statusId,
                    treatmentCreatedDateValue = it.created,
                    treatmentModifiedDateValue = it.messages.lastOrNull()?.created ?: it.created,
                    treatmentSalesIDValue = it.request.orderId,
                    clientIDValue = it.request.phone,
                    treatmentCauseValue = it.cause,
                )
            },
        )
    }

    private fun appeal(id: String) = appeals.firstOrNull { it.id == id || it.uid == id } ?: throw HttpFailure(404, "Обращение $id не найдено")

    /** axws comment_list: the appeal's messages, and the id the next one is to take. */
    fun comments(call: Call): LoadMessagesContract.Response {
        val appeal = appeal(json.decodeFromString<LoadMessagesContract.Request>(call.body).treatmentId)
        return LoadMessagesContract.Response(
            appeal.messages.map { LoadMessagesContract.Response.Comment(it.id, it.text, it.read, it.incoming, it.created, it.files) },
            commentNewId = UUID.randomUUID().toString(),
        )
    }

    /** axws tavts: adds a message to the appeal. */
    fun addComment(call: Call): List<CreateAppealCommentContract.Response> {
        val request = json.decodeFromString<CreateAppealCommentContract.Request>(call.body)
        appeal(request.treatmentId).messages += Message(request.commentId, request.commentText, now())
        return listOf(CreateAppealCommentContract.Response())
    }

    /** Set by a test (BackendServer.answerAppeal): the shop answers the appeal [id] with [text]. */
    fun answer(id: String, text: String) {
        val appeal = appeal(id)
        appeal.messages += Message(UUID.randomUUID().toString(), text, now(), incoming = true, read = false)
        answered(appeal.request.phone, appeal.id, appeal.uid, text)
    }

    /** axws tavtip: the stores where an appeal's goods can be handed in. */
    fun issuePoints() = GetIssuePointsContract.Response(seed.stores.map { GetIssuePointsContract.IssuePoint(it.id, it.name) })

    /** axws sewsgti: the appeal of the asked TreatmentUID. */
    fun details(call: Call): AppealDetailsResponseNet {
        val appeal = appeal(json.decodeFromString<AppealDetailsDataRequest>(call.body).treatmentUID.orEmpty())
        return AppealDetailsResponseNet(
            commentList = appeal.messages.map { AppealDetailsResponseNet.AppealComment(it.text, it.created) },
            treatmentList = emptyList(),
            treatmentCause = appeal.cause,
            treatmentContactPhone = appeal.request.phone,
            treatmentContactMail = appeal.request.email,
            treatmentControlDate = appeal.created,
            treatmentCreatedDate = appeal.created,
            treatmentID = appeal.id,
            treatmentSalesID = appeal.request.orderId,
            treatmentStatus = appeal.status,
            treatmentStatusId = appeal.statusId,
            treatmentUID = appeal.uid,
            requestStatus = true,
            requestSource = "MOBAPP",
        )
    }

    /** axws comment_count: the appeal's messages not yet read, the manager's replies the customer has not read. */
    fun commentCount(call: Call): LoadMessagesCountContract.Response {
        val appeal = appeal(json.decodeFromString<LoadMessagesCountContract.Request>(call.body).treatmentId)
        return LoadMessagesCountContract.Response(appeal.messages.count { !it.read })
    }

    /** axws comment_read: the appeal's messages of the ids given are read; the count of those still unread answers. */
    fun markRead(call: Call): MarkMessagesReadContract.Response {
        val request = json.decodeFromString<MarkMessagesReadContract.Request>(call.body)
        val appeal = appeal(request.treatmentId)
        val ids = request.comments.map { it.commentId }
        appeal.messages.filter { it.id in ids }.forEach { it.read = true }
        return MarkMessagesReadContract.Response(appeal.messages.count { !it.read })
    }

    /** axws comment_create: adds the customer's message to the appeal's chat under the id it asks for. */
    fun createComment(call: Call): CreateMessageContract.Response {
        val request = json.decodeFromString<CreateMessageContract.Request>(call.body)
        if (request.commentText.isBlank()) throw HttpFailure(400, "Пустое сообщение")
        appeal(request.treatmentId).messages += Message(request.commentId, request.commentText, now())
        return CreateMessageContract.Response(request.commentId)
    }

    /** axws comment_file_upload: the file goes to the appeal's message of the commentId sent (the customer's new message, if none has it yet), or without one to the appeal itself. */
    fun attach(upload: Uploads.Upload): UpLoadFileContract.Response {
        val appeal = appeal(upload.fields["treatmentId"].orEmpty())
        val file = LoadMessagesContract.Response.Comment.File(upload.id.toString(), upload.extension, now())
        val commentId = upload.fields["commentId"]
        if (commentId.isNullOrEmpty()) {
            appeal.files += file
        } else {
            (appeal.messages.firstOrNull { it.id == commentId } ?: Message(commentId, "", now()).also { appeal.messages += it }).files += file
        }
        return UpLoadFileContract.Response(fileId = upload.id.toString())
    }

    /** axws tavtfd: takes the files off the appeal. */
    fun deleteFiles(call: Call): List<DeleteFileContract.Response> {
        val request = json.decodeFromString<DeleteFileContract.Request>(call.body)
        val appeal = appeal(request.treatmentId)
        if (!appeal.files.removeAll { it.fileId in request.files }) throw HttpFailure(404, "Файл не найден")
        return listOf(DeleteFileContract.Response())
    }
}
