/*
 * Enumerates selector kinds and makes them Parcelable by storing only the constant's name, so the
 * parcel form depends on names rather than ordinal positions.
 */
package ru.telbevia.domain.models.analytic

import android.os.Parcel
import android.os.Parcelable

enum class SelectorMethods: Parcelable {
    NEW_AUTH,
    AUTH_REG,
    AUTH,
    MY_CARDS,
    BONUSES,
    AUTH_EMAIL,
    MY_ORDERS_DEEPLINK,
    ODER_DETAILS,
    MY_QUESTIONS_DEEPLINK,
    MAIN,
    PROFILE,
    RECENT_DEEPLINK,
    AUTH_DEEPLINK,
    BONUS_DEEPLINK,
    REVIEW_FOR_ORDER_DEEPLINK,
    SEARCH_DEEPLINK,
    CART,
    CHECKOUT_PROMOCODE,
    SUB_SMS_DEEPLINK,
    SUB_EMAIL_DEEPLINK,
    PROFILE_INFO_PARAMS_DEEPLINK,
    APPEAL_DETAILS,
    PRODUCT_DETAILS,
    PHONE,
    SMS,
    MAIL,
    MAIL_AND_PHONE,
    UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Renaming a constant means a parcel holding the old name can no longer be read back.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SelectorMethods> {
        override fun createFromParcel(parcel: Parcel): SelectorMethods {
            // valueOf throws IllegalArgumentException for a name with no matching constant, and !!
            // throws if the string read is null.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SelectorMethods?> {
            return arrayOfNulls(size)
        }
    }
}
