/*
 * Describes a checkout reply decoded with kotlinx.serialization, with delivery options held in
 * nested classes. Its constructor properties are private but are still encoded and decoded.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

/**
 * Under default Json settings, a payload missing success, actual or needReload fails to decode;
 * the other fields default to null.
 */
@Serializable
class CheckoutResponse(
    private val success: Boolean,
    private val actual: Boolean,
    private val needReload: Boolean,
    private val product: Product? = null,
    private val order: Order? = null,
    private val userCorporate: UserCorporate? = null,
    private val paySystems: List<PaySystem>? = null,
    private val primeOffers: List<PrimeOffers>? = null,
    private val deliveryTypes: DeliveryTypes? = null,
) {
    /**
     * message is nullable but has no default, so under default Json settings its key must be
     * present, even if its value is null.
     */
    @Serializable
    class DeliveryTypes(
        private val message: String?,
        private val delivery: List<Delivery>,
        private val other: List<Other>,
    ) {
        /**
         * Only id, name and type are required; the six other fields default to null when their
         * keys are absent.
         */
        @Serializable
        data class Current(
            private val id: String,
            private val name: String,
            private val type: String,
            private val price: Int? = null,
            private val priceFrom: Int? = null,
            private val message: String? = null,
            private val address: AddressDelivery? = null,
            private val selectedDeliverySlot: Slot? = null,
            private val selectedPoint: SelectedPoint? = null,
        ) {
            /**
             * All five strings are required and non-null, and unlike the enclosing classes these
             * properties are public.
             */
            @Serializable
            data class SelectedPoint(
                val id: String,
                val name: String,
                val description: String,
                val address: String,
                val moveTime: String,
            )
        }

    }


}
