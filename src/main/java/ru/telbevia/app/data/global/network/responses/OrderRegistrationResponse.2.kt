package ru.telbevia.app.data.global.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ru.telbevia.domain.models.data.TagNetModel

/**
 * Unknown JSON keys are skipped, so extra fields from the server do not fail deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderRegistrationResponse(
    @param:JsonProperty("services") @get:JsonProperty("services")
    var services: List<Service>?
) : Parcelable {

    /**
     * Jackson binds through the constructor parameters and serializes through the getters, and
     * both annotations carry the same key so the two directions agree.
     */
    data class BonusCard(
        @param:JsonProperty("canUseBonusesForPay") @get:JsonProperty("canUseBonusesForPay")
        var canUseBonusesForPay: Boolean,
        @param:JsonProperty("data") @get:JsonProperty("data")
        var data: Data?,
        @param:JsonProperty("bonusesForBuy") @get:JsonProperty("bonusesForBuy")
        var bonusesForBuy: Int?,
        @param:JsonProperty("maxSumForBonusPay") @get:JsonProperty("maxSumForBonusPay")
        var maxSumForBonusPay: Int?,
        @param:JsonProperty("warningText") @get:JsonProperty("warningText")
        var warningText: String?,
        @param:JsonProperty("singlePolicy") @get:JsonProperty("singlePolicy")
        var singlePolicy: Boolean
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Field order here is the parcel format. The Creator below reads in exactly this sequence,
         * so adding, removing or reordering a field means changing both sides together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt((if (canUseBonusesForPay) 1 else 0))
            val d = data

            // Each nullable value is preceded by a presence int, 0 for null and 1 for present. The
            // reader checks that int before reading the value, so a null costs one int.
            if (d == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Data is written inline with no class name, so the reader calls Data.CREATOR
                // directly instead of readParcelable.
                d.writeToParcel(this, flags)
            }
            val bb = bonusesForBuy
            if (bb == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(bb)
            }
            val ms = maxSumForBonusPay
            if (ms == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ms)
            }
            // writeString accepts null and readString returns it, so strings need no separate
            // presence flag.
            writeString(warningText)
            writeInt((if (singlePolicy) 1 else 0))
        }

        data class Data(
            @param:JsonProperty("cardNumber") @get:JsonProperty("cardNumber")
            var cardNumber: String,
            @param:JsonProperty("balance_active") @get:JsonProperty("balance_active")
            var balanceActive: Long?,
            @param:JsonProperty("bonusesForPay") @get:JsonProperty("bonusesForPay")
            var bonusesForPay: Long,
            @param:JsonProperty("bonusesForBuy") @get:JsonProperty("bonusesForBuy")
            var bonusesForBuy: Long,
            @param:JsonProperty("withdrawal_count") @get:JsonProperty("withdrawal_count")
            var withdrawalCount: Long?,
            @param:JsonProperty("withdrawal_time") @get:JsonProperty("withdrawal_time")
            var withdrawalTime: String?
        ) : Parcelable {

            override fun describeContents() = 0

            /**
             * Data.Creator reads in this order: cardNumber, flagged balanceActive, the two longs,
             * flagged withdrawalCount, then withdrawalTime.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(cardNumber)
                val ba = balanceActive
                if (ba == null) {
                    writeInt(0)
                } else {
                    writeInt(1); writeLong(ba)
                }
                writeLong(bonusesForPay)
                writeLong(bonusesForBuy)
                val wc = withdrawalCount
                if (wc == null) {
                    writeInt(0)
                } else {
                    writeInt(1); writeLong(wc)
                }
                writeString(withdrawalTime)
            }

            class Creator : Parcelable.Creator<Data> {
                /**
                 * cardNumber is non-null in the constructor, so a null string in that slot throws
                 * here.
                 */
                override fun createFromParcel(source: Parcel): Data = Data(
                    source.readString()!!,
                    if (0 == source.readInt()) null else source.readLong(),
                    source.readLong(),
                    source.readLong(),
                    if (0 == source.readInt()) null else source.readLong(),
                    source.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Data?>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Data> = Creator()
            }
        }

        class Creator : Parcelable.Creator<BonusCard> {
            /**
             * Booleans are read back from ints, and any nonzero value reads as true.
             */
            override fun createFromParcel(source: Parcel): BonusCard = BonusCard(
                0 != source.readInt(),
                if (0 == source.readInt()) null else Data.CREATOR.createFromParcel(source),
                if (0 == source.readInt()) null else source.readInt(),
                if (0 == source.readInt()) null else source.readInt(),
                source.readString(),
                0 != source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<BonusCard?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BonusCard> = Creator()
        }
    }

    /**
     * The tags property maps to the JSON key "tag".
     */
    data class Cart(
        @param:JsonProperty("id") @get:JsonProperty("id")
        var id: String,
        @param:JsonProperty("articul") @get:JsonProperty("articul")
        var articul: String,
        @param:JsonProperty("productId") @get:JsonProperty("productId")
        var productId: String,
        @param:JsonProperty("name") @get:JsonProperty("name")
        var name: String,
        @param:JsonProperty("prices") @get:JsonProperty("prices")
        var prices: Prices,
        @param:JsonProperty("isBestPrice") @get:JsonProperty("isBestPrice")
        var isBestPrice: Boolean,
        @param:JsonProperty("size") @get:JsonProperty("size")
        var size: String?,
        @param:JsonProperty("status") @get:JsonProperty("status")
        var status: Status,
        @param:JsonProperty("tag") @get:JsonProperty("tag")
        var tags: List<TagNetModel>?,
        @param:JsonProperty("imageUrl") @get:JsonProperty("imageUrl")
        var imageUrl: String?,
        @param:JsonProperty("quantity") @get:JsonProperty("quantity")
        var quantity: Int,
        @param:JsonProperty("inStock") @get:JsonProperty("inStock")
        var inStock: Int?,
        @param:JsonProperty("services") @get:JsonProperty("services")
        var services: List<Services>?,
        @param:JsonProperty("isFavorite") @get:JsonProperty("isFavorite")
        var isFavorite: Boolean,
        @param:JsonProperty("categoryId") @get:JsonProperty("categoryId")
        var categoryId: String,
        @param:JsonProperty("categoryTitle") @get:JsonProperty("categoryTitle")
        var categoryTitle: String,
        @param:JsonProperty("categoryType") @get:JsonProperty("categoryType")
        var categoryType: String?,
        @param:JsonProperty("type") @get:JsonProperty("type")
        var type: String?,
        @param:JsonProperty("delay") @get:JsonProperty("delay")
        var delay: Boolean
    ) : Parcelable {

        override fun describeContents() = 0

        // Cart.Creator mirrors this sequence field by field, so keep both in step.
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(id)
            writeString(articul)
            writeString(productId)
            writeString(name)
            // writeParcelable records the class name, so the reader needs a class loader to
            // resolve Prices and Status. Both are asserted non-null on read.
            writeParcelable(prices, 0)
            writeInt((if (isBestPrice) 1 else 0))
            writeString(size)
            writeParcelable(status, 0)
            // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back
            // into null. Null tags or services therefore survive the round trip without an extra
            // flag.
            writeTypedList(tags)
            writeString(imageUrl)
            writeInt(quantity)
            val s = inStock
            if (s == null) {
                writeInt(0)
            } else {
                writeInt(1); writeInt(s)
            }
            writeTypedList(services)
            writeInt((if (isFavorite) 1 else 0))
            writeString(categoryId)
            writeString(categoryTitle)
            writeString(categoryType)
            writeString(type)
            writeInt((if (delay) 1 else 0))
        }

        class Creator : Parcelable.Creator<Cart> {
            /**
             * Booleans here are read as 1 == value. The writer only writes 0 or 1, so this agrees
             * with the 0 != checks in BonusCard.
             */
            override fun createFromParcel(source: Parcel): Cart = Cart(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readParcelable(Prices::class.java.classLoader)!!,
                1 == source.readInt(),
                source.readString(),
                source.readParcelable(Status::class.java.classLoader)!!,
                source.createTypedArrayList(TagNetModel.CREATOR),
                source.readString(),
                source.readInt(),
                if (0 == source.readInt()) null else source.readInt(),
                source.createTypedArrayList(Services.CREATOR),
                1 == source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                1 == source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<Cart?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Cart> = Creator()
        }
    }

    override fun describeContents() = 0

    /**
     * The whole response is the services list, and a null list round-trips as null through the
     * typed-list length marker.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeTypedList(services)

    class Creator : Parcelable.Creator<OrderRegistrationResponse> {
        override fun createFromParcel(source: Parcel): OrderRegistrationResponse = OrderRegistrationResponse(
            source.createTypedArrayList(Service.CREATOR)
        )

        override fun newArray(size: Int) = arrayOfNulls<OrderRegistrationResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRegistrationResponse> = Creator()
    }
}
