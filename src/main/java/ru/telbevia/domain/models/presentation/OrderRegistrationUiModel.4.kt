/*
 * Holds the editable state of an order being placed (address, shop, contacts, cart, delivery,
 * prices, promocodes, user) so it can be parcelled between Android components.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.telbevia.domain.models.data.TagNetModel

/**
 * Parcelize writes every constructor property to the parcel, so the nested types must themselves
 * be parcelable.
 */
@Parcelize
data class OrderRegistrationUiModel(
    var region: String,
    var kladr: String,
    var deliveryAddressId: String,
    var shopId: String,
    var contacts: Contacts?,
    var cart: List<Cart>?,
    var delivery: Delivery?,
    var isEmptyCart: Boolean,
    var prices: Prices?,
    var promocodes: MutableList<Promocode>?,
    var userId: String?
) : Parcelable {

}
