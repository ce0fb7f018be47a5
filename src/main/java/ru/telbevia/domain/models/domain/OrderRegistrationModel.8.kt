package ru.telbevia.domain.models.domain

data class OrderRegistrationModel(
    val total: Total

) {
    /**
     * Nullable amounts may be absent; loyaltyWriteOff defaults to null, so callers can omit it.
     */
    data class Total(
        val totalAmountFinal: Int,
        val amountBase: Int,
        val totalAmountInclInvDisc: Int,
        val totalAmountInclInv: Int,
        val deliveryAmountInclDisc: Int,
        val relatedAmountInclDisc: Int?,
        val giftCardWriteOff: Int?,
        val discountAmount: Int,
        val loyaltyWriteOff: Int? = null,
        val couponDiscount: Int?,
        val isDeliveryWithLifting: Boolean
    )

    /**
     * Both fields default to null, so an empty notification is valid.
     */
    data class UpdateNotification(
        val title: String? = null,
        val description: String? = null
    )
}
