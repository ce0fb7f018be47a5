/*
 * Builds the JSON request body for a services query: a list of products with prices and
 * quantities, the requested service types, and the delivery types, for one business unit and zone.
 * The nested types follow the JSON nesting: each service type holds services, and each service
 * refers to products only by id. Every class is marked @Keep so code shrinking does not strip or
 * rename what Jackson reads by reflection.
 */
package ru.telbevia.app.data.global.network.model.ordersv2.services

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Callers that leave out onlyListedServices or requestSourceId get false and "MOBAPP".
 */
@Keep
data class ServicesRequest(
    @JsonProperty("businessUnitIdService")
    val businessUnitIdService: String,
    @JsonProperty("onlyListedServices")
    val onlyListedServices: Boolean = false,
    @JsonProperty("productList")
    val productList: List<Product>,
    @JsonProperty("requestSourceId")
    val requestSourceId: String = "MOBAPP",
    @JsonProperty("serviceTypeList")
    val serviceTypeList: List<ServiceTypeRequest>,
    @JsonProperty("zoneRecId")
    val zoneRecId: String,
    @JsonProperty("deliveryTypeList")
    val deliveryTypeList: List<DeliveryTypeRequest>
) {
    @Keep
    data class DeliveryTypeRequest(
        @JsonProperty("deliveryTypeId")
        val deliveryTypeId: String
    )

    @Keep
    data class Product(
        @JsonProperty("bestPrice")
        val isBestPrice: Boolean,
        @JsonProperty("ignoreOnCompensation")
        val ignoreOnCompensation: Boolean,
        @JsonProperty("price")
        val price: Int,
        @JsonProperty("priceInclDiscount")
        val priceInclDiscount: Double,
        @JsonProperty("productId")
        val productId: String,
        @JsonProperty("productType")
        val productType: String,
        @JsonProperty("qty")
        val qty: Int
    )

    @Keep
    data class ServiceTypeRequest(
        @JsonProperty("serviceList")
        val serviceList: List<Service>,
        @JsonProperty("serviceTypeId")
        val serviceTypeId: Int
    ) {
        /**
         * Here qty is nullable, unlike Product.qty, so a service can be built without a quantity.
         */
        @Keep
        data class Service(
            @JsonProperty("productList")
            val productList: List<ServiceTypeProduct>,
            @JsonProperty("qty")
            val qty: Int?,
            @JsonProperty("serviceId")
            val serviceId: String
        ) {
            /**
             * Carries only a product id, not the prices and quantities that Product holds.
             */
            @Keep
            data class ServiceTypeProduct(
                @JsonProperty("productId")
                val productId: String
            )
        }
    }
}
