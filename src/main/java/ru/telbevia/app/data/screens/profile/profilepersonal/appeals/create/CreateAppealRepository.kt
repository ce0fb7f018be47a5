/*
 * Builds and sends new appeals and handles their comments and attachments. createAppeal fetches
 * order details from OrdersRepository when an order or pre-order UID is given, then
 * buildAppealRequest fills the request. The request gets contact data from ProfileGlobal, an order
 * id, a business unit and item quantities, and the resulting treatmentId is returned.
 * createComment first loads the comment list to get an id for the new comment. Attachment removal
 * and sending are delegated to MessagesRepository. Only createAppeal applies the IO scheduler
 * itself.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create

import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.data.global.network.model.appeals.create.CreateAppealCommentContract
import ru.telbevia.app.data.global.network.model.appeals.create.CreateAppealContract
import ru.telbevia.app.data.global.network.model.appeals.messages.LoadMessagesContract
import ru.telbevia.app.data.screens.profile.profilepersonal.orders.OrdersRepository
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProductsStepContract.ProductId
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessagesRepository
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * Репозиторий для создания обращений (обратная связь).
 */
class CreateAppealRepository(
    /** API для работы с сервером. */
    private val apiServiceV2: ApiService,

    /** Репозиторий заказов. */
    private val ordersRepository: OrdersRepository,

    /** Провайдер потоков для асинхронных операций. */
    private val schedulersProvider: SchedulersProvider,

    /** Репозиторий сообщений обращений. */
    private val messagesRepository: MessagesRepository,

    /** Контейнер для хранения исходных данных. */
    private val initHolder: InitHolder,

    /** Хранилище используемых предпочтений. */
    private val prefs: PreferenceStorage,

    /** Глобальные данные пользователя. */
    private val global: ProfileGlobal
) {

    /**
     * Создает обращение на сервере и возвращает его идентификатор.
     */
    fun createAppeal(
        subjectId: String,
        problemTypeId: String?,
        issuePointId: String?,
        orderUID: String?,
        preOrderUID: String?,
        products: List<ProductId>
    ): Single<String> {
        // With no order UID the request is built without an order, so the items list comes out
        // empty and the business unit comes from resolveBusinessUnit. If either UID is present,
        // both are passed to getOrderDetail, even when one of them is null.
        val source = if (orderUID == null && preOrderUID == null) {
            buildAppealRequest(
                subjectId = subjectId,
                problemTypeId = problemTypeId,
                issuePointId = issuePointId,
                order = null,
                products = products
            )
        } else {
            ordersRepository.getOrderDetail(
                orderUID,
                preOrderUID
            )
                    .flatMap { order ->
                        buildAppealRequest(
                            subjectId = subjectId,
                            problemTypeId = problemTypeId,
                            issuePointId = issuePointId,
                            order = order,
                            products = products
                        )
                    }
        }
        // subscribeOn sits at the end of the chain, so the order lookup and the create request
        // both run on the IO scheduler.
        return source.map { it.treatmentId }
                .subscribeOn(schedulersProvider.getIoScheduler())
    }

    /**
     * Создает комментарий к обращению.
     */
    fun createComment(treatmentId: String, comment: String): Completable {
        // No scheduler is applied here, so both requests run where the caller subscribes. The
        // server's commentNewId is used when present; otherwise a random UUID string is generated
        // on the device as the comment id.
        return apiServiceV2.loadCommentsList(LoadMessagesContract.Request(treatmentId = treatmentId))
                .map { it.commentNewId ?: UUID.randomUUID().toString() }
                .flatMapCompletable {
                    // fromSingle ignores the value returned by addComment. It completes once that
                    // Single succeeds and passes its error on unchanged.
                    Completable.fromSingle(
                        apiServiceV2.addComment(
                            CreateAppealCommentContract.Request(
                                treatmentId,
                                it,
                                comment
                            )
                        )
                    )
                }
    }

    /**
     * Удаляет вложение из обращения.
     */
    fun removeAttachment(
        treatmentId: String,
        attachment: MessageModel.Attachment.Remote
    ): Completable {
        // Only the fileId of the remote attachment is sent, along with the appeal id.
        return messagesRepository.deleteAttachment(
            appealId = treatmentId, fileId = attachment.fileId
        )
    }

    /**
     * Отправляет вложения к обращению.
     */
    fun sendAttachments(
        treatmentId: String,
        attachments: MessageModel.OutgoingAttachmentMessage
    ) = messagesRepository.sendDraftAttachment(
        appealId = treatmentId, message = attachments
    )

    /**
     * Profile fields are read when this runs, which on the order path is after the order detail
     * has arrived. They can be null and are sent as they are.
     */
    private fun buildAppealRequest(
        subjectId: String,
        problemTypeId: String?,
        issuePointId: String?,
        order: OrderDetailModel?,
        products: List<ProductId>
    ): Single<CreateAppealContract.Response> {
        val phone = global.phone
        val email = global.email
        val cardNumber = global.cardData?.firstOrNull()?.fullNumber
        // orderID wins and preOrderID is used only when orderID is null; without an order both are
        // skipped and the id is null.
        val orderId = order?.orderID ?: order?.preOrderID
        // The order's own business unit is preferred. The city lookup is used only when there is
        // no order or its businessUnit is null.
        val businessUnit = order?.businessUnit ?: resolveBusinessUnit()
        // A selected product becomes an item only if the order has a product with the same articul
        // and a non-null quantity. For example, products [A, B] against an order holding A with
        // quantity 2 give [Item(A, 2.0f)]. find takes the first matching order line, and a product
        // selected twice yields two items.
        val items = products.mapNotNull { literal ->
            val quantity = order?.products?.find {
                it.articul == literal.artucul
            }?.quantity
            quantity?.let {
                CreateAppealContract.Request.Item(
                    itemId = literal.artucul,
                    qty = it.toFloat()
                )
            }
        }
        return apiServiceV2.createAppeal(
            CreateAppealContract.Request(
                phone = phone,
                email = email,
                loyaltyCard = cardNumber,
                subjectId = subjectId,
                problemTypeId = problemTypeId,
                issuePointId = issuePointId,
                orderId = orderId,
                businessUnitId = businessUnit,
                item = items
            )
        )
    }

    /**
     * Finds the city whose name equals prefs.cityName and takes its businessUnitId. It falls back
     * to "799" when init, cities, the match or the id is missing.
     */
    private fun resolveBusinessUnit(): String {
        // The name comparison uses ==, so case and spacing must match exactly, and when several
        // cities share a name the first one in the list wins.
        return initHolder.init?.let { init ->
            val city = init.cities?.find { it.name == prefs.cityName }
            return@let city?.businessUnitId
        } ?: "799"
    }

    private companion object
}
