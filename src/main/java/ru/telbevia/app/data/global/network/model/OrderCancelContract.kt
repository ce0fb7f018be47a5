package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.library.coreimpl.network.error.ApiError

/**
 * Groups the cancellation request and its reply. Request sends source under the key requestSource,
 * defaulting to MOBAPP. The reply's keys start with a capital letter, and every reply field
 * defaults to null, so a body lacking any of them still decodes.
 */
interface OrderCancelContract {

    /**
     * Состав элементов запроса:
     * clientIDPhoneValue - телефон пользователя
     * requestSource - источник запроса МОБАПП
     * preOrderUID - uid предзаказа
     * orderUID — uid заказа, обязательное поле
     * cancelReasonID - id причины отмены, обязательное поле
     * cancelReason - строковое описание причины отмены, обязательное поле
     * cancelReasonDescription - подробное описание причины отмены, обязательное поле
     */
    @Serializable
    data class Request(
        @SerialName("requestSource")
        val source: String = "MOBAPP",
        val clientIDPhoneValue: String?,
        val preOrderUID: String?,
        val orderUID: String?,
        val cancelReasonID: String?,
        val cancelReason: String?,
        val cancelReasonDescription: String?,
    )

    /**
     * requestStatus - результат запроса
     * requestInfoID - код ошибки/результата
     * requestInfo - текстовое значение кода
     */
    @Serializable
    data class Response(
        @SerialName("RequestStatus")
        val requestStatus: Boolean? = null,
        @SerialName("RequestInfoID")
        val code: String? = null,
        @SerialName("RequestInfo")
        val message: String? = null,
        val error: ApiError? = null,
    )
}
