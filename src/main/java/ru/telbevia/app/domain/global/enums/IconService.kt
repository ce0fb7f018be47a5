/*
 * Sealed set of service kinds. Each subtype fixes one drawable resource id in icon and can travel
 * in a Parcel or Bundle.
 */
package ru.telbevia.app.domain.global.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.telbevia.app.R

/**
 * Subtypes are plain classes without an equals override, so two instances of one kind compare
 * unequal; match them with is checks. With no constructor properties, nothing is written to the
 * parcel, and the icon comes back from the subtype.
 */
sealed class IconService(val icon: Int) : Parcelable {

    @Parcelize
    class CashAndCarry() : IconService(R.drawable.ic_hoff_center)

    @Parcelize
    class Delivery() : IconService(R.drawable.ui_icv_delivery_new)

    @Parcelize
    class Assembly() : IconService(R.drawable.ui_icv_tools)

    @Parcelize
    class DeliveryByCompany() : IconService(R.drawable.ui_icv_delivery_by_company)

    @Parcelize
    class DeliveryByPVZ() : IconService(R.drawable.ui_icv_delivery_pvz)

    @Parcelize
    class ExpressByTaxi() : IconService(R.drawable.ui_icv_taxi_exspress_delivery)

    @Parcelize
    class SelfDelivery() : IconService(R.drawable.ui_icv_self_delivery)

    @Parcelize
    class SelfFromStore() : IconService(R.drawable.ui_icv_self_store)
}
