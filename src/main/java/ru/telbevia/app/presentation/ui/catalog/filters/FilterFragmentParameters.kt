/*
 * Carries the filter screen's launch arguments (article, category, filter map, screen type,
 * offers, product, query, sort and related categories) across a Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must write and read the fields in exactly the same order, with each
 * collection prefixed by its element count.
 */
package ru.telbevia.app.presentation.ui.catalog.filters

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.FilterScreenType

data class FilterFragmentParameters(
    val articul: String,
    val categoryId: String,
    val filterMap: HashMap<String, String>,
    val filterScreenType: FilterScreenType,
    val offers: String,
    val productId: String,
    val query: String,
    val sortParams: SortParams?,
    val categories: List<ProductsNewModel.RelatedCategory>
) : Parcelable {
    /**
     * Order here is the wire format: changing, adding or removing a write requires the matching
     * change in createFromParcel, or every later field is read from the wrong offset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(articul)
            writeString(categoryId)
            // The map is flattened as its size followed by alternating key and value strings, so a
            // map with 2 entries writes 1 int plus 4 strings.
            writeInt(filterMap.size)
            filterMap.forEach {
                writeString(it.key)
                writeString(it.value)
            }
            // The enum travels by its name, so renaming a FilterScreenType constant breaks parcels
            // written under the old name.
            writeString(filterScreenType.name)
            writeString(offers)
            writeString(productId)
            writeString(query)
            // sortParams may be null; writeParcelable records that, and readParcelable returns
            // null back.
            writeParcelable(sortParams, flags)
            // Each category writes itself inline after the count, with no per-item class name, so
            // the reader must know the concrete type.
            writeInt(categories.size)
            categories.forEach { category ->
                category.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<FilterFragmentParameters> =
            object : Parcelable.Creator<FilterFragmentParameters> {

                override fun createFromParcel(parcel: Parcel): FilterFragmentParameters {
                    with(parcel) {
                        // The non-null assertions throw if the parcel holds null at these
                        // positions, which writeToParcel never produces from the non-null
                        // properties.
                        val article = readString()!!
                        val catId = readString()!!
                        val mapSize = readInt()
                        val filterMap = hashMapOf<String, String>()
                        repeat(mapSize) {
                            // Key is read before value, mirroring the write loop; orEmpty turns a
                            // null string into an empty one instead of failing.
                            filterMap[readString().orEmpty()] = readString().orEmpty()
                        }
                        // valueOf throws IllegalArgumentException if the stored name matches no
                        // constant.
                        val filterScreenType = FilterScreenType.valueOf(readString()!!)
                        val offers = readString()!!
                        val productId = readString()!!
                        val query = readString()!!
                        val sortParams = readParcelable<SortParams>(FilterFragmentParameters::class.java.classLoader)
                        val categoriesSize = readInt()
                        val categories = mutableListOf<ProductsNewModel.RelatedCategory>().apply {
                            repeat(categoriesSize) {
                                // Reads each category with the parcelize-generated creator, which
                                // must agree with the inline format RelatedCategory.writeToParcel
                                // produces.
                                add(parcelableCreator<ProductsNewModel.RelatedCategory>().createFromParcel(parcel))
                            }
                        }
                        return FilterFragmentParameters(
                            articul = article,
                            categoryId = catId,
                            filterMap = filterMap,
                            filterScreenType = filterScreenType,
                            offers = offers,
                            productId = productId,
                            query = query,
                            sortParams = sortParams,
                            categories = categories
                        )
                    }
                }

                override fun newArray(size: Int): Array<FilterFragmentParameters?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
