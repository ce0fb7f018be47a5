package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Has no properties, so parcelling it writes nothing; it only groups the nested models under one
 * name.
 */
@Parcelize
class OrderRegistrationUiModel() : Parcelable {

    // Additional services offered together with the delivery, and the slots to book them
    @Parcelize
    data class Service(
        val message: String?,
        val serviceSlotMessage: String,
        val serviceWithDelivery: List<ServiceData>,
        val serviceOtherDay: List<ServiceData>,
        val serviceSlot: List<Slot>
    ) : Parcelable {

        /**
         * product is nullable, and Parcelize restores null as null, so null and an empty list stay
         * distinct after a round trip.
         */
        @Parcelize
        data class ServiceData(
            val id: String,
            val name: String,
            val remarkInfo: String,
            val remarkWarning: String,
            val allowChooseProduct: Boolean,
            val price: Int,
            val isSelected: Boolean,
            val product: List<Product>?
        ) : Parcelable

        @Parcelize
        data class Product(
            val productId: String,
            val name: String,
            val isSelected: Boolean
        ) : Parcelable

        @Parcelize
        data class Slot(
            val relatedSlotId: String,
            val date: String,
            val time: String,
            val isSelected: Boolean
        ) : Parcelable
    }

}
