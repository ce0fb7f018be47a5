/*
 * Holds an order registration reply with a required payment plus an optional location and property
 * list, readable from JSON and passable as a Parcelable.
 */
package ru.telbevia.app.data.global.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class OrderRegistrationResponse() : Parcelable {

    /**
     * Being lateinit, payment throws if read before it is assigned.
     */
    private lateinit var payment: Payment
    private var location: Location? = null
    private var props: List<Props>? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRegistrationResponse> = Creator()
    }
}
