/*
 * Carries the category level and catalog category into DiscountsFragment's arguments, with
 * hand-written Parcelable support so the bundle can be saved and restored.
 */
package ru.telbevia.app.presentation.ui.home.stocks.discount

import android.os.Parcel
import android.os.Parcelable
import ru.telbevia.domain.models.domain.CatalogCategories

data class DiscountsParameters(
    val categoryLevel: Int,
    val catalogCategory: CatalogCategories,
) : Parcelable {

    /**
     * Values are read in the order writeToParcel writes them: the int first, then the category;
     * changing one order without the other corrupts the restore.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(DiscountsParameters::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(categoryLevel)
            writeParcelable(catalogCategory, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountsParameters> = object : Parcelable.Creator<DiscountsParameters> {
            override fun createFromParcel(parcel: Parcel) = DiscountsParameters(parcel)

            override fun newArray(size: Int): Array<DiscountsParameters?> = arrayOfNulls(size)
        }
    }
}
