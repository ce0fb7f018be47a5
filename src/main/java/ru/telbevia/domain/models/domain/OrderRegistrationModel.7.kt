package ru.telbevia.domain.models.domain

/**
 * Holds no state; it only namespaces the nested types, referenced as
 * OrderRegistrationModel.Service.
 */
class OrderRegistrationModel {

    // Services offered for an order, with the time slots they can be booked for.
    data class Service(
        val message: String?,
        val serviceSlotMessage: String,
        val serviceWithDelivery: List<ServiceData>,
        val serviceOtherDay: List<ServiceData>,
        val serviceSlot: List<Slot>
    ) {
        data class Product(
            val productId: String,
            val name: String,
            val isSelected: Boolean
        )

        /**
         * product may be null as well as empty, so readers must handle both.
         */
        data class ServiceData(
            val id: String,
            val name: String,
            val remarkInfo: String,
            val remarkWarning: String,
            val allowChooseProduct: Boolean,
            val price: Int,
            val isSelected: Boolean,
            val product: List<Product>?
        )

        /**
         * Date and time stay plain strings, unparsed and unchecked here.
         */
        data class Slot(
            val relatedSlotId: String,
            val date: String,
            val time: String,
            val isSelected: Boolean
        )
    }
}
