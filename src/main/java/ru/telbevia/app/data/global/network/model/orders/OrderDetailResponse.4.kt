/*
 * Describes one order's detail payload so that kotlinx.serialization can build it from decoded
 * data. It carries status, payment, delivery, item and contact fields, plus nested Adjustment,
 * Item, Payment, Total, StatusParameters and PrimaryDeliveryCompany values, whose serializers the
 * generated one delegates to. Most fields are nullable and default to null, so a payload may leave
 * them out.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.Serializable

/**
 * The plugin-generated serializer needs isCc and custom in every input, since they are the only
 * properties without a default. A payload missing either fails to decode, while any other absent
 * key leaves its property null.
 */
@Serializable
data class OrderDetailResponse(
    val orderStatusId: String? = null,
    val isPaid: Boolean? = null,
    val paymentSubStatus: String? = null,
    val summaryDiscounts: Float? = null,
    val customerBlocked: Boolean? = null,
    val storeCanBeChanged: Boolean? = null,
    val isCc: Boolean,
    val adjustments: List<Adjustment>? = null,
    val contactPhone: String? = null,
    val orderDisplayId: String? = null,
    val customerId: String? = null,
    val getStoreText: String? = null,
    val deliveryDate: String? = null,
    val deliveryWindowStart: String? = null,
    val deliveryWindowEnd: String? = null,
    val digitalDelivery: String? = null,
    val deliveryDestination: Int? = null,
    val shipToAddressText: String? = null,
    val deliveryPhone: String? = null,
    val originalOrderDate: String? = null,
    val deliveryCost: Int? = null,
    val orderDate: String? = null,
    val items: List<Item>? = null,
    val payments: List<Payment>? = null,
    val billingAddressText: String? = null,
    val defaultPickupStore: String? = null,
    val getOffInStoreText: String? = null,
    val trackingLinkInfo: String? = null,
    val shippingAddressText: String? = null,
    val adjustmentTypeId: String? = null,
    val orderStatusDisplayText: String? = null,
    val orderId: String? = null,
    val total: Total? = null,
    val statusParameters: StatusParameters? = null,
    val storeNameText: String? = null,
    val custom: Boolean,
    val paymentTotal: String? = null,
    val deliveryServiceProviderNameText: String? = null,
    val primaryDeliveryCompanies: List<PrimaryDeliveryCompany>? = null,
    val orderStatus: Int? = null,
    val adjustmentName: String? = null,
    val deliveryServiceProviderText: String? = null,
    val emailAddress: String? = null,
    val mobileStatus: Int? = null,
    val usesDefaultStoreLocation: Boolean? = null
)
