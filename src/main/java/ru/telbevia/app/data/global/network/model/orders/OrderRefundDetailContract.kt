/*
 * Describes the JSON request and response bodies for looking up refund claims by id. The request
 * sends the ids under "claims", one object per id. The response decodes each claim with its
 * orders, and each order with its item lines, payments and returns, plus an optional error.
 * `claims` gives callers a non-null list.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.library.coreimpl.network.error.ApiError

interface OrderRefundDetailContract {
    /**
     * Each id is wrapped in its own object, so one id serializes as {"claims":[{"claimId":"…"}]}.
     */
    @Serializable
    data class Request(
        @SerialName("claims") val claimIds: List<ClaimId>,
    ) {
        @Serializable
        data class ClaimId(
            val claimId: String,
        )
    }

    /**
     * Both fields default to null, so a body carrying only claims or only an error still decodes.
     */
    @Serializable
    data class Response(
        @SerialName("claims") val claimsRaw: List<ClaimInfo>? = null,
        val error: ApiError? = null,
    ) {
        /**
         * Falls back to an empty list when "claims" is absent or null, so callers can iterate
         * without null checks. It is recomputed on each access.
         */
        val claims get() = claimsRaw.orEmpty()

        /**
         * Properties without defaults are required. If one is missing, decoding of the whole
         * response fails rather than dropping just that claim.
         */
        @Serializable
        data class ClaimInfo(
            val claimId: String,
            val createdDT: String,
            val statusId: Int,
            val statusName: String,
            val statusNameSite: String,
            val statusDT: String,
            val source: String? = null,
            val amount: Float,
            val statusColorHEX: String? = null,
            val orders: List<Order>,
        )

        /**
         * The JSON key "lines" is read into `items`. `payments` and `returns` have no defaults, so
         * both keys must be present, though they may be empty arrays.
         */
        @Serializable
        data class Order(
            val orderId: String,
            val preOrderId: String? = null,
            val returnType: Int,
            val businessUnit: String,
            @SerialName("lines") val items: List<Item>,
            val payments: List<Payment>,
            val returns: List<Return>,
        )

        @Serializable
        data class Payment(
            val paymentType: String,
            val paymentAmount: Float,
            val paymentBankAccount: String? = null,
            val paymentInternalTransactionId: String? = null,
            val paymentExternalTransactionId: String? = null,
            val returnMethod: String? = null,
            val discAmount: Float? = null,
            val loyaltyCard: String? = null,
            val loyaltyBonusPaid: Float? = null,
            val businessUnit: String? = null,
            val chequeNumber: String? = null,
            val chequeDT: String? = null,
            val chequePos: String? = null,
        )

        @Serializable
        data class Item(
            val itemId: String,
            val inventTransId: String? = null,
            val qty: Float,
            val amount: Float,
            val price: Float,
            val discPercent: Float? = null,
            val amountInclDisc: Float? = null,
            val lineNum: Float? = null,
        )

        /**
         * Only `returnAmount` and `returnStatus` are required. Every other field may be missing
         * and then stays null.
         */
        @Serializable
        data class Return(
            val returnInternalTransactionId: String? = null,
            val returnExternalTransactionId: String? = null,
            val returnExternalTransactionDT: String? = null,
            val returnAmount: Float,
            val returnJournalId: String? = null,
            val returnStatus: String,
            val returnBusinessUnit: String? = null,
            val returnChequeNumber: String? = null,
            val returnChequeDT: String? = null,
            val returnChequePos: String? = null,
            val manzanaTransactionId: String? = null,
        )
    }
}
