/*
 * Kotlinx-serialization models for the BFF profile response: a required result status block plus a
 * data block with a customer's personal details, contacts, addresses and subscriptions. Both root
 * properties and all four Result fields have no defaults, so JSON missing any of them fails to
 * decode. Every field under Data has a null default, so omitted keys decode as null.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

/**
 * Root response structure for BFF API.
 * Contains result status and customer data.
 */
@Serializable
data class ProfileBffResponse(
    val result: Result,
    val data: Data
) {

    @Serializable
    data class Result(
        val code: String,
        val message: String,
        val status: Int,
        val timestamp: String
    )

    @Serializable
    data class Data(
        val customerId: String? = null,
        val personalInformation: PersonalInformation? = null,
        val contacts: List<Contact>? = null,
        val addresses: List<Address>? = null,
        val subscriptions: List<Subscription>? = null
    )

    @Serializable
    data class PersonalInformation(
        val firstName: String? = null,
        val lastName: String? = null,
        val sex: String? = null
    )

    /**
     * A missing isConfirmed stays null, which callers must tell apart from false.
     */
    @Serializable
    data class Contact(
        val contactId: String? = null,
        val contactType: String? = null,
        val contactValue: String? = null,
        val isConfirmed: Boolean? = null
    )

    @Serializable
    data class Address(
        val addressId: String? = null,
        val addressValue: String? = null
    )

    @Serializable
    data class Subscription(
        val subscriptionId: String? = null,
        val subscriptionName: String? = null,
        val subscriptionDescription: String? = null,
        val deliveryType: DeliveryTypeResponse? = null,
        val isActive: Boolean? = null,
        val subscriptionPoint: String? = null,
        val channel: String? = null,
        val locationId: Int? = null,
        val webAddress: String? = null
    ) {

        /**
         * Delivery type as received from BFF API.
         */
        @Serializable
        enum class DeliveryTypeResponse {
            PUSH,
            EMAIL,
            SMS
        }
    }
}
