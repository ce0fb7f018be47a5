/*
 * Models the server's reply to an order registration. Jackson decodes it, skipping unknown JSON
 * keys, and Android can pass it between components as a Parcelable. The top-level object parcels
 * its success flag, detail text and nested Data in that order, and its parcel constructor reads
 * them back in the same order. Data and Service get generated parcel code from Parcelize. Status
 * and Cart write their fields by hand, so each writeToParcel and its matching createFromParcel
 * must keep the same field order, because a parcel stores no field names.
 */
package ru.telbevia.app.data.global.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize
import ru.telbevia.domain.models.data.TagNetModel

/**
 * All three constructor values are nullable, so a reply without a data block still gives an object
 * with data set to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderRegistrationResponse(
    val success: Boolean?,
    val detail: String?,
    val data: Data?
) : Parcelable {

    /**
     * This property is declared in the body rather than the constructor, so the data-class equals,
     * hashCode, copy and toString skip it. The parcel code also never writes it, so it is null
     * after a parcel round trip.
     */
    var services: List<Service>? = null

    /**
     * Parcelize generates writeToParcel and CREATOR from these constructor fields, in declaration
     * order.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Parcelize
    data class Data(
        @JsonProperty("orderId") val orderId: String,
        @JsonProperty("orderNumber") val orderNumber: String,
        @JsonProperty("additionalOrderId") val additionalOrderId: List<String>,
        @JsonProperty("paymentLink") val paymentLink: String?,
        @JsonProperty("cartId") val cartId: String,
        @JsonProperty("ayoutaId") val ayoutaId: String?,
        @JsonProperty("rocketId") val rocketId: String?,
        @JsonProperty("isEasyway") val isEasyway: Boolean,
        @JsonProperty("paymentType") val paymentType: String
    ) : Parcelable

    /**
     * Status is parcelled by hand as an int followed by two strings. Any new field must be added
     * to both writeToParcel and createFromParcel at the same position.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Status(
        @JsonProperty("code")
        var code: Int,
        @JsonProperty("title")
        var title: String,
        @JsonProperty("description")
        val description: String
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Status> {
                override fun createFromParcel(parcel: Parcel): Status {
                    // orEmpty turns a null read into an empty string, so the non-null constructor
                    // parameters always receive a value.
                    return Status(
                        code = parcel.readInt(),
                        title = parcel.readString().orEmpty(),
                        description = parcel.readString().orEmpty()
                    )
                }

                override fun newArray(size: Int): Array<Status?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * Zero means the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(code)
                writeString(title)
                writeString(description)
            }
        }
    }

    /**
     * Cart writes booleans as 1 or 0 ints. Before each nullable list or Int it writes a presence
     * flag, because a bare int cannot carry null.
     */
    data class Cart(
        @JsonProperty("id")
        var id: String,
        @JsonProperty("articul")
        var articul: String,
        @JsonProperty("productId")
        var productId: String,
        @JsonProperty("name")
        var name: String,
        @JsonProperty("prices")
        var prices: Prices,
        @JsonProperty("isBestPrice")
        var isBestPrice: Boolean,
        @JsonProperty("size")
        var size: String?,
        @JsonProperty("status")
        var status: Status,
        @JsonProperty("tag")
        var tags: List<TagNetModel>?,
        @JsonProperty("imageUrl")
        var imageUrl: String?,
        @JsonProperty("quantity")
        var quantity: Int,
        @JsonProperty("inStock")
        var inStock: Int?,
        @JsonProperty("services")
        var services: List<Services>?,
        @JsonProperty("isFavorite")
        var isFavorite: Boolean,
        @JsonProperty("categoryId")
        var categoryId: String,
        @JsonProperty("categoryTitle")
        var categoryTitle: String,
        @JsonProperty("categoryType")
        var categoryType: String?,
        @JsonProperty("type")
        var type: String?,
        @JsonProperty("delay")
        var delay: Boolean
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Cart> {
                override fun createFromParcel(parcel: Parcel): Cart {
                    // Each field is read into a local in exactly the order writeToParcel writes
                    // it, and only then is the Cart built. Reordering either side shifts every
                    // later read.
                    return run {
                        val id: String = parcel.readString().orEmpty()
                        val articul: String = parcel.readString().orEmpty()
                        val productId: String = parcel.readString().orEmpty()
                        val name: String = parcel.readString().orEmpty()
                        // Prices is read through its CREATOR directly rather than readParcelable,
                        // matching the direct prices.writeToParcel call, so no class name sits in
                        // the stream here.
                        val prices: Prices = Prices.CREATOR.createFromParcel(parcel)
                        // Any nonzero int reads as true.
                        val isBestPrice: Boolean = parcel.readInt() != 0
                        val size: String? = parcel.readString()
                        val status: Status = Status.CREATOR.createFromParcel(parcel)
                        val tagsFlag = parcel.readInt()
                        // The layout is flag, count, then elements. Two tags give 1, 2, tag, tag,
                        // while null tags give just 0. The !! throws if an element reads back as
                        // null.
                        val tags: List<TagNetModel>? = if (tagsFlag != 0) {
                            List(parcel.readInt()) { parcel.readParcelable<TagNetModel>(TagNetModel::class.java.classLoader)!! }
                        } else {
                            null
                        }
                        val imageUrl: String? = parcel.readString()
                        val quantity: Int = parcel.readInt()
                        val inStockFlag = parcel.readInt()
                        // A stock of 5 was written as 1 then 5. Null was written as a lone 0, so
                        // no second int is read.
                        val inStock: Int? = if (inStockFlag != 0) {
                            parcel.readInt()
                        } else {
                            null
                        }
                        val servicesFlag = parcel.readInt()
                        // Each element is read by the Services CREATOR with no class header,
                        // mirroring the inline writeToParcel calls in the writer.
                        val services: List<Services>? = if (servicesFlag != 0) {
                            List(parcel.readInt()) { Services.CREATOR.createFromParcel(parcel) }
                        } else {
                            null
                        }
                        val isFavorite: Boolean = parcel.readInt() != 0
                        val categoryId: String = parcel.readString().orEmpty()
                        val categoryTitle: String = parcel.readString().orEmpty()
                        val categoryType: String? = parcel.readString()
                        val type: String? = parcel.readString()
                        val delay: Boolean = parcel.readInt() != 0
                        Cart(
                            id = id,
                            articul = articul,
                            productId = productId,
                            name = name,
                            prices = prices,
                            isBestPrice = isBestPrice,
                            size = size,
                            status = status,
                            tags = tags,
                            imageUrl = imageUrl,
                            quantity = quantity,
                            inStock = inStock,
                            services = services,
                            isFavorite = isFavorite,
                            categoryId = categoryId,
                            categoryTitle = categoryTitle,
                            categoryType = categoryType,
                            type = type,
                            delay = delay
                        )
                    }
                }

                override fun newArray(size: Int): Array<Cart?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This must mirror createFromParcel field for field. Nested Prices and Status write
         * straight into the same parcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(id)
                writeString(articul)
                writeString(productId)
                writeString(name)
                prices.writeToParcel(out, flags)
                writeInt(if (isBestPrice) 1 else 0)
                writeString(size)
                status.writeToParcel(out, flags)
                // The let block returns the Unit from forEach, which is non-null, so the elvis
                // writeInt(0) runs only when tags is null.
                tags?.let {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach {
                        writeParcelable(it, flags)
                    }
                } ?: writeInt(0)
                writeString(imageUrl)
                writeInt(quantity)
                // The let block yields a non-null Unit, so the elvis branch fires only for a null
                // inStock.
                inStock?.let {
                    writeInt(1)
                    writeInt(it)
                } ?: writeInt(0)
                // This follows the same flag-count-elements layout as tags, but elements are
                // written without a class name, so the reader must know their type.
                services?.let {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach {
                        it.writeToParcel(out, flags)
                    }
                } ?: writeInt(0)
                writeInt(if (isFavorite) 1 else 0)
                writeString(categoryId)
                writeString(categoryTitle)
                writeString(categoryType)
                writeString(type)
                writeInt(if (delay) 1 else 0)
            }
        }

    }

    /**
     * Service has only a type and a count, and Parcelize supplies its parcel code.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Parcelize
    data class Service(
        @JsonProperty("type")
        val type: String,
        @JsonProperty("count")
        val count: Int
    ) : Parcelable

    /**
     * The reads follow writeToParcel's order. readValue keeps a null success as null, and
     * readParcelable uses Data's class loader to rebuild the nested object from the class name
     * written before it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readParcelable(Data::class.java.classLoader)
    ) {
    }

    /**
     * writeValue stores a type tag with the Boolean, so null survives. writeParcelable writes
     * Data's class name ahead of its fields, or a null marker when data is absent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(success)
        parcel.writeString(detail)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderRegistrationResponse> {
            // This delegates to the secondary constructor, which holds the read order.
            override fun createFromParcel(parcel: Parcel): OrderRegistrationResponse {
                return OrderRegistrationResponse(parcel)
            }

            override fun newArray(size: Int): Array<OrderRegistrationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
