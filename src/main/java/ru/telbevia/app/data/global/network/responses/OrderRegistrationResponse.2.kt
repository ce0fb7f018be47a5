/*
 * Holds the service list parsed by Jackson from a response's "services" key, skipping unknown
 * keys, and carries it across Android parcels by writing and reading that one typed list.
 */
package ru.telbevia.app.data.global.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ru.telbevia.domain.models.data.TagNetModel

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderRegistrationResponse(
    @param:JsonProperty("services") @get:JsonProperty("services")
    var services: List<Service>?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * A null list is written as a -1 length marker, which createTypedArrayList turns back into
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeTypedList(services)

    class Creator : Parcelable.Creator<OrderRegistrationResponse> {
        // Each Service is rebuilt through Service.CREATOR.
        override fun createFromParcel(source: Parcel): OrderRegistrationResponse = OrderRegistrationResponse(
            source.createTypedArrayList(Service.CREATOR)
        )

        override fun newArray(size: Int) = arrayOfNulls<OrderRegistrationResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRegistrationResponse> = Creator()
    }
}
