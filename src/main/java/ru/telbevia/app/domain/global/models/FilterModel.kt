/*
 * Carries a filter configuration between Android components by flattening it into a Parcel and
 * rebuilding it from one. FilterModel holds two lists of Filter, each Filter wraps one FilterType,
 * and a FilterType may hold a list of FilterValue. Each level's writeToParcel writes its own
 * fields and then calls the nested type's writeToParcel, and each Parcel constructor reads them
 * back through the nested CREATOR in the same order. A nullable number or list is preceded by an
 * int flag (0 for null, 1 for present), and a list by its size, so reads must match writes exactly
 * or every later field is misread.
 */
package ru.telbevia.app.domain.global.models

import android.os.Parcel
import android.os.Parcelable
import ru.telbevia.app.data.mappers.FilterMapper

data class FilterModel(
    val filters: List<Filter>,
    val fastFilters: List<Filter>
) : Parcelable {
    /**
     * Each list is read as a size followed by that many Filter records, for example 2 and then two
     * Filters; filters must be read before fastFilters because writeToParcel writes them in that
     * order.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Filter.createFromParcel(parcel) },
        List(parcel.readInt()) { Filter.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(filters.size)
        filters.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(fastFilters.size)
        fastFilters.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    data class Filter(
        val id: String,
        val name: String,
        val type: FilterType,
        var isSendClickedEvent: Boolean = false
    ) : Parcelable {
        /**
         * The boolean travels as an int, so any nonzero value reads back as true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            FilterType.createFromParcel(parcel),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            type.writeToParcel(parcel, flags)
            parcel.writeInt(if (isSendClickedEvent) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        data class FilterType(
            val type: String,
            val filterVariation: FilterMapper.FilterVariations,
            val min: Int?,
            val max: Int?,
            val unit: String?,
            val values: List<FilterValue>?,
            val value: String?,
            var range: String? = null,
            var isSelected: Boolean = false,
            var selectionTimeStamp: Long? = null
        ) : Parcelable {
            /**
             * A nullable Int reads its flag first: a flag of 0 gives null and reads no value, and
             * any other flag means the next int is the number, so min 5 is stored as 1 then 5 and
             * a null min as just 0. Because filterVariation is stored by its enum name, valueOf
             * throws IllegalArgumentException if that name is not one of the constants.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                FilterMapper.FilterVariations.valueOf(parcel.readString()!!),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { FilterValue.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else parcel.readLong() }
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type)
                parcel.writeString(filterVariation.name)
                parcel.writeInt(min.let { if (it == null) 0 else 1 })
                if (min != null) parcel.writeInt(min)
                parcel.writeInt(max.let { if (it == null) 0 else 1 })
                if (max != null) parcel.writeInt(max)
                parcel.writeString(unit)
                // The values list has two prefixes: a presence flag, then a size. A null list is
                // written as 0, while an empty list is written as 1 then 0 and reads back as an
                // empty list rather than null.
                parcel.writeInt(values.let { if (it == null) 0 else 1 })
                if (values != null) {
                    parcel.writeInt(values.size)
                    values.forEach { it.writeToParcel(parcel, flags) }
                }
                // Strings need no flag because writeString accepts null and readString returns it.
                parcel.writeString(value)
                parcel.writeString(range)
                parcel.writeInt(if (isSelected) 1 else 0)
                parcel.writeInt(selectionTimeStamp.let { if (it == null) 0 else 1 })
                // selectionTimeStamp is a var, so the null check does not smart-cast it, and the
                // value is asserted non-null when it is written.
                if (selectionTimeStamp != null) parcel.writeLong(selectionTimeStamp!!)
            }

            override fun describeContents(): Int {
                return 0
            }

            data class FilterValue(
                val id: Long,
                val name: String?,
                val hexColor: String?,
                val icon: String?,
                var isSelected: Boolean = false,
                var isEnabled: Boolean = true,
                var selectedTimeStamp: Long? = null
            ) : Parcelable {
                /**
                 * Reads the fields in the order writeToParcel writes them: the long id, three
                 * nullable strings, two boolean ints, and then the flagged timestamp.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() }
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeLong(id)
                    parcel.writeString(name)
                    parcel.writeString(hexColor)
                    parcel.writeString(icon)
                    parcel.writeInt(if (isSelected) 1 else 0)
                    parcel.writeInt(if (isEnabled) 1 else 0)
                    parcel.writeInt(selectedTimeStamp.let { if (it == null) 0 else 1 })
                    if (selectedTimeStamp != null) parcel.writeLong(selectedTimeStamp!!)
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Naming the companion CREATOR gives the class the static CREATOR field that
                 * Parcelable needs to rebuild instances from a Parcel.
                 */
                companion object CREATOR : Parcelable.Creator<FilterValue> {
                    override fun createFromParcel(parcel: Parcel): FilterValue {
                        return FilterValue(parcel)
                    }

                    override fun newArray(size: Int): Array<FilterValue?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            companion object CREATOR : Parcelable.Creator<FilterType> {
                override fun createFromParcel(parcel: Parcel): FilterType {
                    return FilterType(parcel)
                }

                override fun newArray(size: Int): Array<FilterType?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Filter> {
            override fun createFromParcel(parcel: Parcel): Filter {
                return Filter(parcel)
            }

            override fun newArray(size: Int): Array<Filter?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * FilterModel's creator reads the whole tree, because its constructor calls Filter's creator,
     * which in turn calls FilterType's and FilterValue's creators.
     */
    companion object CREATOR : Parcelable.Creator<FilterModel> {
        override fun createFromParcel(parcel: Parcel): FilterModel {
            return FilterModel(parcel)
        }

        override fun newArray(size: Int): Array<FilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
