package ru.telbevia.app.data.global.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON fields without a matching property are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderRegistrationResponse(
        val carts: List<Cart>?
        , var delivery: Delivery
        , var payment: Payment
        , val promoItems: List<PromoItem>?
        , var props: List<Props>?
        , var coupon: Coupon?
        , val bonusCard: BonusCard?
        , val costsInfo: List<CostInfo>?
        , val totalCostCarts: Int
        , val isValidPhone: Boolean
        , val isExistBonusCard: Boolean
        , val isExistBonus: Boolean
        , val isListDoorKnomsComplete: Boolean
        , var location: Location?
        , val free_delivery: FreeDeliveryModel?
        , val cart_recover : CartRecoverModel?
        , val services: List<Service>?
        , val giftCardMaintenance: GiftCardMaintenance
) : Parcelable {

    /**
     * Each property is annotated on both the getter and the parameter, so serialization and
     * deserialization use the same JSON name.
     */
    data class Props(
            @get:JsonProperty("id")
            @JsonProperty("id") var id: String
            , @get:JsonProperty("name")
            @JsonProperty("name") var name: String
            , @get:JsonProperty("code")
            @JsonProperty("code") var code: String
            , @get:JsonProperty("validate")
            @JsonProperty("validate") var validate: String?
            , @get:JsonProperty("required")
            @JsonProperty("required") var required: Boolean
            , @get:JsonProperty("type")
            @JsonProperty("type") var type: String
            , @get:JsonProperty("value")
            @JsonProperty("value") var value: String
            , @get:JsonProperty("mask")
            @JsonProperty("mask") var mask: String? = null
            , @get:JsonProperty("length")
            @JsonProperty("length") var length: Int? = null
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * The write order must match createFromParcel field for field. A mismatch shifts every
         * later read, including the fields of the enclosing object.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            out.writeString(code)
            out.writeString(validate)
            out.writeInt(if (required) 1 else 0)
            out.writeString(type)
            out.writeString(value)
            out.writeString(mask)
            // A nullable Int is a presence flag followed by the value only when present. For
            // example, length 11 is written as 1, 11, and null is written as 0 alone.
            out.writeInt(length?.let { 1 } ?: 0)
            length?.let { out.writeInt(it) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Props> = object : Parcelable.Creator<Props> {

                // The `!!` reads throw if id, name, code, type or value arrive as null. validate
                // and mask are read without `!!` because writeString accepts null for them.
                override fun createFromParcel(parcel: Parcel): Props {
                    return Props(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readInt() != 0,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString(),
                            if (parcel.readInt() != 0) parcel.readInt() else null)
                }

                // Parcelable.Creator requires newArray, and the array starts filled with nulls.
                override fun newArray(size: Int): Array<Props?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Service(
        @get:JsonProperty( "checked" ) @param:JsonProperty( "checked" ) val checked: Boolean,
        @get:JsonProperty( "is_delivery" ) @param:JsonProperty( "is_delivery" ) val isDelivery: Boolean,
        @get:JsonProperty( "ext_id" ) @param:JsonProperty( "ext_id" ) val extId: String,
        @get:JsonProperty( "name" ) @param:JsonProperty( "name" ) val name: String,
        @get:JsonProperty( "price" ) @param:JsonProperty( "price" ) val price: Int,
        @get:JsonProperty( "quantity" ) @param:JsonProperty( "quantity" ) val quantity: Int,
        @get:JsonProperty( "related_items" ) @param:JsonProperty( "related_items" ) val relatedItems: List< String >,
        @get:JsonProperty( "service_type_id" ) @param:JsonProperty( "service_type_id" ) val serviceTypeId: Int,
        @get:JsonProperty( "delivery_type_id" ) @param:JsonProperty( "delivery_type_id" ) val deliveryTypeId: Int?
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(
                out: Parcel,
                flags: Int
        ) {
            with ( out ) {
                writeInt( if ( checked ) 1 else 0 )
                writeInt( if ( isDelivery ) 1 else 0 )
                writeString( extId )
                writeString( name )
                writeInt( price )
                writeInt( quantity )
                // The matching read is createStringArrayList, and an empty list round-trips as
                // empty.
                writeStringList( relatedItems )
                writeInt( serviceTypeId )
                // This uses the same presence-flag layout as Props.length. null writes a single 0,
                // and 5 writes 1, 5.
                writeInt( deliveryTypeId?.let { 1 } ?: 0 )
                deliveryTypeId?.let { writeInt( it ) }
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator< Service > = object : Parcelable.Creator< Service > {
                // Named arguments keep each read tied to its field, but evaluation still runs top
                // to bottom. Their order must therefore match writeToParcel. requireNotNull throws
                // IllegalArgumentException on a null string or list.
                override fun createFromParcel( parcel: Parcel ) = Service(
                        checked = parcel.readInt() != 0,
                        isDelivery = parcel.readInt() != 0,
                        extId = requireNotNull( parcel.readString() ),
                        name = requireNotNull( parcel.readString() ),
                        price = parcel.readInt(),
                        quantity = parcel.readInt(),
                        relatedItems = requireNotNull( parcel.createStringArrayList() ),
                        serviceTypeId = parcel.readInt(),
                        deliveryTypeId = if ( parcel.readInt() != 0 ) parcel.readInt() else null
                )

                override fun newArray( size: Int ) = arrayOfNulls< Service >( size )
            }

        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderRegistrationResponse> = object: Parcelable.Creator<OrderRegistrationResponse> {
            override fun createFromParcel(parcel: Parcel): OrderRegistrationResponse {
                // Reads follow the constructor's parameter order, so the writer must emit fields
                // in exactly this sequence. Each nullable field is preceded by an int flag where 0
                // means null. Delivery, Payment and GiftCardMaintenance have no flag and are
                // always read as present. totalCostCarts is a raw int, and the four booleans that
                // follow it are ints where any non-zero value is true.
                return OrderRegistrationResponse(
                        if(parcel.readInt() != 0){
                            // Nullable lists are stored as flag, then size, then that many
                            // elements. A flag of 1 with size 0 gives an empty list rather than
                            // null. For example, two carts are written as 1, 2, cart, cart.
                            val cartsSize = parcel.readInt()
                            val carts = List(cartsSize) { Cart.CREATOR.createFromParcel(parcel) }
                            carts
                        }else{
                            null
                        },
                        Delivery.CREATOR.createFromParcel(parcel),
                        Payment.CREATOR.createFromParcel(parcel),
                        if(parcel.readInt() != 0){
                            val promoItemsSize = parcel.readInt()
                            val promoItems = List(promoItemsSize) { PromoItem.CREATOR.createFromParcel(parcel) }
                            promoItems
                        }else{
                            null
                        },
                        if(parcel.readInt() != 0){
                            val propsSize = parcel.readInt()
                            val props = List(propsSize) { Props.CREATOR.createFromParcel(parcel) }
                            props
                        }else{
                            null
                        },
                        if(parcel.readInt() != 0){
                            // Single nullable objects have a flag but no size. The object's own
                            // fields follow only when the flag is non-zero.
                            Coupon.CREATOR.createFromParcel(parcel)
                        }else{
                            null
                        },
                        if(parcel.readInt() != 0){
                            BonusCard.CREATOR.createFromParcel(parcel)
                        }else{
                            null
                        },
                        if(parcel.readInt() != 0){
                            val costsInfoSize = parcel.readInt()
                            val costsInfo = List(costsInfoSize) { CostInfo.CREATOR.createFromParcel(parcel) }
                            costsInfo
                        }else{
                            null
                        },
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        if(parcel.readInt() != 0){
                            Location.CREATOR.createFromParcel(parcel)
                        }else{
                            null
                        },
                        if(parcel.readInt() != 0){
                            FreeDeliveryModel.CREATOR.createFromParcel(parcel)
                        }else{
                            null
                        },
                        if(parcel.readInt() != 0){
                            CartRecoverModel.CREATOR.createFromParcel(parcel)
                        }else{
                            null
                        },
                        if(parcel.readInt() != 0){
                            val servicesSize = parcel.readInt()
                            val services = List(servicesSize) { Service.CREATOR.createFromParcel(parcel) }
                            services
                        }else{
                            null
                        },
                        GiftCardMaintenance.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<OrderRegistrationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
