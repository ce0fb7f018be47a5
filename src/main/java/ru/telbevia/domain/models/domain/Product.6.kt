package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable is written by hand. Each writeToParcel has a matching private constructor that must
 * read the same values in the same order.
 */
public data class Product(
    val price: Price,
    val status: Status,
    val color: String?,
) : Parcelable {

    // ///////////////////////////////////////////////////////////
    // Statuses
    // ///////////////////////////////////////////////////////////

    public data class ExtendedStatus(
        val remain: List<Remain>?,
        val pickupItems: List<String>?,
        val showroom: Showroom?,
        val stocks: List<Remain>?,
        val price: Int?,
        var priceForExpress: Int?,
        var pickupItemsAllow: Boolean?,
        val stocksData: DeliveryStatus?,
        val remainData: DeliveryStatus?,
        val pickupItemsData: DeliveryStatus?,
        val currentProductStatus: ProductStatus,
        val freeDelivery: FreeDelivery?,
        val isDeliveryAvailable: Boolean = true,
        val deliveryDate: String? = null,
    ) : Parcelable {

        public data class DeliveryStatus(
            val status: List<DeliveryStatusItem>?,
            val count: Int?,
            val deliveryDate: String?,
            val deliveryPrice: String?,
        ) : Parcelable {

            public data class DeliveryStatusItem(
                val text: String?,
                val color: String?,
            ) : Parcelable {

                // ///////////////////////////////////////////////////////////
                // Parcelable
                // ///////////////////////////////////////////////////////////

                private constructor(parcel: Parcel) : this(
                    text = parcel.readString(),
                    color = parcel.readString()
                )

                /**
                 * Both strings may be null, and writeString records that, so no flags are needed.
                 * The order must match the parcel constructor: text, then color.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(text)
                    parcel.writeString(color)
                }

                /**
                 * Returning 0 declares that the parcel holds no file descriptors.
                 */
                override fun describeContents(): Int {
                    return 0
                }

                public companion object {

                    @JvmField
                    public val CREATOR: Creator<DeliveryStatusItem> =
                        object : Creator<DeliveryStatusItem> {
                            override fun createFromParcel(parcel: Parcel): DeliveryStatusItem {
                                return DeliveryStatusItem(parcel)
                            }

                            // The framework fills the array itself, so it starts as nulls.
                            override fun newArray(size: Int): Array<DeliveryStatusItem?> {
                                return arrayOfNulls(size)
                            }
                        }
                }
            }

            // ///////////////////////////////////////////////////////////
            // Parcelable
            // ///////////////////////////////////////////////////////////

            private constructor(parcel: Parcel) : this(
                status = if (parcel.readInt() == 0) {
                    null
                } else {
                    val statuses = mutableListOf<DeliveryStatusItem>()
                    // The size follows the presence flag, and each item is read inline by
                    // DeliveryStatusItem's creator.
                    val size = parcel.readInt()

                    for (i in 0 until size) {
                        statuses.add(DeliveryStatusItem.CREATOR.createFromParcel(parcel))
                    }

                    statuses
                },
                count = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                deliveryDate = parcel.readString(),
                deliveryPrice = parcel.readString(),
            )

            /**
             * Each nullable value is a 0/1 presence flag followed by the value, and a list adds
             * its size after the flag. For example, status = [a, b] with count = null writes 1, 2,
             * a.text, a.color, b.text, b.color, 0, and then both strings.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (status == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // An empty list still writes flag 1 and size 0, so it reads back as an empty
                    // list, not as null.
                    parcel.writeInt(status.size)

                    // Items are written inline with no flag of their own, so the reader relies on
                    // the size to know where the list ends.
                    for (i in status) {
                        i.writeToParcel(parcel, flags)
                    }
                }

                if (count == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(count)
                }

                // writeString encodes null itself, so these strings need no presence flag.
                parcel.writeString(deliveryDate)
                parcel.writeString(deliveryPrice)
            }

            override fun describeContents(): Int {
                return 0
            }

            public companion object {

                @JvmField
                public val CREATOR: Creator<DeliveryStatus> = object : Creator<DeliveryStatus> {
                    override fun createFromParcel(parcel: Parcel): DeliveryStatus {
                        return DeliveryStatus(parcel)
                    }

                    override fun newArray(size: Int): Array<DeliveryStatus?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        public data class FreeDelivery(
            val price: Int?,
            val showLabel: Boolean?,
        ) : Parcelable {

            private constructor(parcel: Parcel) : this(
                price = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                showLabel = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any non-zero int reads as true, which matches the 1 or 0 written.
                    parcel.readInt() != 0
                },
            )

            /**
             * Each field is a presence flag followed by its value, and the Boolean is written as 1
             * or 0. For example, price = 500 with showLabel = false writes 1, 500, 1, 0, while
             * both null writes 0, 0.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (price == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(price)
                }

                if (showLabel == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (showLabel) 1 else 0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            public companion object {

                @JvmField
                public val CREATOR: Creator<FreeDelivery> = object : Creator<FreeDelivery> {
                    override fun createFromParcel(parcel: Parcel): FreeDelivery {
                        return FreeDelivery(parcel)
                    }

                    override fun newArray(size: Int): Array<FreeDelivery?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        // ///////////////////////////////////////////////////////////
        // Parcelable
        // ///////////////////////////////////////////////////////////

        private constructor(parcel: Parcel) : this(
            remain = if (parcel.readInt() == 0) {
                null
            } else {
                val list = mutableListOf<Remain>()
                val size = parcel.readInt()

                for (i in 0 until size) {
                    // Each Remain is read by its own creator, which must consume exactly what
                    // Remain.writeToParcel wrote, or the next field is misread.
                    list.add(Remain.CREATOR.createFromParcel(parcel))
                }

                list
            },
            pickupItems = parcel.createStringArrayList(),
            showroom = if (parcel.readInt() == 0) {
                null
            } else {
                Showroom.CREATOR.createFromParcel(parcel)
            },
            stocks = if (parcel.readInt() == 0) {
                null
            } else {
                val list = mutableListOf<Remain>()
                val size = parcel.readInt()

                for (i in 0 until size) {
                    list.add(Remain.CREATOR.createFromParcel(parcel))
                }

                list
            },
            price = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            priceForExpress = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            pickupItemsAllow = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            stocksData = if (parcel.readInt() == 0) {
                null
            } else {
                DeliveryStatus.CREATOR.createFromParcel(parcel)
            },
            remainData = if (parcel.readInt() == 0) {
                null
            } else {
                DeliveryStatus.CREATOR.createFromParcel(parcel)
            },
            pickupItemsData = if (parcel.readInt() == 0) {
                null
            } else {
                DeliveryStatus.CREATOR.createFromParcel(parcel)
            },
            currentProductStatus = ProductStatus.valueOf(parcel.readString()!!),
            freeDelivery = if (parcel.readInt() == 0) null else {
                FreeDelivery.CREATOR.createFromParcel(parcel)
            },
            isDeliveryAvailable = parcel.readInt() != 0,
            deliveryDate = parcel.readString(),
        )

        /**
         * Field order here must mirror the private parcel constructor of ExtendedStatus one to
         * one. Adding, removing or reordering a field on only one side shifts every later read.
         * Each nullable value gets a 0/1 presence flag before it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (remain == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(remain.size)

                for (i in remain) {
                    i.writeToParcel(parcel, flags)
                }
            }

            // writeStringList records null itself and createStringArrayList reads that back, so no
            // presence flag comes before pickupItems.
            parcel.writeStringList(pickupItems)

            if (showroom == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                showroom.writeToParcel(parcel, flags)
            }

            if (stocks == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(stocks.size)

                for (i in stocks) {
                    i.writeToParcel(parcel, flags)
                }
            }

            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(price)
            }

            if (priceForExpress == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // A var property cannot be smart-cast after its null check, so !! is needed to get
                // the Int.
                parcel.writeInt(priceForExpress!!)
            }

            if (pickupItemsAllow == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (pickupItemsAllow!!) 1 else 0)
            }

            if (stocksData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                stocksData.writeToParcel(parcel, flags)
            }

            if (remainData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                remainData.writeToParcel(parcel, flags)
            }

            if (pickupItemsData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                pickupItemsData.writeToParcel(parcel, flags)
            }

            // The enum is written by name. The reader uses valueOf, which throws on a name no
            // constant has, and readString()!! throws if no string was written.
            parcel.writeString(currentProductStatus.name)

            if (freeDelivery ==  null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                freeDelivery.writeToParcel(parcel, flags)
            }

            // isDeliveryAvailable is non-null, so it is written as a bare 1 or 0 with no flag.
            parcel.writeInt(if (isDeliveryAvailable) 1 else 0)
            parcel.writeString(deliveryDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        public companion object {

            @JvmField
            public val CREATOR: Creator<ExtendedStatus> = object : Creator<ExtendedStatus> {
                override fun createFromParcel(parcel: Parcel): ExtendedStatus {
                    return ExtendedStatus(parcel)
                }

                override fun newArray(size: Int): Array<ExtendedStatus?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // ///////////////////////////////////////////////////////////
    // Parcelable
    // ///////////////////////////////////////////////////////////

    private constructor(parcel: Parcel) : this(
        price = Price.CREATOR.createFromParcel(parcel),
        status = Status.CREATOR.createFromParcel(parcel),
        color = parcel.readString(),
    )

    /**
     * No presence flags are written here, because price and status are non-null and each writes
     * its own fields inline. The parcel constructor reads them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        price.writeToParcel(parcel, flags)
        status.writeToParcel(parcel, flags)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object {

        @JvmField
        public val CREATOR: Creator<Product> = object : Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                return Product(parcel)
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }
}
