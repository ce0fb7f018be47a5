/*
 * Describes the JSON shape of an appeal details response for kotlinx.serialization, decoding into
 * the top-level class and its nested comment, line, sale and option types. Keys come from
 * @SerialName where given and otherwise from the Kotlin property names, so the sale and option
 * blocks expect camelCase keys. Fields without defaults must be present or decoding fails, while
 * defaulted ones fall back to null.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Required on decode: LineList, TreatmentControlDate, TreatmentCreatedDate, TreatmentID,
 * TreatmentStatus, TreatmentStatusId, TreatmentUID, RequestStatus and RequestSource; an absent one
 * fails decoding, and with default settings so does an explicit null for any of them.
 */
@Serializable
data class AppealDetailsResponseNet(
    @SerialName("CommentList")
    val commentList: List<AppealComment>? = null,

    @SerialName("LineList")
    val treatmentList: List<AppealLine>,

    @SerialName("TreatmentCause")
    val treatmentCause: String? = null,

    @SerialName("TreatmentContactAddPhone")
    val treatmentContactAddPhone: String? = null,

    @SerialName("TreatmentContactDay")
    val treatmentContactDay: String? = null,

    @SerialName("TreatmentContactMail")
    val treatmentContactMail: String? = null,

    @SerialName("TreatmentContactName")
    val treatmentContactName: String? = null,

    @SerialName("TreatmentContactPhone")
    val treatmentContactPhone: String? = null,

    @SerialName("TreatmentContactStatus")
    val treatmentContactStatus: String? = null,

    @SerialName("TreatmentControlDate")
    val treatmentControlDate: String,

    @SerialName("TreatmentCreatedDate")
    val treatmentCreatedDate: String,

    @SerialName("TreatmentID")
    val treatmentID: String,

    @SerialName("TreatmentSalesID")
    val treatmentSalesID: String? = null,

    @SerialName("TreatmentSalesUID")
    val treatmentSalesUID: String? = null,

    @SerialName("TreatmentStatus")
    val treatmentStatus: String,

    @SerialName("TreatmentStatusId")
    val treatmentStatusId: String,

    @SerialName("TreatmentUID")
    val treatmentUID: String,

    @SerialName("RequestInfo")
    val requestInfo: String? = null,

    @SerialName("RequestInfoID")
    val requestInfoID: String? = null,

    @SerialName("CustomerID")
    val customerID: String? = null,

    @SerialName("RequestStatus")
    val requestStatus: Boolean,

    @SerialName("RequestSource")
    val requestSource: String,

    // block exchange details
    val exchangeSalesList: List<ExchangeSale>? = null,

    // block part details
    val sparePartSalesList: List<PartSale>? = null,

    val options: Options? = null,

    // <editor-fold desc="treatment status">
    @SerialName("TreatmentStatus2")
    val treatmentStatus2Value: String? = null,
    @SerialName("TreatmentStatus2Id")
    val treatmentStatus2IdValue: String? = null,
    @SerialName("TreatmentStatus2Url")
    val treatmentStatus2UrlValue: String? = null
    // </editor-fold>
) {
    @Serializable
    data class AppealComment(
        @SerialName("Comment")
        val comment: String,

        @SerialName("CommentDate")
        val commentDate: String
    )

    // Every field may be missing; the property itemIdr is filled from the ItemId key, so renaming
    // the property leaves the JSON mapping intact.
    @Serializable
    data class AppealLine(
        @SerialName("ItemId")
        val itemIdr: String? = null,

        @SerialName("ItemName")
        val itemName: String? = null,

        @SerialName("ItemQty")
        val itemQty: Float? = null,

        @SerialName("Price")
        val price: Float? = null,

        @SerialName("UrlImage1")
        val urlImage1: String? = null
    )

    // Keys are the property names as written, for example orderId; only lineListExchange is
    // required, and an empty list decodes as an empty list.
    @Serializable
    data class ExchangeSale(
        val lineListExchange: List<LineExchange>,
        val orderId: String? = null,
        val orderStatus: String? = null,
        val orderStatusId: String? = null,
        val deliveryDate: String? = null
    ) {
        @Serializable
        data class LineExchange(
            val itemId: String? = null,
            val itemName: String? = null,
            val urlImage1: String? = null
        )
    }

    // Same layout as ExchangeSale but with lineListSparePart as its one required key; quantities
    // are parsed as Float, so JSON values like 2 or 2.5 both fit.
    @Serializable
    data class PartSale(
        val lineListSparePart: List<LinePart>,
        val orderId: String? = null,
        val orderStatus: String? = null,
        val orderStatusId: String? = null,
        val deliveryDate: String? = null,
    ) {
        @Serializable
        data class LinePart(
            val detailId: String? = null,
            val detailQty: Float? = null,
            val detailDim: String? = null,
            val detailDescription: String? = null,
        )
    }

    @Serializable
    data class Options(
        val isCallAvailable: Boolean? = null
    )

    // Computed from options with no backing field, so it is not written when serializing; it is
    // true only when options is present and its flag is true, and false when either is null or
    // false.
    val isCallAvailable: Boolean
        get() = options?.isCallAvailable == true
}
