/*
 * Describes one banner slide and lets it travel in an Android Parcel. writeToParcel emits fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so both sequences must change together.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

data class BannerSliderItemModel(
    val name: String,
    val image: String? = null,
    val imageRedesign: String? = null,
    val ad: AdModel? = null,
    val timer: TimerModel? = null,
    val type: String? = null,
    val articul: String? = null,
    val link: String? = null,
    val category: String? = null,
    val productId: String? = null,
    val id: String? = null,
    val sortBy: SortParams = SortParams.POPULAR,
    val sortType: String,
) : Parcelable {
    /**
     * Reads fields by position. name and sortType are written from non-null values, so the !!
     * reads expect strings there. For ad and timer an int flag comes before the nested data: 0
     * means null and nothing follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) AdModel.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) TimerModel.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        SortParams.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(image)
            writeString(imageRedesign)
            // For example, with ad null and timer set, this writes 0, then 1 followed by the
            // timer's own fields.
            if (ad == null) writeInt(0)
            else {
                writeInt(1)
                ad.writeToParcel(parcel, flags)
            }
            if (timer == null) writeInt(0)
            else {
                writeInt(1)
                timer.writeToParcel(parcel, flags)
            }
            writeString(type)
            writeString(articul)
            writeString(link)
            writeString(category)
            writeString(productId)
            writeString(id)
            // sortBy has no null flag, and the constructor always decodes one SortParams at this
            // position.
            sortBy.writeToParcel(parcel, flags)
            writeString(sortType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerSliderItemModel> =
            object : Parcelable.Creator<BannerSliderItemModel> {
                override fun createFromParcel(parcel: Parcel): BannerSliderItemModel {
                    return BannerSliderItemModel(parcel)
                }

                override fun newArray(size: Int): Array<BannerSliderItemModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
