/*
 * Holds one appeal record with nullable text fields, a status-color object and a call flag, and
 * converts it two ways: to and from JSON text with kotlinx.serialization, and through an Android
 * Parcel. The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 * CREATOR is what Android calls to rebuild an instance from a Parcel.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class AppealModel(
    val treatmentUIDValue: String?,
    val treatmentIDValue: String?,
    val treatmentStatusValue: String?,
    val treatmentStatusIdValue: AppealStatusColorById,
    val treatmentCreatedDateValue: String?,
    val treatmentControlDateValue: String?,
    val treatmentModifiedDateValue: String?,
    val treatmentSalesIDValue: String?,
    val clientIDValue: String?,
    val treatmentCauseValue: String?,
    val treatment2StatusValue: String?,
    val treatment2Anchor: String?,
    val isCallAvailable: Boolean
) : Parcelable {
    /**
     * Reads values in the same order writeToParcel writes them, so reordering either side shifts
     * every later field. The !! throws if the status object comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<AppealStatusColorById>(AppealModel::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    fun toJsonString(): String {
        // Uses the default Json configuration, so property names in the output match the
        // constructor parameter names.
        return Json.encodeToString(this)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(treatmentUIDValue)
        parcel.writeString(treatmentIDValue)
        parcel.writeString(treatmentStatusValue)
        parcel.writeParcelable(treatmentStatusIdValue, flags)
        parcel.writeString(treatmentCreatedDateValue)
        parcel.writeString(treatmentControlDateValue)
        parcel.writeString(treatmentModifiedDateValue)
        parcel.writeString(treatmentSalesIDValue)
        parcel.writeString(clientIDValue)
        parcel.writeString(treatmentCauseValue)
        parcel.writeString(treatment2StatusValue)
        parcel.writeString(treatment2Anchor)
        // The Boolean is written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isCallAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * With default Json settings, unknown keys, malformed text or a missing required field
         * such as isCallAvailable throw a SerializationException.
         */
        fun fromJsonStringToModel(model: String): AppealModel {
            return Json.decodeFromString<AppealModel>(model)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AppealModel> {
            override fun createFromParcel(parcel: Parcel): AppealModel {
                return AppealModel(parcel)
            }

            override fun newArray(size: Int): Array<AppealModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
