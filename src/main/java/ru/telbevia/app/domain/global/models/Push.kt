/*
 * Carries a push payload (type, raw data text, string filters) between Android components as a
 * Parcelable. writeToParcel writes type, then data, then a 0 or 1 flag for filters, then the entry
 * count and alternating keys and values. The Parcel constructor reads the same sequence, so both
 * sides must change together. parseFilters rebuilds filters from data, which it parses as a JSON
 * object only when type is "catalog".
 */
package ru.telbevia.app.domain.global.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

data class Push(
    var type: String? = null,
    var data: String? = null,
    var filters: HashMap<String, String>? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count is read only after a nonzero flag, matching writeToParcel.
            parcel.readInt().let { size ->
                // Entries are stored as written, null keys or values included
                @Suppress("UNCHECKED_CAST")
                (HashMap<String?, String?>(size).apply {
                    for (i in 0 until size) {
                        put(parcel.readString(), parcel.readString())
                    }
                } as HashMap<String, String>)
            }
        }
    )

    @Throws(JsonProcessingException::class)
    fun parseFilters() {
        val filters = mutableMapOf<Any, Any>()
        if (type == "catalog") {
            (jacksonObjectMapper().readValue(
                data,
                HashMap::class.java
            ) as Map<out Any, Any>?)?.let {
                filters.putAll(it)
            }
        }
        // Existing filters are always replaced, so for any other type they end up empty.
        this.filters = HashMap<String, String>()
        filters.entries.forEach {
            // Keys and values are stringified, so JSON {"page": 2} yields "page" -> "2".
            this.filters!![it.key.toString()] = it.value.toString()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(data)
        // The local copy lets the null check smart-cast the mutable property.
        val filters = filters
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filters.size)
            filters.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Push> {
        override fun createFromParcel(parcel: Parcel): Push {
            return Push(parcel)
        }

        override fun newArray(size: Int): Array<Push?> {
            return arrayOfNulls(size)
        }
    }
}
