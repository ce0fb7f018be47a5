/*
 * Describes the JSON tree of delivery options that Jackson reads into Kotlin objects. Each
 * delivery type holds service types, each service type holds services, and each service holds its
 * products and a pair of quantity limits. Every property carries the same JsonProperty key on both
 * the constructor parameter and the getter, so reading and writing use one name per field. All
 * classes are data classes, so equals and copy work across the whole nested tree. The only
 * nullable fields are the top-level default flag, name and two remarks, plus the two service
 * remarks.
 */
package ru.telbevia.app.data.global.network.model.ordersv2.services

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops code shrinking from removing or renaming the class and its members, which Jackson
 * reaches by reflection. deliveryTypeId and serviceTypeList are non-null. sort is an integer
 * copied from the JSON and is not used for any ordering here.
 */
@Keep
data class DeliveryTypeResponse(
    @param:JsonProperty("deliveryTypeId")
    @get:JsonProperty("deliveryTypeId")
    val deliveryTypeId: String,
    @param:JsonProperty("deliveryTypeIsDefault")
    @get:JsonProperty("deliveryTypeIsDefault")
    val deliveryTypeIsDefault: Boolean?,
    @param:JsonProperty("deliveryTypeName")
    @get:JsonProperty("deliveryTypeName")
    val deliveryTypeName: String?,
    @param:JsonProperty("deliveryTypeRemarkInfo")
    @get:JsonProperty("deliveryTypeRemarkInfo")
    val deliveryTypeRemarkInfo: String?,
    @param:JsonProperty("deliveryTypeRemarkWarning")
    @get:JsonProperty("deliveryTypeRemarkWarning")
    val deliveryTypeRemarkWarning: String?,
    @param:JsonProperty("serviceTypeList")
    @get:JsonProperty("serviceTypeList")
    val serviceTypeList: List<ServiceType>,
    @param:JsonProperty("sort")
    @get:JsonProperty("sort")
    val sort: Int
) {
    /**
     * A group of services within a delivery type. serviceTypeId is numeric, while the delivery
     * type and service ids are strings. sort is copied as given.
     */
    @Keep
    data class ServiceType(
        @param:JsonProperty("serviceList")
        @get:JsonProperty("serviceList")
        val serviceList: List<Service>,
        @param:JsonProperty("serviceTypeId")
        @get:JsonProperty("serviceTypeId")
        val serviceTypeId: Int,
        @param:JsonProperty("serviceTypeName")
        @get:JsonProperty("serviceTypeName")
        val serviceTypeName: String,
        @param:JsonProperty("sort")
        @get:JsonProperty("sort")
        val sort: Int
    ) {
        /**
         * A single offered service. priceOverall and qtyOverall are whole-number totals as sent.
         * qtyByCustomer flags whether the customer picks the quantity, and the bounds are in
         * qtyByCustomerLimits, which is typed non-null. hideProducts, isMandatory and isDelivery
         * are plain flags read from the JSON with no logic attached here.
         */
        @Keep
        data class Service(
            @param:JsonProperty("hideProducts")
            @get:JsonProperty("hideProducts")
            val hideProducts: Boolean,
            @param:JsonProperty("includeDiscount")
            @get:JsonProperty("includeDiscount")
            val includeDiscount: Boolean,
            @param:JsonProperty("isActive")
            @get:JsonProperty("isActive")
            val isActive: Boolean,
            @param:JsonProperty("isDelivery")
            @get:JsonProperty("isDelivery")
            val isDelivery: Boolean,
            @param:JsonProperty("isMandatory")
            @get:JsonProperty("isMandatory")
            val isMandatory: Boolean,
            @param:JsonProperty("priceOverall")
            @get:JsonProperty("priceOverall")
            val priceOverall: Int,
            @param:JsonProperty("productList")
            @get:JsonProperty("productList")
            val productList: List<Product>,
            @param:JsonProperty("qtyByCustomer")
            @get:JsonProperty("qtyByCustomer")
            val qtyByCustomer: Boolean,
            @param:JsonProperty("qtyByCustomerLimits")
            @get:JsonProperty("qtyByCustomerLimits")
            val qtyByCustomerLimits: QtyByCustomerLimits,
            @param:JsonProperty("qtyOverall")
            @get:JsonProperty("qtyOverall")
            val qtyOverall: Int,
            @param:JsonProperty("serviceId")
            @get:JsonProperty("serviceId")
            val serviceId: String,
            @param:JsonProperty("serviceName")
            @get:JsonProperty("serviceName")
            val serviceName: String,
            @param:JsonProperty("serviceRemarkInfo")
            @get:JsonProperty("serviceRemarkInfo")
            val serviceRemarkInfo: String?,
            @param:JsonProperty("serviceRemarkWarning")
            @get:JsonProperty("serviceRemarkWarning")
            val serviceRemarkWarning: String?,
            @param:JsonProperty("serviceSubTypeId")
            @get:JsonProperty("serviceSubTypeId")
            val serviceSubTypeId: Int,
            @param:JsonProperty("serviceSubTypeName")
            @get:JsonProperty("serviceSubTypeName")
            val serviceSubTypeName: String,
            @param:JsonProperty("sort")
            @get:JsonProperty("sort")
            val sort: Int
        ) {
            // A product bundled into a service. isActive is declared var, making it the only
            // mutable property in this tree, so it can be changed after parsing. Because Product
            // is a data class, that change also alters its equals and hashCode, which matters if
            // instances sit in hash-based sets or serve as map keys.
            @Keep
            data class Product(
                @param:JsonProperty("isActive")
                @get:JsonProperty("isActive")
                var isActive: Boolean,
                @param:JsonProperty("productId")
                @get:JsonProperty("productId")
                val productId: String,
                @param:JsonProperty("productType")
                @get:JsonProperty("productType")
                val productType: String,
                @param:JsonProperty("qty")
                @get:JsonProperty("qty")
                val qty: Int
            )

            // Per-customer quantity bounds for a service, read as two integers. No relation
            // between min and max is checked here, so callers see them exactly as the JSON gives
            // them.
            @Keep
            data class QtyByCustomerLimits(
                @param:JsonProperty("qtyByCustomerMax")
                @get:JsonProperty("qtyByCustomerMax")
                val qtyByCustomerMax: Int,
                @param:JsonProperty("qtyByCustomerMin")
                @get:JsonProperty("qtyByCustomerMin")
                val qtyByCustomerMin: Int
            )
        }
    }
}
