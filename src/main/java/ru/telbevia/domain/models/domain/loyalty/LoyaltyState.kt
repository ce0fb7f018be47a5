/*
 * Lists the loyalty states, each with a lowercase string value, and parcels a state by its
 * constant name rather than that value.
 */
package ru.telbevia.domain.models.domain.loyalty

import android.os.Parcel
import android.os.Parcelable

enum class LoyaltyState(val state: String) : Parcelable {
    NOT_AVAILABLE("not_available"),
    BEST_PRICE("best_price"),
    NO_AUTHORISATION("no_authorization"),
    NO_LOYALTY_CARD("no_loyalty_card"),
    DISCOUNT("discount"),
    NO_BONUS("no_bonus");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant name, such as BEST_PRICE and not best_price, so reading must go
        // through valueOf.
        parcel.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyState> {
        override fun createFromParcel(parcel: Parcel): LoyaltyState {
            val stateString = parcel.readString()
            // A null string fails the !! check, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            return LoyaltyState.valueOf(stateString!!)
        }

        override fun newArray(size: Int): Array<out LoyaltyState?> {
            return arrayOfNulls(size)
        }
    }

}
