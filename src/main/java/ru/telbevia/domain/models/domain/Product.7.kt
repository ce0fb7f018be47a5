/*
 * Product and its nested types hold one catalogue item (prices, stock, shop availability, delivery
 * hints and feedback) so that it can be written into an Android Parcel and rebuilt from it. Each
 * Parcelable type writes its fields in writeToParcel, and a matching Creator or constructor reads
 * them back in exactly the same sequence, so the two sides form one wire format that must change
 * together. Nullable numbers, booleans and nested objects sit behind an int presence flag, and
 * nested Parcelable lists add a size after that flag. Strings, string lists and typed lists rely
 * on Parcel's own null encoding. Product calls the writers and creators of its nested types
 * inline, so one reordered or missing field shifts every read after it.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * The non-null properties status, goodVariant and feedback are written with no presence flag, so
 * every parcelled Product carries them. A new property needs its write and its read placed at the
 * same position in writeToParcel and in the Parcel constructor.
 */
data class Product(
	val id: Int,
	val name: String,
	val preloader: Boolean,
	val article: Int,
	val color: String?,
	val price: Int?,
	val oldPrice: Int?,
	val categoryId: Int,
	val weight: Double?,
	val isNew: Boolean?,
	val labels: List<String>?,
	val status: Status,
	val parameters: List<Parameter>?,
	val images: List<String>?,
	val videos: List<Video>?,
	val reviews: List<Review>?,
	val sizeTable: List<Param>?,
	val stock: Int?,
	val isFavorite: Boolean?,
	val description: String?,
	val defaultDeliveryStatus: String?,
	val nearbyShopsWithAvailability: List<ShopInfo>?,
	val cheaperNearbyShops: List<ShopInfo>?,
	val expensiveNearbyShops: List<ShopInfo>?,
	val extendedStatus: ExtendedStatus?,
	val goodVariant: GoodVariant,
	val goodColor: GoodColor?,
	val eyezon: Eyezon?,
	val feedback: Feedback,
	val soldFrom: String?,
	val selectedShopForOrder: String?,
	val multiorderId: Int,
	val shopLogoUrl: String?,
	val shopId: String?,
	val shopName: String?,
	val storeforgoodsUrl: String?
	) : Parcelable {

	/**
	 * Kotlin evaluates arguments left to right, which is what keeps these successive reads aligned
	 * with the writes. A null name becomes an empty string, and preloader is true only for a
	 * stored 1. For a price of 500 the parcel holds 1 then 500, so the flag check yields 500. A
	 * null price holds only 0, the second readInt is skipped, and the next read lands on
	 * oldPrice's flag.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString() ?: "",
		parcel.readInt() == 1,
		parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else {
			// When present, isNew takes two ints: the flag, then 1 for true or 0 for false.
			val value = parcel.readInt()
			value == 1
		},
		parcel.createStringArrayList(),
		Status.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else {
			// The size follows the flag, and List(size) calls the Parameter creator that many
			// times in index order, so the items come back in the order they were written.
			val size = parcel.readInt()
			List(size) { Parameter.CREATOR.createFromParcel(parcel) }
		},
		parcel.createStringArrayList(),
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			List(size) { Video.CREATOR.createFromParcel(parcel) }
		},
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			List(size) { Review.CREATOR.createFromParcel(parcel) }
		},
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			List(size) { Param.CREATOR.createFromParcel(parcel) }
		},
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else {
			val value = parcel.readInt()
			value == 1
		},
		parcel.readString(),
		parcel.readString(),
		parcel.createTypedArrayList(ShopInfo.CREATOR),
		parcel.createTypedArrayList(ShopInfo.CREATOR),
		parcel.createTypedArrayList(ShopInfo.CREATOR),
		if (parcel.readInt() == 0) null else ExtendedStatus.CREATOR.createFromParcel(parcel),
		GoodVariant.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else GoodColor.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else Eyezon.CREATOR.createFromParcel(parcel),
		Feedback.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
		) {
	}

	/**
	 * Every type here returns 0, because none of them writes file descriptors into the parcel.
	 */
	override fun describeContents(): Int {
		return 0
	}

	// Field order mirrors the Parcel constructor; nullable values are preceded by a presence flag
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(name)
		// Booleans are stored as whole ints here, whereas Status uses single bytes; each reader
		// has to use the matching width.
		parcel.writeInt(if (preloader) 1 else 0)
		parcel.writeInt(article)
		parcel.writeString(color)
		if (price == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(price)
		}
		if (oldPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(oldPrice)
		}
		parcel.writeInt(categoryId)
		if (weight == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(weight)
		}
		if (isNew == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isNew) 1 else 0)
		}
		// writeStringList encodes a null list by itself, so labels and images need no extra flag,
		// and createStringArrayList returns null for it.
		parcel.writeStringList(labels)
		// status is written inline with no class name and no flag, so the reader must call
		// Status.CREATOR directly at this point rather than readParcelable.
		status.writeToParcel(parcel, flags)
		if (parameters == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size is written before the items so the reader knows how many Parameter records
			// to consume. An empty list writes 1 then 0 and reads back as an empty list, not as
			// null.
			parcel.writeInt(parameters.size)
			parameters.forEach { it.writeToParcel(parcel, flags) }
		}
		parcel.writeStringList(images)
		if (videos == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(videos.size)
			videos.forEach { it.writeToParcel(parcel, flags) }
		}
		if (reviews == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(reviews.size)
			reviews.forEach { it.writeToParcel(parcel, flags) }
		}
		if (sizeTable == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(sizeTable.size)
			sizeTable.forEach { it.writeToParcel(parcel, flags) }
		}
		if (stock == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(stock)
		}
		if (isFavorite == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isFavorite) 1 else 0)
		}
		parcel.writeString(description)
		parcel.writeString(defaultDeliveryStatus)
		// Typed lists carry their own length and null marker, and the constructor reads each
		// ShopInfo back through ShopInfo.CREATOR.
		parcel.writeTypedList(nearbyShopsWithAvailability)
		parcel.writeTypedList(cheaperNearbyShops)
		parcel.writeTypedList(expensiveNearbyShops)
		if (extendedStatus == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			extendedStatus.writeToParcel(parcel, flags)
		}
		// goodVariant and feedback are non-null, so they go straight to their own writers, and the
		// constructor reads them unconditionally at the same points.
		goodVariant.writeToParcel(parcel, flags)
		if (goodColor == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			goodColor.writeToParcel(parcel, flags)
		}
		if (eyezon == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			eyezon.writeToParcel(parcel, flags)
		}
		feedback.writeToParcel(parcel, flags)
		// The trailing strings use Parcel's null encoding, while multiorderId is a non-null Int
		// written as is.
		parcel.writeString(soldFrom)
		parcel.writeString(selectedShopForOrder)
		parcel.writeInt(multiorderId)
		parcel.writeString(shopLogoUrl)
		parcel.writeString(shopId)
		parcel.writeString(shopName)
		parcel.writeString(storeforgoodsUrl)
	}

	/**
	 * Product writes Status inline and reads it back through this type's Creator. Only
	 * availableType is public, which is what isAvailable in Product's companion reads.
	 */
	class Status(
		val availableType: ProductStatus,
		private val showFreeDelivery: FreeDelivery?,
		private val hideReviews: Boolean,
		private val hideQuantity: Boolean,
		private val deliveryDate: String?
		) : Parcelable {

		/**
		 * Both values are written as raw longs with no flag, so a FreeDelivery that is present is
		 * always complete.
		 */
		data class FreeDelivery(
			val startDate: Long,
			val endDate: Long
			) : Parcelable {

			override fun describeContents(): Int {
				return 0
			}

			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeLong(startDate)
				parcel.writeLong(endDate)
			}

			class Creator: Parcelable.Creator<FreeDelivery> {
				override fun createFromParcel(parcel: Parcel) = FreeDelivery(
					parcel.readLong(),
					parcel.readLong()
				)

				override fun newArray(size: Int) = arrayOfNulls<FreeDelivery>(size)
			}

			companion object {
				@JvmField
				val CREATOR = Creator()
			}
		}


		@Suppress("EnumEntryName")
		enum class ProductStatus {
			IN_STOCK,
			PRE_ORDER,
			COMING_SOON,
			OUT_OF_SIZES,
			NOT_AVAILABLE
		}

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			// The enum is stored by name, so reordering the ProductStatus constants keeps old
			// parcels readable. Renaming a constant makes valueOf throw IllegalArgumentException
			// on read.
			parcel.writeString(availableType.name)
			// writeParcelable writes the class name before the content and accepts null, so a
			// missing showFreeDelivery needs no flag. readParcelable restores it with
			// FreeDelivery's class loader.
			parcel.writeParcelable(showFreeDelivery, flags)
			parcel.writeByte(if (hideReviews) 1 else 0)
			parcel.writeByte(if (hideQuantity) 1 else 0)
			parcel.writeString(deliveryDate)
		}

		class Creator : Parcelable.Creator<Status> {
			override fun createFromParcel(parcel: Parcel) = Status(
				ProductStatus.valueOf(parcel.readString()!!),
				parcel.readParcelable(FreeDelivery::class.java.classLoader),
				parcel.readByte() != 0.toByte(),
				parcel.readByte() != 0.toByte(),
				parcel.readString()
			)

			override fun newArray(size: Int): Array<Status?> {
				return arrayOfNulls(size)
			}
		}

		companion object {

			@JvmField
			val CREATOR = Creator()
		}
	}

	/**
	 * The creator turns a null string in the parcel into an empty one, so the three properties are
	 * never null after a round trip.
	 */
	class DeliveryStatus(
		private val message: String,
		private val textColor: String,
		private val bgColor: String
		) : Parcelable {

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(message)
			parcel.writeString(textColor)
			parcel.writeString(bgColor)
		}

		class Creator : Parcelable.Creator<DeliveryStatus> {
			override fun createFromParcel(parcel: Parcel) = DeliveryStatus(
				parcel.readString() ?: "",
				parcel.readString() ?: "",
				parcel.readString() ?: ""
			)

			override fun newArray(size: Int): Array<DeliveryStatus?> {
				return arrayOfNulls(size)
			}
		}

		companion object {
			@JvmField
			val CREATOR = Creator()
		}
	}

	/**
	 * Product writes ExtendedStatus only after its own presence flag. Inside, the nullable lists,
	 * numbers, booleans and delivery entries follow the same flag-then-value scheme, while
	 * productStatus, showPickup and tip are written unconditionally.
	 */
	data class ExtendedStatus(
		val remain: List<Remain>?,
		val shopIds: List<String>?,
		val showroom: Showroom?,
		val showroomRemain: List<Remain>?,
		val twoHours: Int?,
		val oneDay: Int?,
		val isPopular: Boolean?,
		val deliveryStatus: DeliveryStatus?,
		val deliveryToday: DeliveryStatus?,
		val deliveryTomorrow: DeliveryStatus?,
		val productStatus: Status.ProductStatus,
		val pickupInfo: Status.FreeDelivery?,
		val showPickup: Boolean,
		val tip: String?
	) : Parcelable {

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			if (remain == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(remain.size)
				remain.forEach { it.writeToParcel(parcel, flags) }
			}
			// Inside run the parcel is the receiver, so the nested writers are handed this as
			// their target parcel.
			parcel.run {
				writeStringList(shopIds)
				if (showroom == null) {
					writeInt(0)
				} else {
					writeInt(1)
					showroom.writeToParcel(this, flags)
				}
				if (showroomRemain == null) {
					writeInt(0)
				} else {
					writeInt(1)
					writeInt(showroomRemain.size)
					showroomRemain.forEach { it.writeToParcel(this, flags) }
				}
				if (twoHours == null) {
					writeInt(0)
				} else {
					writeInt(1)
					writeInt(twoHours)
				}
				if (oneDay == null) {
					writeInt(0)
				} else {
					writeInt(1)
					writeInt(oneDay)
				}
				if (isPopular == null) {
					writeInt(0)
				} else {
					writeInt(1)
					writeInt(if (isPopular) 1 else 0)
				}
				if (deliveryStatus == null) {
					writeInt(0)
				} else {
					writeInt(1)
					deliveryStatus.writeToParcel(this, flags)
				}
				if (deliveryToday == null) {
					writeInt(0)
				} else {
					writeInt(1)
					deliveryToday.writeToParcel(this, flags)
				}
				if (deliveryTomorrow == null) {
					writeInt(0)
				} else {
					writeInt(1)
					deliveryTomorrow.writeToParcel(this, flags)
				}
				// As in Status, productStatus is stored by name, so the reader's valueOf fails on
				// any name the enum no longer has.
				writeString(productStatus.name)
				if (pickupInfo == null) {
					writeInt(0)
				} else {
					writeInt(1)
					pickupInfo.writeToParcel(this, flags)
				}
				// showPickup takes a full int here and is read back as true for any nonzero value.
				writeInt(if (showPickup) 1 else 0)
				writeString(tip)
			}
		}

		class Creator : Parcelable.Creator<ExtendedStatus> {
			override fun createFromParcel(parcel: Parcel): ExtendedStatus {
				// In each List(parcel.readInt()) the presence flag is read first and the size
				// second, because the condition is evaluated before List is called. The pickupInfo
				// check tests != 0, which accepts the same 0-or-1 flag the writer produces.
				return ExtendedStatus(
					if (parcel.readInt() == 0) null else List(parcel.readInt()) { Remain.CREATOR.createFromParcel(parcel) },
					parcel.createStringArrayList(),
					if (parcel.readInt() == 0) null else Showroom.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else List(parcel.readInt()) { Remain.CREATOR.createFromParcel(parcel) },
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					if (parcel.readInt() == 0) null else DeliveryStatus.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else DeliveryStatus.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else DeliveryStatus.CREATOR.createFromParcel(parcel),
					Status.ProductStatus.valueOf(parcel.readString()!!),
					if (parcel.readInt() != 0) Status.FreeDelivery.CREATOR.createFromParcel(parcel) else null,
					parcel.readInt() != 0,
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<ExtendedStatus?> {
				return arrayOfNulls(size)
			}
		}

		/**
		 * shopId is non-null, so the writer always stores a string, which the !! in the creator
		 * depends on.
		 */
		data class Remain(
			val shopId: String,
			val amount: Int,
			val days: String?,
			val status: String?
			) : Parcelable {

			override fun describeContents(): Int {
				return 0
			}

			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeString(shopId)
				parcel.writeInt(amount)
				parcel.writeString(days)
				parcel.writeString(status)
			}

			class Creator: Parcelable.Creator<Remain> {
				override fun createFromParcel(parcel: Parcel) = Remain(
					parcel.readString()!!,
					parcel.readInt(),
					parcel.readString(),
					parcel.readString()
				)

				override fun newArray(size: Int) = arrayOfNulls<Remain>(size)
			}

			companion object {
				@JvmField
				val CREATOR: Parcelable.Creator<Remain> = Creator()
			}
		}

		/**
		 * Both fields rely on Parcel's own null encoding, so Showroom needs no presence flags.
		 */
		data class Showroom(
			val items: List<String>?,
			val tip: String?
			) : Parcelable {

			override fun describeContents(): Int {
				return 0
			}

			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.writeStringList(items)
				parcel.writeString(tip)
			}

			class Creator: Parcelable.Creator<Showroom> {
				override fun createFromParcel(parcel: Parcel) = Showroom(
					parcel.createStringArrayList(),
					parcel.readString()
				)

				override fun newArray(size: Int) = arrayOfNulls<Showroom>(size)
			}

			companion object {
				@JvmField
				val CREATOR: Parcelable.Creator<Showroom> = Creator()
			}
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<ExtendedStatus> = Creator()
		}
	}

	/**
	 * Every string property is non-null, so each readString in the creator is asserted with !!.
	 * show is stored as an int and read as true for any nonzero value.
	 */
	data class Eyezon(
		val show: Boolean,
		val buttonId: String,
		val header: String,
		val subheader: String,
		val description: String,
		val iconMobile: String,
		val actionText: String
		) : Parcelable {

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(if (show) 1 else 0)
			parcel.writeString(buttonId)
			parcel.writeString(header)
			parcel.writeString(subheader)
			parcel.writeString(description)
			parcel.writeString(iconMobile)
			parcel.writeString(actionText)
		}

		class Creator : Parcelable.Creator<Eyezon> {
			override fun createFromParcel(parcel: Parcel): Eyezon {
				return Eyezon(
					parcel.readInt() != 0,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!
				)
			}

			override fun newArray(size: Int): Array<Eyezon?> {
				return arrayOfNulls(size)
			}
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Eyezon> = Creator()
		}
	}

	/**
	 * The defaults for the lists and isFeedbackLoaded apply only to direct construction. The
	 * creator passes all seven values, so a round trip restores whatever was written, including
	 * null lists.
	 */
	data class Feedback(
		val totalFeedbackCount: Int,
		val rating: Float,
		val totalFaqCount: Int,
		var usersPhotos: List<UsersPhotoItem>?,
		val feedbackList: List<FeedbackItem>? = emptyList(),
		val faqList: List<FeedbackItem>? = emptyList(),
		val isFeedbackLoaded: Boolean = false
		) : Parcelable {

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * usersPhotos is a var, so after the null check it is still accessed through safe calls.
		 * Its flag, size and items are written in the same order as the other two lists.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(totalFeedbackCount)
			parcel.writeFloat(rating)
			parcel.writeInt(totalFaqCount)
			if (usersPhotos == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(usersPhotos?.size ?: 0)
				usersPhotos?.forEach { it.writeToParcel(parcel, flags) }
			}
			if (feedbackList == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(feedbackList.size)
				feedbackList.forEach { it.writeToParcel(parcel, flags) }
			}
			if (faqList == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(faqList.size)
				faqList.forEach { it.writeToParcel(parcel, flags) }
			}
			parcel.writeInt(if (isFeedbackLoaded) 1 else 0)
		}


		class Creator : Parcelable.Creator<Feedback> {
			/**
			 * isFeedbackLoaded is true only for a stored 1, matching the 1 or 0 that the writer
			 * produces.
			 */
			override fun createFromParcel(parcel: Parcel) = Feedback(
				parcel.readInt(),
				parcel.readFloat(),
				parcel.readInt(),
				if (parcel.readInt() == 0) null else {
					val size = parcel.readInt()
					List(size) { UsersPhotoItem.CREATOR.createFromParcel(parcel) }
				},
				if (parcel.readInt() == 0) null else {
					val size = parcel.readInt()
					List(size) { FeedbackItem.CREATOR.createFromParcel(parcel) }
				},
				if (parcel.readInt() == 0) null else {
					val size = parcel.readInt()
					List(size) { FeedbackItem.CREATOR.createFromParcel(parcel) }
				},
				parcel.readInt() == 1
			)

			override fun newArray(size: Int): Array<Feedback?> {
				return arrayOfNulls(size)
			}
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Feedback> = Creator()
		}
	}

	companion object {


		/**
		 * Returns true for IN_STOCK and PRE_ORDER, and false for COMING_SOON, OUT_OF_SIZES and
		 * NOT_AVAILABLE. Because it is declared in the companion, code outside Product needs it in
		 * scope, for example by importing it from Product.Companion.
		 */
		fun Status.isAvailable() = availableType == Status.ProductStatus.IN_STOCK || availableType == Status.ProductStatus.PRE_ORDER

		const val ATTACHMENT_VK = "4"

		@JvmField
		val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
			override fun createFromParcel(parcel: Parcel) = Product(parcel)

			override fun newArray(size: Int) = arrayOfNulls<Product>(size)
		}
	}
}
