/*
 * Declares the kotlinx.serialization payloads for creating an appeal: a Request with contact
 * details, a required subject, optional references defaulting to null, and items with quantities,
 * and the Response that comes back.
 */
package ru.telbevia.app.data.global.network.model.appeals.create

import kotlinx.serialization.Serializable

interface CreateAppealContract {

    @Serializable
    data class Request(
        val phone: String,
        val email: String,
        val loyaltyCard: String? = null,
        val subjectId: String,
        val problemTypeId: String? = null,
        val issuePointId: String? = null,
        val orderId: String? = null,
        val businessUnitId: String? = null,
        val item: List<Item>
    ) {
        /**
         * qty is a Float, so fractional quantities such as 1.5 can be sent.
         */
        @Serializable
        data class Item(
            val itemId: String,
            val qty: Float
        )
    }

    /**
     * No field has a default, so decoding fails if any of the three is absent.
     */
    @Serializable
    data class Response(
        val treatmentId: String,
        val needAttachment: Boolean,
        val attachmentHelpHtml: String
    )
}
