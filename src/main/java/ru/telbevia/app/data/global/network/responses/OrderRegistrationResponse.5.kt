/*
 * Holds the order registration reply read from JSON, with one delivery and one status value, and
 * can be passed through an Android Parcel.
 */
package ru.telbevia.app.data.global.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; Jackson skips unknown JSON keys, and the getter
 * annotations keep the same key names when writing JSON back out.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderRegistrationResponse(
        @JsonProperty("delivery") @get:JsonProperty("delivery") var delivery: Delivery, //todo @Nullable аннотации
        @JsonProperty("status") @get:JsonProperty("status") var status: Status) : Parcelable {

}
