/*
 * Models a profile response as nested immutable data classes: a non-null result block with code,
 * message, numeric status and timestamp, and a data block of mostly optional customer details plus
 * a required subscription list whose entries carry a three-value delivery type.
 */
package ru.telbevia.domain.models.domain

data class ProfileBff(
    val result: Result,
    val data: Data,
) {
    data class Result(
        val code: String,
        val message: String,
        val status: Int,
        val timestamp: String,
    )

    data class Data(
        val customerId: String?,
        val personalInformation: PersonalInformation?,
        val contacts: List<Contact>?,
        val addresses: List<Address>?,
        val subscriptions: List<Subscription>,
    ) {
        companion object {
            /**
             * contactType is a plain nullable String, not an enum, so this constant names the
             * email value.
             */
            const val CONTACT_TYPE_EMAIL = "EMAIL"
        }
    }

    data class PersonalInformation(
        val firstName: String?,
        val lastName: String?,
        val sex: String?,
    )

    data class Contact(
        val contactId: String?,
        val contactType: String?,
        val contactValue: String?,
        val isConfirmed: Boolean?,
    )

    data class Address(
        val addressId: String?,
        val addressValue: String?,
    )

    /**
     * Unlike the other nested types, only subscriptionName and locationId may be null here.
     */
    data class Subscription(
        val subscriptionId: String,
        val subscriptionName: String?,
        val subscriptionDescription: String,
        val deliveryType: DeliveryType,
        val isActive: Boolean,
        val subscriptionPoint: String,
        val channel: String,
        val locationId: Int?,
    ) {
        companion object {
            const val SUBSCRIPTION_POINT_DEFAULT = "PROFILE_UPDATE"
            const val CHANNEL_DEFAULT = "WEB_APP"
            /**
             * Stored as a String although locationId is Int?, so using it as a location id needs a
             * conversion.
             */
            const val FALLBACK_LOCATION_ID = "19"
        }
    }

    enum class DeliveryType {
        PUSH,
        EMAIL,
        SMS,
    }
}
