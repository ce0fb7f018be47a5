/*
 * Holds the JSON response for order registration, and can copy that whole object tree into an
 * Android Parcel and rebuild it from one. The response covers cart lines, delivery and payment
 * options, promos, form props, coupon, bonus card, cost lines, quota flags, location, notices,
 * services and gift card state. Jackson builds each object through the annotated constructor
 * parameters, and the getter annotations keep the same JSON names when an object is written back
 * out. For parcels, every writeToParcel emits fields in a fixed order, and the matching creator
 * must read them back in exactly that order. Nested objects are written inline by their own
 * writers, so a single misaligned read shifts every value after it. Four classes leave the parcel
 * code to @Parcelize.
 */
package ru.telbevia.app.data.global.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import ru.telbevia.domain.models.data.TagNetModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * ignoreUnknown lets Jackson skip JSON keys that have no matching property, but only for this
 * top-level object; none of the nested classes below carries the annotation. totalCost has a
 * Kotlin default of 0. Every other constructor parameter must be supplied, and the reference types
 * among them are non-null unless marked with a question mark.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderRegistrationResponse(

	@JsonProperty("cart") @get:JsonProperty("cart") var cart: List<Cart>?,
	@JsonProperty("delivery") @get:JsonProperty("delivery") var delivery: Delivery,
	@JsonProperty("payment") @get:JsonProperty("payment") var payment: Payment,
	@JsonProperty("promo") @get:JsonProperty("promo") var promo: List<PromoItem>?,
	@JsonProperty("props") @get:JsonProperty("props") var props: List<Props>?,
	@JsonProperty("coupon") @get:JsonProperty("coupon") var coupon: Coupon?,
	@JsonProperty("bonusCard") @get:JsonProperty("bonusCard") var bonusCard: BonusCard?,
	@JsonProperty("costInfo") @get:JsonProperty("costInfo") var costInfo: List<CostInfo>?,
	@JsonProperty("totalCost") @get:JsonProperty("totalCost") var totalCost: Int = 0,
	@JsonProperty("quotas_available") @get:JsonProperty("quotas_available") var quotasAvailable: Boolean,
	@JsonProperty("quotasRequired") @get:JsonProperty("quotasRequired") var quotasRequired: Boolean,
	@JsonProperty("quotaActivity") @get:JsonProperty("quotaActivity") var quotaActivity: Boolean,
	@JsonProperty("canSetQuotas") @get:JsonProperty("canSetQuotas") var canSetQuotas: Boolean,
	@JsonProperty("location") @get:JsonProperty("location") var location: Location?,
	@JsonProperty("freeDeliveryNotification") @get:JsonProperty("freeDeliveryNotification") var freeDeliveryNotification: FreeDeliveryModel?,
	@JsonProperty("cartRecover") @get:JsonProperty("cartRecover") var cartRecover: CartRecoverModel?,
	@JsonProperty("services") @get:JsonProperty("services") var services: List<Service>?,
	@JsonProperty("giftCardMaintenance") @get:JsonProperty("giftCardMaintenance") var giftCardMaintenance: GiftCardMaintenance

) : Parcelable {

	// No file descriptors are written into the parcel, so no content flags are reported.
	override fun describeContents() = 0

	// Nullable values are prefixed with a presence flag (1 = present, 0 = null); lists also carry their size.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Inside run the list is the receiver, so size and forEach refer to the cart list. The
		// elvis fallback fires only when cart is null, because the run block ends with forEach,
		// which yields Unit rather than null. For example, two cart lines write 1, then 2, then
		// each cart's fields in turn. A null cart writes a single 0.
		cart?.run {
			dest.writeInt(1)
			dest.writeInt(size)
			forEach {
				it.writeToParcel(dest, flags)
			}
		} ?: dest.writeInt(0)
		// Delivery and payment are non-null, so they get no presence flag. Their own writers emit
		// their fields inline, and the creator reads them directly at this same position.
		delivery.writeToParcel(dest, flags)
		payment.writeToParcel(dest, flags)
		// Promo and props lists follow the same flag, size, elements layout as cart. An empty but
		// non-null list writes 1 then 0, and it comes back as an empty list, not null.
		promo?.run {
			dest.writeInt(1)
			dest.writeInt(size)
			forEach {
				it.writeToParcel(dest, flags)
			}
		} ?: dest.writeInt(0)
		props?.run {
			dest.writeInt(1)
			dest.writeInt(size)
			forEach {
				it.writeToParcel(dest, flags)
			}
		} ?: dest.writeInt(0)
		// Inside run the coupon is the innermost receiver, so the unqualified writeToParcel calls
		// the coupon's @Parcelize-generated writer, not this response's own method. The generated
		// writer returns Unit, so the elvis branch runs only for a null coupon.
		coupon?.run {
			dest.writeInt(1)
			writeToParcel(dest, flags)
		} ?: dest.writeInt(0)
		// BonusCard's writer adds its own inner flags for data, bonusesForBuy and
		// maxSumForBonusPay after this outer presence flag.
		bonusCard?.run {
			dest.writeInt(1)
			writeToParcel(dest, flags)
		} ?: dest.writeInt(0)
		// costInfo elements are @Parcelize objects. The creator rebuilds exactly as many as the
		// size written here.
		costInfo?.run {
			dest.writeInt(1)
			dest.writeInt(size)
			forEach {
				it.writeToParcel(dest, flags)
			}
		} ?: dest.writeInt(0)
		// The total cost is a plain int. The four quota booleans become 1 or 0 and are read back
		// as readInt() != 0, so any nonzero int in those slots would decode as true.
		dest.writeInt(totalCost)
		dest.writeInt(if (quotasAvailable) 1 else 0)
		dest.writeInt(if (quotasRequired) 1 else 0)
		dest.writeInt(if (quotaActivity) 1 else 0)
		dest.writeInt(if (canSetQuotas) 1 else 0)
		// Location, the free-delivery notice and the cart-recover data are single optional
		// objects. Each gets a 1 followed by its fields, or a lone 0.
		location?.run {
			dest.writeInt(1)
			writeToParcel(dest, flags)
		} ?: dest.writeInt(0)
		freeDeliveryNotification?.run {
			dest.writeInt(1)
			writeToParcel(dest, flags)
		} ?: dest.writeInt(0)
		cartRecover?.run {
			dest.writeInt(1)
			writeToParcel(dest, flags)
		} ?: dest.writeInt(0)
		// This list holds the top-level Service type, not Cart.Services. Its writer handles the
		// nullable deliveryTypeId with its own extra flag.
		services?.run {
			dest.writeInt(1)
			dest.writeInt(size)
			forEach {
				it.writeToParcel(dest, flags)
			}
		} ?: dest.writeInt(0)
		// Gift card state is written last, so the creator also reads it last. Any new field must
		// be added at matching positions in both this method and createFromParcel.
		giftCardMaintenance.writeToParcel(dest, flags)
	}

    // The creator lives in the companion so that the Android parcel code can find it as a static
    // member of this class.
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderRegistrationResponse> = object: Parcelable.Creator<OrderRegistrationResponse> {
            // Kotlin evaluates constructor arguments left to right. Each argument therefore reads
            // the parcel at the point where writeToParcel put that field, and moving one argument
            // misaligns every later read.
            override fun createFromParcel(parcel: Parcel): OrderRegistrationResponse {
                return OrderRegistrationResponse(
                        if(parcel.readInt() != 0){
                            // List(n) calls its lambda once per index, in order, so elements come
                            // back in the order they were written. For example, flag 1 then size 3
                            // reads three carts, while flag 0 moves straight on to Delivery.
                            val cartsSize = parcel.readInt()
                            val carts = List(cartsSize) { Cart.CREATOR.createFromParcel(parcel) }
                            carts
                        }else{
                            null
                        },
                        Delivery.CREATOR.createFromParcel(parcel),
                        Payment.CREATOR.createFromParcel(parcel),
                        if(parcel.readInt() != 0){
                            // The size is read only after a nonzero flag, so a null promo list
                            // takes up a single int here.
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
                            // Coupon is a @Parcelize class, so its creator is obtained through
                            // parcelableCreator instead of a hand-written CREATOR field.
                            parcelableCreator<Coupon>().createFromParcel(parcel)
                        }else{
                            null
                        },
                        if(parcel.readInt() != 0){
                            // BonusCard.CREATOR consumes the card's own inner flags and values
                            // before the cost list flag is read.
                            BonusCard.CREATOR.createFromParcel(parcel)
                        }else{
                            null
                        },
                        if(parcel.readInt() != 0){
                            val costsInfoSize = parcel.readInt()
                            // A CostInfo creator is looked up for every element. The count still
                            // comes from the size read on the line above.
                            val costsInfo = List(costsInfoSize) { parcelableCreator<CostInfo>().createFromParcel(parcel) }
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
                            // The Location, FreeDeliveryModel and CartRecoverModel reads each
                            // follow a presence flag, matching the three single-object blocks on
                            // the write side.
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
                            parcelableCreator<CartRecoverModel>().createFromParcel(parcel)
                        }else{
                            null
                        },
                        if(parcel.readInt() != 0){
                            // The services size and elements are read only when the flag was 1,
                            // mirroring the write side's flag, size and element layout.
                            val servicesSize = parcel.readInt()
                            val services = List(servicesSize) { Service.CREATOR.createFromParcel(parcel) }
                            services
                        }else{
                            null
                        },
                        GiftCardMaintenance.CREATOR.createFromParcel(parcel)
                )
            }

            // Returns an array of the requested length that holds only nulls, as the
            // Parcelable.Creator contract expects.
            override fun newArray(size: Int): Array<OrderRegistrationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }


    // A single cart line. The JSON key tag maps to the tags property. Required strings are written
    // with writeString and read back with readString()!!, so a parcel with null in one of those
    // slots throws NullPointerException on read. Prices and Status go through writeParcelable,
    // which also records the class name so that readParcelable can find the right creator through
    // the given class loader.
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

        // with(dest) makes the parcel the implicit receiver, so every write call goes to dest. The
        // method's result is the Unit returned by the final writeInt.
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(id)
            writeString(articul)
            writeString(productId)
            writeString(name)
            // The nested writers get 0 rather than the incoming flags, so any flag the caller
            // passed in is not passed down to prices or status.
            writeParcelable(prices, 0)
            writeInt((if (isBestPrice) 1 else 0))
            writeString(size)
            writeParcelable(status, 0)
            // writeTypedList writes -1 for a null list, or else the count followed by each element
            // behind its own marker. createTypedArrayList on the read side turns -1 back into
            // null, so tags needs no separate presence flag.
            writeTypedList(tags)
            writeString(imageUrl)
            writeInt(quantity)
            // The copy into a local lets the compiler smart-cast it to Int in the else branch,
            // which a mutable property would not allow. For example, a stock of 5 writes 1 then 5,
            // and null writes just 0.
            val s = inStock
            if (s == null) {
                writeInt(0)
            } else {
                writeInt(1); writeInt(s)
            }
            // Service entries use the same typed-list encoding as tags, and Services.CREATOR
            // rebuilds them on read.
            writeTypedList(services)
            writeInt((if (isFavorite) 1 else 0))
            writeString(categoryId)
            writeString(categoryTitle)
            writeString(categoryType)
            writeString(type)
            writeInt((if (delay) 1 else 0))
        }

        // The creator reads in writeToParcel's exact sequence. Booleans are decoded as 1 ==
        // readInt(), so only a written 1 yields true, and the nullable stock is read as a flag
        // followed by the value only when the flag is nonzero.
        class Creator : Parcelable.Creator<Cart> {
            override fun createFromParcel(source: Parcel): Cart = Cart(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readParcelable(Prices::class.java.classLoader)!!,
                1 == source.readInt(),
                source.readString(),
                source.readParcelable(Status::class.java.classLoader)!!,
                source.createTypedArrayList(parcelableCreator<TagNetModel>()),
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

        // CREATOR is an instance of the nested Creator class, and @JvmField exposes it as the
        // static field the platform expects.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Cart> = Creator()
        }

        // All three prices are always written, so a parcel round trip keeps priceInclDiscount
        // exactly as stored. The default only applies when the constructor is called without that
        // argument: for example, new 1990 with no third argument gives 1990.0.
        data class Prices(
            @JsonProperty("new")
            var new: Int,
            @JsonProperty("old")
            var old: Int,
            // Falls back to the new price when no discounted price is given
            @JsonProperty("priceInclDiscount")
            var priceInclDiscount: Double = new.toDouble()
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Prices> {
                    // Reads new, then old, then the discounted price as a double, mirroring the
                    // writer below.
                    override fun createFromParcel(parcel: Parcel): Prices {
                        return Prices(
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readDouble()
                        )
                    }

                    override fun newArray(size: Int): Array<Prices?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeInt(new)
                    writeInt(old)
                    writeDouble(priceInclDiscount)
                }
            }
        }

        // A service attached to a cart line. Nullable strings such as ax and itemId need no flag
        // because writeString and readString carry null directly. Only the nullable Long price
        // needs an explicit marker, since a long slot cannot hold null.
        data class Services(
            @JsonProperty("id")
            var id: Long,
            @JsonProperty("ax")
            var ax: String?,
            @JsonProperty("name")
            var name: String,
            @JsonProperty("description")
            var description: String,
            @JsonProperty("isEnabled")
            var isEnabled: Boolean,
            @JsonProperty("price")
            var price: Long?,
            @JsonProperty("itemId")
            var itemId: String? = null
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Services> {
                    // The name and description are required and read with !!. The price is read
                    // only when its leading flag is nonzero.
                    override fun createFromParcel(parcel: Parcel): Services {
                        return Services(
                            parcel.readLong(),
                            parcel.readString(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt() != 0,
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                parcel.readLong()
                            },
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Services?> {
                        return arrayOfNulls(size)
                    }
                }

            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeLong(id)
                    writeString(ax)
                    writeString(name)
                    writeString(description)
                    writeInt(if (isEnabled) 1 else 0)
                    // price?.let runs the flagged branch only when a price exists. The block ends
                    // in writeLong, which returns Unit, so the elvis writes 0 only for null. For
                    // example, a price of 1500 writes 1 then 1500 as a long.
                    price?.let {
                        writeInt(1)
                        writeLong(it)
                    } ?: writeInt(0)
                    writeString(itemId)
                }
            }
        }

        // @Parcelize generates the parcel code for this class. Cart writes it with writeParcelable
        // and reads it with Status's class loader, and the !! on read requires it to be present.
        @Parcelize
        data class Status(
            @JsonProperty("isAvailable") @get:JsonProperty("isAvailable") var isAvailable: Boolean,
            @JsonProperty("text") @get:JsonProperty("text") var text: String
        ) : Parcelable
    }

    // Combines the offered delivery and pickup options with the current choice, which may be
    // absent.
    data class Delivery(
            @JsonProperty("available") @get:JsonProperty("available") var available: Available,
            @JsonProperty("current") @get:JsonProperty("current") var current: Current?) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            available.writeToParcel(parcel, flags)
            // A nullable value is preceded by a presence flag
            val current = current
            if (current == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                current.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Delivery> {
            override fun createFromParcel(parcel: Parcel): Delivery {
                // Available is read first and must consume exactly what its writer produced before
                // the presence flag for the current choice is read.
                return Delivery(Available.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Current.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Delivery?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The delivery and pickup lists are non-null and written as size then elements with no
         * presence flag, while other is optional and gets a flag.
         */
        data class Available(
                @JsonProperty("delivery") @get:JsonProperty("delivery") var delivery: List<DeliveryAvailable>,
                @JsonProperty("pickup") @get:JsonProperty("pickup") var pickup: List<Pickup>,
                @JsonProperty("other") @get:JsonProperty("other") var other: Other?) : Parcelable {

            /**
             * All four fields are nullable strings that writeString and readString carry as-is, so
             * the layout is just four strings in a row.
             */
            data class DeliveryAvailable(
                    @JsonProperty("id") @get:JsonProperty("id") var id: String?, // todo nullability
                    @JsonProperty("name") @get:JsonProperty("name") var name: String?,
                    @JsonProperty("description") @get:JsonProperty("description") var description: String?,
                    @JsonProperty("warningText") @get:JsonProperty("warningText") var warningText: String?) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(name)
                    parcel.writeString(description)
                    parcel.writeString(warningText)
                }

                companion object CREATOR : Parcelable.Creator<DeliveryAvailable> {
                    override fun createFromParcel(parcel: Parcel): DeliveryAvailable {
                        return DeliveryAvailable(parcel.readString(), parcel.readString(), parcel.readString(),
                                parcel.readString())
                    }

                    override fun newArray(size: Int): Array<DeliveryAvailable?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Uses the same four-string layout as DeliveryAvailable, in the same order.
             */
            data class Pickup(
                    @JsonProperty("id") @get:JsonProperty("id") var id: String?,
                    @JsonProperty("name") @get:JsonProperty("name") var name: String?,
                    @JsonProperty("description") @get:JsonProperty("description") var description: String?,
                    @JsonProperty("warningText") @get:JsonProperty("warningText") var warningText: String?) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(name)
                    parcel.writeString(description)
                    parcel.writeString(warningText)
                }

                companion object CREATOR : Parcelable.Creator<Pickup> {
                    override fun createFromParcel(parcel: Parcel): Pickup {
                        return Pickup(parcel.readString(), parcel.readString(), parcel.readString(),
                                parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Pickup?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Holds two nullable strings, title then info, with no flags.
             */
            data class Other(
                    @JsonProperty("title") @get:JsonProperty("title") var title: String?,
                    @JsonProperty("info") @get:JsonProperty("info") var info: String?) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(title)
                    parcel.writeString(info)
                }

                companion object CREATOR : Parcelable.Creator<Other> {
                    override fun createFromParcel(parcel: Parcel): Other {
                        return Other(parcel.readString(), parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Other?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * ArrayList is pre-sized from the count it reads. For example, one delivery option, no
             * pickup and no other reads 1, then four strings, then 0, then 0.
             */
            companion object CREATOR : Parcelable.Creator<Available> {
                override fun createFromParcel(parcel: Parcel): Available {
                    val deliverySize = parcel.readInt()
                    val delivery = ArrayList<DeliveryAvailable>(deliverySize)
                    for (i in 0 until deliverySize) {
                        delivery.add(DeliveryAvailable.CREATOR.createFromParcel(parcel))
                    }
                    val pickupSize = parcel.readInt()
                    val pickup = ArrayList<Pickup>(pickupSize)
                    for (i in 0 until pickupSize) {
                        pickup.add(Pickup.CREATOR.createFromParcel(parcel))
                    }
                    val other = if (parcel.readInt() == 0) null else Other.CREATOR.createFromParcel(parcel)
                    return Available(delivery, pickup, other)
                }

                override fun newArray(size: Int): Array<Available?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Lists are written as their size followed by each element
                parcel.writeInt(delivery.size)
                for (item in delivery) {
                    item.writeToParcel(parcel, flags)
                }
                parcel.writeInt(pickup.size)
                for (item in pickup) {
                    item.writeToParcel(parcel, flags)
                }
                // A nullable value is preceded by a presence flag
                val other = other
                if (other == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    other.writeToParcel(parcel, flags)
                }
            }
        }


        /**
         * The currently chosen delivery. id and type are required on read through !!. description
         * and date default to null when they are left out of a constructor call.
         */
        data class Current(
                @get:JsonProperty("id") @param:JsonProperty("id") var id: String,
                @get:JsonProperty("name") @param:JsonProperty("name") var name: String?,
                @get:JsonProperty("description") @param:JsonProperty("description") var description: String? = null,
                @get:JsonProperty("date") @param:JsonProperty("date") var date: String? = null,
                @get:JsonProperty("price") @param:JsonProperty("price") var price: Int,
                @get:JsonProperty("type") @param:JsonProperty("type") var type: String,
                @get:JsonProperty("additionalServices") @param:JsonProperty("additionalServices") var additionalServices: List<AdditionalServices>?,
                @get:JsonProperty("warningText") @param:JsonProperty("warningText") var warningText: String?,
                @get:JsonProperty("coordinates") @param:JsonProperty("coordinates") var coordinates: AddressNewResponse.Coordinates?,
                @get:JsonProperty("ax") @param:JsonProperty("ax") var ax: String?) : Parcelable {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Current> = Creator()
            }

            /**
             * A separate Creator class backs the companion's CREATOR field and reads fields in the
             * order of writeToParcel below.
             */
            class Creator : Parcelable.Creator<Current> {

                override fun newArray(size: Int): Array<Current?> = arrayOfNulls(size)

                /**
                 * coordinates belongs to AddressNewResponse. After a nonzero flag it is rebuilt
                 * with parcelableCreator, and the ax string is read after it.
                 */
                override fun createFromParcel(parcel: Parcel): Current {
                    return Current(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else {
                            // The list is rebuilt by reading its size and calling
                            // AdditionalServices.CREATOR that many times. A flag of 1 followed by
                            // a size of 0 gives an empty list, not null.
                            val list = mutableListOf<AdditionalServices>()
                            val size = parcel.readInt()
                            repeat(size) { list += AdditionalServices.CREATOR.createFromParcel(parcel) }
                            list
                        },
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcelableCreator<AddressNewResponse.Coordinates>().createFromParcel(parcel),
                        parcel.readString()
                    )
                }
            }

            /**
             * An extra service offered with the current delivery. price uses a presence flag.
             * articles relies on writeStringList and createStringArrayList, which encode a null
             * list as -1 and so need no extra marker.
             */
            data class AdditionalServices(
                @get:JsonProperty("id") @param:JsonProperty("id")
                var id: String,
                @get:JsonProperty("basketId") @param:JsonProperty("basketId")
                var basketId: String?,
                @get:JsonProperty("ax") @param:JsonProperty("ax")
                var ax: String?,
                @get:JsonProperty("name") @param:JsonProperty("name")
                var name: String,
                @get:JsonProperty("description") @param:JsonProperty("description")
                var description: String,
                @get:JsonProperty("isEnabled") @param:JsonProperty("isEnabled")
                var isEnabled: Boolean,
                @get:JsonProperty("price") @param:JsonProperty("price")
                var price: Long?,
                @get:JsonProperty("articles") @param:JsonProperty("articles")
                var articles: List<String>?
            ) : Parcelable {

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<AdditionalServices> = Creator()
                }

                class Creator : Parcelable.Creator<AdditionalServices> {

                    override fun newArray(size: Int): Array<AdditionalServices?> = arrayOfNulls(size)

                    /**
                     * id, name and description are required and read with !!. basketId and ax may
                     * come back null.
                     */
                    override fun createFromParcel(parcel: Parcel): AdditionalServices {
                        return AdditionalServices(
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt() != 0,
                            if (parcel.readInt() == 0) null else parcel.readLong(),
                            parcel.createStringArrayList()
                        )
                    }
                }

                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(basketId)
                    parcel.writeString(ax)
                    parcel.writeString(name)
                    parcel.writeString(description)
                    parcel.writeInt(if (isEnabled) 1 else 0)
                    // price is a mutable property, so it is re-read with !! after the null check
                    // instead of being smart-cast.
                    if (price == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeLong(price!!)
                    }
                    parcel.writeStringList(articles)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The fixed order of these writes defines the layout that Creator.createFromParcel
                // reads. The six scalar fields come first, then the flagged service list, the
                // warning, the flagged coordinates and ax.
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeString(description)
                parcel.writeString(date)
                parcel.writeInt(price)
                parcel.writeString(type)
                // A leading int marks whether the nullable value follows
                if (additionalServices == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The size goes between the flag and the elements so the reader knows how many
                    // AdditionalServices objects to rebuild.
                    parcel.writeInt(additionalServices!!.size)
                    additionalServices!!.forEach { it.writeToParcel(parcel, flags) }
                }
                parcel.writeString(warningText)
                // Coordinates are written by their own writer after the flag, and the read side
                // rebuilds them with parcelableCreator for that type.
                if (coordinates == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    coordinates!!.writeToParcel(parcel, flags)
                }
                parcel.writeString(ax)
            }
        }
    }

    // Holds the selected payment as an optional int, the non-null list of offered methods and an
    // optional receipt type string.
    data class Payment(
        @JsonProperty("current") var current: Int?,
        @JsonProperty("available") var available: List<AvailablePayment>,
        @JsonProperty("preferredReceiptType") var preferredReceiptType: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A leading flag marks whether the nullable value follows
            val current = current
            // For example, a current payment of 2 with three offered methods writes 1, 2, 3, then
            // each method's fields, and then the receipt type.
            if (current == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(current)
            }
            parcel.writeInt(available.size)
            available.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeString(preferredReceiptType)
        }

        /**
         * One payment method. id, name and description are required and read with !!. props reuses
         * the outer Props class behind a flag and a size. giftcard is written as 1 or 0.
         */
        data class AvailablePayment(
            @JsonProperty("id") var id: String,
            @JsonProperty("name") var name: String,
            @JsonProperty("description") var description: String,
            @JsonProperty("props") var props: List<Props>?,
            @JsonProperty("type") var type: String?,
            @JsonProperty("warningText") var warningText: String?,
            @JsonProperty("giftcard") var giftcard: Boolean
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeString(description)
                // props is a mutable property, so it is re-read with !! inside the else branch. A
                // null list writes only 0, while an empty list writes 1 then 0.
                if (props == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(props!!.size)
                    props!!.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
                parcel.writeString(type)
                parcel.writeString(warningText)
                parcel.writeInt(if (giftcard) 1 else 0)
            }

            /**
             * Inside parcel.run the parcel is the receiver for readInt, and the elements are read
             * from that same parcel, so everything stays in one stream.
             */
            class Creator : Parcelable.Creator<AvailablePayment> {
                override fun createFromParcel(parcel: Parcel): AvailablePayment {
                    return AvailablePayment(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.run {
                            // The size is read only after a nonzero flag, matching the writer's 1,
                            // size, elements layout.
                            val size = readInt()
                            val list = ArrayList<Props>(size)
                            for (i in 0 until size) {
                                list += Props.CREATOR.createFromParcel(parcel)
                            }
                            list
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<AvailablePayment?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AvailablePayment> = Creator()
            }
        }

        /**
         * The first argument reads a flag and then the current id only when the flag is nonzero.
         * The method list follows with its size and no flag.
         */
        class Creator : Parcelable.Creator<Payment> {
            override fun createFromParcel(parcel: Parcel): Payment {
                return Payment(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.run {
                        val size = readInt()
                        val list = ArrayList<AvailablePayment>(size)
                        for (i in 0 until size) {
                            list += AvailablePayment.CREATOR.createFromParcel(parcel)
                        }
                        list
                    },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Payment?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Payment> = Creator()
        }
    }

    // A promo entry with read-only properties. Only id is required, and it is read with !!. The
    // other three strings may be null.
    data class PromoItem(
        @JsonProperty("description") val description: String?,
        @JsonProperty("id") val id: String,
        @JsonProperty("name") val name: String?,
        @JsonProperty("shortName") val shortName: String?) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(shortName)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The read order is description, id, name, shortName, the same order the writer uses
         * above.
         */
        class Creator : Parcelable.Creator<PromoItem> {
            override fun createFromParcel(parcel: Parcel): PromoItem {
                return PromoItem(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<PromoItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PromoItem> = Creator()
        }
    }

    // id, name, code, type and value are required strings, read back with !!. validate and mask
    // are nullable strings with no flag. length is an optional Int with its own flag.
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

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            out.writeString(code)
            out.writeString(validate)
            out.writeInt(if (required) 1 else 0)
            out.writeString(type)
            out.writeString(value)
            out.writeString(mask)
            // length?.let { 1 } ?: 0 produces the flag, and the next line writes the value only
            // when a length exists. For example, a length of 11 writes 1 then 11, and null writes
            // just 0.
            out.writeInt(length?.let { 1 } ?: 0)
            length?.let { out.writeInt(it) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Props> = object : Parcelable.Creator<Props> {

                // The final argument reads the flag and then reads the length only when the flag
                // is nonzero, matching the two writes in the writer.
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

                override fun newArray(size: Int): Array<Props?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // @Parcelize generates both the writer and the creator. The outer response writes a coupon
    // through writeToParcel and reads it with parcelableCreator<Coupon>().
    @Parcelize
    data class Coupon(
        @JsonProperty("canUse") @get:JsonProperty("canUse") var canUse: Boolean,
        @JsonProperty("name") @get:JsonProperty("name") var name: String?,
        @JsonProperty("discount") @get:JsonProperty("discount") var discount: String?,
        @JsonProperty("data") @get:JsonProperty("data") var data: ArrayList<String>?,
        @JsonProperty("warningText") @get:JsonProperty("warningText") var warningText: String?
    ) : Parcelable

    // data, bonusesForBuy and maxSumForBonusPay each get their own presence flag. warningText
    // relies on writeString's null handling, and the two booleans are written as 1 or 0.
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
         * Copying each nullable property into a local lets it be smart-cast in its else branch.
         * For example, bonusesForBuy 300 with no data and no maxSumForBonusPay writes the canUse
         * flag, then 0, then 1 and 300, then 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt((if (canUseBonusesForPay) 1 else 0))
            val d = data

            if (d == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // this is the parcel here, because with(dest) made it the receiver, so Data writes
                // into the same stream.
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
            writeString(warningText)
            writeInt((if (singlePolicy) 1 else 0))
        }

        /**
         * Bonus card details. balance_active and withdrawal_count map to camel-case properties.
         * Those two Long values are optional and flagged, while bonusesForPay and bonusesForBuy
         * are always written.
         */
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

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(cardNumber)
                // For example, a balance of 1200 writes 1 then 1200 as a long. A null balance
                // writes 0 and nothing else, and the next value in the stream is bonusesForPay.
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
                 * The card number is required and read with !!. Each optional long is read only
                 * after a nonzero flag, in the order the writer emits them.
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

        /**
         * Each if reads a flag and reads the value only when the flag is nonzero, so the nested
         * Data read sits between the first two flags exactly as it was written.
         */
        class Creator : Parcelable.Creator<BonusCard> {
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

    // A @Parcelize class. The outer response reads each element through
    // parcelableCreator<CostInfo>().
    @Parcelize
    data class CostInfo(
        @JsonProperty("name") @get:JsonProperty("name") var name: String,
        @JsonProperty("cost") @get:JsonProperty("cost") var cost: Int
    ) : Parcelable

    // id and name are required on read through !!, and kladrId may be null. All three are written
    // as plain strings with no flags.
    data class Location(
        @JsonProperty("id") var id: String,
        @JsonProperty("name") var name: String,
        @JsonProperty("kladrId") var kladrId: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(kladrId)
        }

        class Creator : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                return Location(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Location> = Creator()
        }
    }

    // A free-delivery notice with a message and a list of notes. Both are required. The creator
    // asserts the string list with !!, so a parcel that carries a null list in that slot throws
    // NullPointerException.
    data class FreeDeliveryModel(
        @get:JsonProperty("message")
        @param:JsonProperty("message")
        var message: String,
        @get:JsonProperty("notes")
        @param:JsonProperty("notes")
        var notes: ArrayList<String>
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FreeDeliveryModel> = Creator()
        }

        class Creator : Parcelable.Creator<FreeDeliveryModel> {

            override fun newArray(size: Int): Array<FreeDeliveryModel?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): FreeDeliveryModel {
                return FreeDeliveryModel(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
                )
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
            parcel.writeStringList(notes)
        }
    }

    // A @Parcelize class with two required strings, read by the outer response through
    // parcelableCreator<CartRecoverModel>().
    @Parcelize
    data class CartRecoverModel(
        @JsonProperty("orderId") @get:JsonProperty("orderId") val orderId: String,
        @JsonProperty("dateFrom") @get:JsonProperty("dateFrom") val dateFrom: String
    ) : Parcelable

    // A top-level service entry whose JSON uses snake_case keys. On read, requireNotNull throws
    // IllegalArgumentException if a required string or the related items list comes back null.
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
                writeStringList( relatedItems )
                writeInt( serviceTypeId )
                // A flag comes before the optional delivery type id, and the id is written only
                // when present. For example, 4 writes 1 then 4, and null writes just 0.
                writeInt( deliveryTypeId?.let { 1 } ?: 0 )
                deliveryTypeId?.let { writeInt( it ) }
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator< Service > = object : Parcelable.Creator< Service > {
                // Named arguments make the mapping explicit. Kotlin still evaluates them in the
                // order they appear, which matches the order of the writes in writeToParcel.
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

    // Written as the disabled flag as 1 or 0, then a message that may be null. message defaults to
    // null when left out of a constructor call.
    data class GiftCardMaintenance(
        @JsonProperty("disabled") var disabled: Boolean,
        @JsonProperty("message") var message: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (disabled) 1 else 0)
            parcel.writeString(message)
        }

        class Creator : Parcelable.Creator<GiftCardMaintenance> {
            override fun createFromParcel(parcel: Parcel): GiftCardMaintenance {
                return GiftCardMaintenance(
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GiftCardMaintenance?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GiftCardMaintenance> = Creator()
        }
    }
}
