/*
 * Models a delivery option as nested data classes: a delivery type holds service types, each
 * service type holds services, and each service holds products plus a pair of quantity limits.
 * Kotlin generates equality, hashing and copy from the constructor properties at every level.
 */
package ru.telbevia.domain.models.domain

data class DeliveryTypeModel(
    val deliveryTypeId: String,
    val deliveryTypeIsDefault: Boolean?,
    val deliveryTypeName: String?,
    val deliveryTypeRemarkInfo: String?,
    val deliveryTypeRemarkWarning: String?,
    val serviceTypeList: List<ServiceType>,
    val sort: Int
) {
    data class ServiceType(
        val serviceList: List<Service>,
        val serviceTypeId: Int,
        val serviceTypeName: String,
        val sort: Int
    ) {
        data class Service(
            val hideProducts: Boolean,
            val includeDiscount: Boolean,
            val isActive: Boolean,
            val isDelivery: Boolean,
            val isMandatory: Boolean,
            val priceOverall: Int,
            val productList: List<Product>,
            val qtyByCustomer: Boolean,
            val qtyByCustomerLimits: QtyByCustomerLimits,
            val qtyOverall: Int,
            val serviceId: String,
            val serviceName: String,
            val serviceRemarkInfo: String?,
            val serviceRemarkWarning: String?,
            val serviceSubTypeId: Int,
            val serviceSubTypeName: String,
            val sort: Int
        ) {
            /**
             * isActive is the only var in the tree; equals and hashCode include it, so changing it
             * breaks lookups of a Product already used as a hash key.
             */
            data class Product(
                var isActive: Boolean,
                val productId: String,
                val productType: String,
                val qty: Int
            )
            data class QtyByCustomerLimits(
                val qtyByCustomerMax: Int,
                val qtyByCustomerMin: Int
            )
        }
    }
}
