package ru.telbevia.domain.models.presentation

import android.os.Parcel
import android.os.Parcelable

class OrderRegistrationUiModel(var delivery: Delivery) : Parcelable {

    data class Delivery(
        var available: Available,
        val current: Current?,
        val message: String?,
        val isMixedOrder: Boolean,
        val deliveryAvailabilityStatus: String?
    ) : Parcelable {

        data class Available(
            var delivery: MutableList<DeliveryAvailable>,
            var pickup: MutableList<Pickup>,
            var other: Other?
        ) : Parcelable {

            /**
             * Write order must match Creator.createFromParcel exactly: delivery count and items,
             * pickup count and items, then the presence flag for other. For example, two
             * deliveries, one pickup and no other give int 2, two DeliveryAvailable blocks, int 1,
             * one Pickup block, int 0.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(delivery.size)
                for (deliveryAvailable in delivery) {
                    deliveryAvailable.writeToParcel(parcel, flags)
                }
                parcel.writeInt(pickup.size)
                for (pickupItem in pickup) {
                    pickupItem.writeToParcel(parcel, flags)
                }
                // A leading flag tells whether the optional block follows
                val currentOther = other
                // The early return is only correct while other is the last field. Any field added
                // after it would be skipped whenever other is null.
                if (currentOther == null) {
                    parcel.writeInt(0)
                    return
                }
                parcel.writeInt(1)
                currentOther.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int = 0

            data class DeliveryAvailable(
                var id: String?,
                var name: String?,
                var description: String?,
                var warningText: String?,
                val deliverySlot: DeliverySlot?
            ) : Parcelable {

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(name)
                    parcel.writeString(description)
                    parcel.writeString(warningText)
                    val currentSlot = deliverySlot
                    // Same flag scheme as other: 0 means null. Because deliverySlot is written
                    // last, returning early leaves nothing unwritten.
                    if (currentSlot == null) {
                        parcel.writeInt(0)
                        return
                    }
                    parcel.writeInt(1)
                    currentSlot.writeToParcel(parcel, flags)
                }

                override fun describeContents(): Int = 0

                data class DeliverySlot(
                    val message: String? = null,
                    val slot: List<Slot>? = null
                ) : Parcelable {

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(message)
                        // Presence flag, then the item count and the items
                        val currentSlot = slot
                        // A null list writes 0, but an empty list writes 1 then 0. This keeps null
                        // and empty apart after a round trip.
                        if (currentSlot == null) {
                            parcel.writeInt(0)
                            return
                        }
                        parcel.writeInt(1)
                        parcel.writeInt(currentSlot.size)
                        for (slotItem in currentSlot) {
                            slotItem.writeToParcel(parcel, flags)
                        }
                    }

                    override fun describeContents(): Int = 0

                    class Creator : Parcelable.Creator<DeliverySlot> {
                        override fun createFromParcel(parcel: Parcel): DeliverySlot {
                            val message = parcel.readString()
                            val slotList: ArrayList<Slot>?
                            if (parcel.readInt() == 0) {
                                slotList = null
                            } else {
                                // A negative count from a corrupt parcel makes the ArrayList
                                // constructor throw IllegalArgumentException.
                                val count = parcel.readInt()
                                slotList = ArrayList(count)
                                for (i in 0 until count) {
                                    slotList.add(Slot.CREATOR.createFromParcel(parcel))
                                }
                            }
                            return DeliverySlot(message, slotList)
                        }

                        override fun newArray(size: Int): Array<DeliverySlot?> {
                            return arrayOfNulls(size)
                        }
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<DeliverySlot> = Creator()
                    }
                }

                class Creator : Parcelable.Creator<DeliveryAvailable> {
                    override fun createFromParcel(parcel: Parcel): DeliveryAvailable {
                        // Named arguments are evaluated in the order written, so this order is the
                        // parcel read order and must mirror writeToParcel.
                        return DeliveryAvailable(
                            id = parcel.readString(),
                            name = parcel.readString(),
                            description = parcel.readString(),
                            warningText = parcel.readString(),
                            deliverySlot = when (parcel.readInt()) {
                                0 -> null
                                else -> DeliverySlot.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<DeliveryAvailable?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<DeliveryAvailable> = Creator()
                }
            }

            data class Pickup(
                var id: String?,
                var name: String?,
                var description: String?,
                var warningText: String?
            ) : Parcelable {

                /**
                 * Strings are written as-is, so nulls survive; the four fields are read back in
                 * this same order.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(name)
                    parcel.writeString(description)
                    parcel.writeString(warningText)
                }

                override fun describeContents(): Int = 0

                class Creator : Parcelable.Creator<Pickup> {
                    override fun createFromParcel(parcel: Parcel): Pickup {
                        return Pickup(
                            id = parcel.readString(),
                            name = parcel.readString(),
                            description = parcel.readString(),
                            warningText = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Pickup?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Pickup> = Creator()
                }
            }

            data class Other(
                var title: String?,
                var info: String?
            ) : Parcelable {

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(title)
                    parcel.writeString(info)
                }

                override fun describeContents(): Int = 0

                class Creator : Parcelable.Creator<Other> {
                    override fun createFromParcel(parcel: Parcel): Other {
                        return Other(
                            title = parcel.readString(),
                            info = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Other?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Other> = Creator()
                }
            }

            /**
             * Lists come back as ArrayList regardless of the MutableList type originally held, and
             * a zero count yields an empty list, never null.
             */
            class Creator : Parcelable.Creator<Available> {
                override fun createFromParcel(parcel: Parcel): Available {
                    val deliveryCount = parcel.readInt()
                    val deliveryList = ArrayList<DeliveryAvailable>(deliveryCount)
                    for (i in 0 until deliveryCount) {
                        deliveryList.add(DeliveryAvailable.CREATOR.createFromParcel(parcel))
                    }

                    val pickupCount = parcel.readInt()
                    val pickupList = ArrayList<Pickup>(pickupCount)
                    for (i in 0 until pickupCount) {
                        pickupList.add(Pickup.CREATOR.createFromParcel(parcel))
                    }

                    return Available(
                        delivery = deliveryList,
                        pickup = pickupList,
                        other = when (parcel.readInt()) {
                            0 -> null
                            else -> Other.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<Available?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Available> = Creator()
            }
        }

        class Creator : Parcelable.Creator<Delivery> {
            override fun createFromParcel(parcel: Parcel): Delivery {
                // The fields are read in this order: the Available block, a flag plus Current,
                // message, an int for isMixedOrder, then deliveryAvailabilityStatus. Whatever
                // writes a Delivery must produce exactly this sequence.
                return Delivery(
                    available = Available.CREATOR.createFromParcel(parcel),
                    current = when (parcel.readInt()) {
                        0 -> null
                        else -> Current.CREATOR.createFromParcel(parcel)
                    },
                    message = parcel.readString(),
                    isMixedOrder = (parcel.readInt() != 0),
                    deliveryAvailabilityStatus = parcel.readString()
                )
            }

            /**
             * The array is left all nulls for the framework to fill.
             */
            override fun newArray(size: Int): Array<Delivery?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Delivery> = Creator()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRegistrationUiModel> = Creator()
    }
}
