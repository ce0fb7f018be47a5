/*
 * Models a category tree node that can travel through Android Parcels. writeToParcel and
 * createFromParcel must handle the same fields in the same order, and each nested section is
 * written inline, recursively, after its parent's fields.
 */
package ru.telbevia.app.domain.global.models

import android.os.Parcel
import android.os.Parcelable

data class CategoryItem(
    val id: String?,
    val name: String?,
    val link: String?,
    val menuId: String?,
    val image: String?,
    val sections: List<CategoryItem>?,
    val hasChild: Boolean? = false,
    var expanded: Boolean = false,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<CategoryItem> {
        override fun createFromParcel(parcel: Parcel): CategoryItem {
            return CategoryItem(
                id = parcel.readString(),
                name = parcel.readString(),
                link = parcel.readString(),
                menuId = parcel.readString(),
                image = parcel.readString(),
                sections = parcel.run {
                    // A leading 0 marks a null list. Otherwise the next int is the count, so 1
                    // then 2 means two children follow.
                    if (readInt() == 0) null
                    else mutableListOf<CategoryItem>().apply {
                        repeat(readInt()) {
                            // The recursive call consumes one child's whole field sequence from
                            // the same parcel.
                            add(CREATOR.createFromParcel(this@run))
                        }
                    }
                },
                hasChild = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                expanded = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CategoryItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            writeString(link)
            writeString(menuId)
            writeString(image)
            sections?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { section ->
                    section.writeToParcel(dest, flags)
                }
            } ?: writeInt(0)
            // Non-null is written as 1 then the value, and null as a single 0, so null and false
            // stay distinct.
            hasChild?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            // Written last because createFromParcel reads it last.
            writeInt(if (expanded) 1 else 0)
        }
    }
}
