/*
 * Holds a JSON-mapped response with a code, a url and optional params, where the params carry
 * order and contact fields plus an optional list of goods, and lets the whole tree pass through an
 * Android Parcel. Each class writes its fields in a fixed order in writeToParcel, and its CREATOR
 * reads them back in that same order. Nullable sub-objects are preceded by an int flag, 0 for
 * absent and 1 for present. The outer object delegates to Params, which delegates to Good for each
 * item, so the three layouts must change together.
 */
package ru.telbevia.app.data.global.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class CreditLineResponse(
    @JsonProperty("code") val code: String? = null,
    @JsonProperty("url") val url: String? = null,
    @JsonProperty("params") val params: Params? = null,
): Parcelable {

    data class Params(
        @JsonProperty("goods") val goods: List<Good>? = null,
        @JsonProperty("orderId") val orderId: String = "",
        @JsonProperty("fio") val fio: String = "",
        @JsonProperty("tel") val tel: String = "",
        @JsonProperty("mail") val mail: String = "",
        @JsonProperty("site") val site: String = "",
        @JsonProperty("siteName") val siteName: String = "",
        @JsonProperty("shopName") val shopName: Int = 0,
        @JsonProperty("discount") val discount: Number = 0,
        @JsonProperty("signingKD") val signingKD: String = "",
        @JsonProperty("elm") val elm: String = "",
        @JsonProperty("autostart") val autostart: Boolean = false,
        @JsonProperty("URLSuccess") val URLSuccess: String? = null
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Presence flag, then the size and each good
            if (goods == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(goods.size)
                for (good in goods) {
                    good.writeToParcel(parcel, flags)
                }
            }
            // These writes must stay in the same order as the reads in CREATOR.createFromParcel;
            // most neighbours are strings, so a swap would not fail but would put values into the
            // wrong fields.
            parcel.writeString(orderId)
            parcel.writeString(fio)
            parcel.writeString(tel)
            parcel.writeString(mail)
            parcel.writeString(site)
            parcel.writeString(siteName)
            parcel.writeInt(shopName)
            // Parcel has no writer for Number, so the value goes through Java serialization and
            // the reader casts it back to Number.
            parcel.writeSerializable(discount)
            parcel.writeString(signingKD)
            parcel.writeString(elm)
            // Stored as 1 or 0; the reader treats any nonzero int as true.
            parcel.writeInt(if (autostart) 1 else 0)
            // Nullable, unlike the strings above, so the reader takes it without a non-null
            // assertion.
            parcel.writeString(URLSuccess)
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        data class Good(
            @JsonProperty("GoodCode") val goodCode: String = "",
            @JsonProperty("Name") val name: String = "",
            @JsonProperty("Price") val price: Int = 0,
            @JsonProperty("Count") val count: Int = 0
        ): Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(goodCode)
                parcel.writeString(name)
                parcel.writeInt(price)
                parcel.writeInt(count)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Good> {
                override fun createFromParcel(parcel: Parcel): Good {
                    // The two strings are asserted non-null, which holds for parcels written by
                    // writeToParcel above, since goodCode and name are non-null; a null there
                    // would throw.
                    return Good(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Good?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params {
                // For example, two goods are read as the ints 1 and 2 followed by two Good
                // records, while a null list is a single 0.
                val goods: ArrayList<Good>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Good>(size)
                    for (i in 0 until size) {
                        list.add(Good.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                // Argument order mirrors the write order; the six non-null strings before shopName
                // use the same assertion as Good.
                return Params(
                    goods,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readSerializable() as Number,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(url)
        // The flag tells the reader whether a Params record follows.
        if (params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            params.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditLineResponse> {
        override fun createFromParcel(parcel: Parcel): CreditLineResponse {
            // The two strings stay nullable, and a 0 flag yields null params without reading any
            // further.
            return CreditLineResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Params.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CreditLineResponse?> {
            return arrayOfNulls(size)
        }
    }
}
