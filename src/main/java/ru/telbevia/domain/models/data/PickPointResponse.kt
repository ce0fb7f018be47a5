/*
 * Holds one pick point decoded by kotlinx.serialization; properties defaulting to null may be
 * absent from the input, while the others are required, so decoding fails without them.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
data class PickPointResponse(
    val pickPointId: String,
    val operatorType: String,
    val operatorName: String? = null,
    val pickPointName: String? = null,
    val description: String? = null,
    val city: String,
    val isActive: Boolean,
    val addressFull: String,
    val longitude: Float,
    val latitude: Float,
    val operatorPickPointName: String? = null,
    val operatorPickPointId: String,
    val pickPointType: String,
    val deliveryTimeFromTo: String? = null,
    val storagePeriod: String? = null,
    val contact: List<Contact>? = null,
    val pickPointScheduleText: String? = null
) {
    /**
     * Phone is a Long, so it keeps digits only: no leading zeros or plus sign.
     */
    @Serializable
    data class Contact(
        val contactNum: Int,
        val phone: Long
    )
}
