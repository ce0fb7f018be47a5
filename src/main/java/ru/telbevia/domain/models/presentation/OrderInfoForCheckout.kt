/*
 * Converts checkout order data to an Android Parcel and back by hand. writeToParcel writes each
 * field in a fixed order and puts an int 0/1 marker before every nullable part.
 * CREATOR.createFromParcel reads the same sequence to rebuild the data class. The two methods
 * share no state, but they must stay in lockstep: if a field is added, removed or moved on one
 * side only, every later read is shifted.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcel
import android.os.Parcelable
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.domain.QuotasServiceModel
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class OrderInfoForCheckout(
    val paymentType: String = "",
    val currentDeliveryQuota: QuotasServiceModel.QuoteMapped? = null,
    val currentCartQuota: QuotasServiceModel.QuoteMapped? = null,
    val arrayProps: Map<String, String> = hashMapOf(),
    val propsServiceList: List<OrderRegistrationUiModel.Service>? = null,
    val haveBonuses: Boolean = false,
    val haveCoupon: Boolean = false,
    val selectedPvz: SelectedPvz? = null,
    val modelCompletePurchase: ModelTrackCompletePurchase? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order written is paymentType, the two quotas, the map, the service list, the two flags,
     * pvz, then the purchase; createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(paymentType)
        if (currentDeliveryQuota == null) writeInt(0) else {
            writeInt(1)
            currentDeliveryQuota.writeToParcel(this, flags)
        }
        if (currentCartQuota == null) writeInt(0) else {
            writeInt(1)
            currentCartQuota.writeToParcel(this, flags)
        }
        // The map is written as a count followed by key/value strings, so {"a" to "1"} becomes 1,
        // "a", "1".
        writeInt(arrayProps.keys.size)
        arrayProps.forEach {
            writeString(it.key)
            writeString(it.value)
        }
        // Two ints come before the items: the null marker, then the size. An empty list is written
        // as 1, 0 and reads back as empty, not null.
        if (propsServiceList == null) writeInt(0) else {
            writeInt(1)
            writeInt(propsServiceList.size)
            propsServiceList.forEach {
                it.writeToParcel(this, flags)
            }
        }
        // Booleans are stored as ints, and the reader treats any non-zero value as true.
        writeInt(if (haveBonuses) 1 else 0)
        writeInt(if (haveCoupon) 1 else 0)

        if (selectedPvz == null) writeInt(0) else {
            writeInt(1)
            selectedPvz.writeToParcel(this, flags)
        }

        if (modelCompletePurchase == null) writeInt(0) else {
            writeInt(1)
            modelCompletePurchase.writeToParcel(this, flags)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInfoForCheckout> =
            object : Parcelable.Creator<OrderInfoForCheckout> {
                override fun createFromParcel(parcel: Parcel): OrderInfoForCheckout =
                    with(parcel) {
                        // The non-null assertion depends on writeToParcel always writing the
                        // non-nullable paymentType.
                        val paymentType = readString()!!
                        val currentDeliveryQuota =
                            if (readInt() == 0) null else parcelableCreator<QuotasServiceModel.QuoteMapped>().createFromParcel(
                                this
                            )

                        val currentCartQuota =
                            if (readInt() == 0) null else parcelableCreator<QuotasServiceModel.QuoteMapped>().createFromParcel(
                                this
                            )

                        // Insertion order of the written entries is kept
                        val mapSize = readInt()
                        val arrayProps = LinkedHashMap<String, String>(mapSize)
                        repeat(mapSize) {
                            arrayProps[readString()!!] = readString()!!
                        }

                        val propsServiceList =
                            if (readInt() == 0) null else parcelableCreator<OrderRegistrationUiModel.Service>().let { creator ->
                                val listSize = readInt()
                                val tempList = ArrayList<OrderRegistrationUiModel.Service>(listSize)
                                repeat(listSize) {
                                    // Items are read one after another from the same parcel,
                                    // exactly listSize times, before the boolean flags are read.
                                    tempList.add(creator.createFromParcel(parcel))
                                }
                                tempList
                            }

                        val haveBonuses = readInt() != 0
                        val haveCoupon = readInt() != 0

                        val selectedPvz =
                            if (readInt() == 0) null else parcelableCreator<SelectedPvz>().createFromParcel(this)

                        // The marker int has already been consumed here, so the purchase starts at
                        // the current position.
                        val modelCompletePurchase = if (readInt() == 0)
                            null
                        else
                            ModelTrackCompletePurchase.CREATOR.createFromParcel(this)

                        OrderInfoForCheckout(
                            paymentType,
                            currentDeliveryQuota,
                            currentCartQuota,
                            arrayProps,
                            propsServiceList,
                            haveBonuses,
                            haveCoupon,
                            selectedPvz,
                            modelCompletePurchase,
                        )
                    }

                override fun newArray(size: Int): Array<OrderInfoForCheckout?> =
                    arrayOfNulls(size)

            }
    }
}
