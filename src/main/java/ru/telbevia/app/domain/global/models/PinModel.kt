/*
 * Holds the card entries read from JSON under Jackson property names and lets them pass through an
 * Android Parcel. PinModel writes the card count and then each card in turn, and its CREATOR reads
 * the count back and rebuilds that many cards in the same order, so both sides must stay in step.
 */
package ru.telbevia.app.domain.global.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class PinModel(
        @JsonProperty("cards") var cards: List<Cards>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The count goes first so createFromParcel knows how many cards to read, since cards
            // follow one after another with no separators.
            writeInt(cards.size)
            cards.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<PinModel> {
        override fun createFromParcel(parcel: Parcel): PinModel {
            return PinModel(
                    with(parcel) {
                        // List(n) calls the card creator n times in index order, each call
                        // consuming exactly the fields one card wrote; a count of 0 gives an empty
                        // list.
                        List(readInt()) { Cards.CREATOR.createFromParcel(parcel) }
                    }
            )
        }

        override fun newArray(size: Int): Array<PinModel?> = arrayOfNulls(size)
    }

    class Cards(
            @JsonProperty("number") var number: String? = "",
            @JsonProperty("status") var status: String? = "",
            @JsonProperty("active_balance") var activeBalance: Int? = 0,
            @JsonProperty("active_balance_human") var activeBalanceHuman: String? = "",
            @JsonProperty("active_withdrawal_date") var activeWithdrawalDate: String? = "",
            @JsonProperty("active_withdrawal") var activeWithdrawal: Int? = 0,
            @JsonProperty("active_withdrawal_human") var activeWithdrawalHuman: String? = "",
            @JsonProperty("inactive_balance") var inactiveBalance: Int? = 0,
            @JsonProperty("inactive_balance_human") var inactiveBalanceHuman: String? = ""
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(number)
                writeString(status)

                // A nullable Int is written as a flag and then the value: null becomes a single 0,
                // while 5 becomes 1 followed by 5, so the reader must check the flag before
                // reading a value.
                if (activeBalance == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(activeBalance!!)
                }

                writeString(activeBalanceHuman)
                writeString(activeWithdrawalDate)

                if (activeWithdrawal == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(activeWithdrawal!!)
                }

                writeString(activeWithdrawalHuman)

                if (inactiveBalance == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(inactiveBalance!!)
                }

                writeString(inactiveBalanceHuman)
            }
        }

        companion object CREATOR : Parcelable.Creator<Cards> {
            override fun createFromParcel(parcel: Parcel): Cards {
                return with(parcel) {
                    // Arguments are read in exactly the write order, and each flag is read before
                    // its value, so reordering fields on either side shifts every later read.
                    Cards(readString(),
                            readString(),
                            if (readInt() == 0) null else readInt(),
                            readString(),
                            readString(),
                            if (readInt() == 0) null else readInt(),
                            readString(),
                            if (readInt() == 0) null else readInt(),
                            readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<Cards?> = arrayOfNulls(size)
        }
    }
}
