/*
 * Models a credit line response that kotlinx.serialization decodes and that can be passed between
 * Android components as a Parcelable. The nested Params holds order and buyer fields plus a list
 * of Good items.
 */
package ru.telbevia.domain.models.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys absent from the payload decode as null.
 */
@Parcelize
@Serializable
data class CreditLineResponse(
    val code: String? = null,
    val url: String? = null,
    val params: Params? = null
) : Parcelable {
    /**
     * Missing keys fall back to empty strings, zero or false rather than null.
     */
    @Parcelize
    @Serializable
    data class Params(
        val goods: List<Good>? = null,
        val orderId: String = "",
        val fio: String = "",
        val tel: String = "",
        val mail: String = "",
        val site: String = "",
        val siteName: String = "",
        val shopName: Int = 0,
        val discount: Double = 0.0,
        val signingKD: String = "",
        val elm: String = "",
        val autostart: Boolean = false,
        val URLSuccess: String? = null
    ) : Parcelable {
        /**
         * SerialName maps capitalised payload keys onto these camelCase properties.
         */
        @Parcelize
        @Serializable
        data class Good(
            @SerialName("GoodCode")
            val goodCode: String = "",
            @SerialName("Name")
            val name: String = "",
            @SerialName("Price")
            val price: Int = 0,
            @SerialName("Count")
            val count: Int = 0
        ) : Parcelable
    }
}
