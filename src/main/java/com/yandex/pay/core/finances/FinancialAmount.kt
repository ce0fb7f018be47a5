/*
 * Wraps a non-negative BigDecimal money amount and rejects negatives in the property setter that
 * the String and BigDecimal constructors assign through. Equality is numeric, so 1.0 equals 1.00,
 * and hashCode strips trailing zeros to stay consistent with it. The toString decimal text is what
 * goes into parcels and, through FinancialAmountSerializer, into kotlinx serialization. Both read
 * paths parse it back with toFinancialAmount.
 */
package com.yandex.pay.core.finances

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.core.finances.builders.toFinancialAmount
import com.yandex.pay.core.finances.exceptions.AmountException
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 *  You can use this class to work with money amount
 */
@Serializable(with = FinancialAmountSerializer::class)
class FinancialAmount : Parcelable, java.io.Serializable {

    var value: BigDecimal = BigDecimal.ZERO
        /**
         * The check runs after the field is written, but the constructor then throws, so no
         * negative instance is returned.
         */
        private set(value) {
            field = value
            validate()
        }

    /**
     * @param amount String representation of the [BigDecimal] value
     */
    constructor(amount: String) : this() {
        // BigDecimal(String) throws NumberFormatException for non-numeric text before the negative
        // check is reached.
        value = BigDecimal(amount)
    }

    /**
     * @param amount The readable amount.
     */
    constructor(amount: BigDecimal) : this() {
        this.value = amount
    }

    constructor()

    private fun validate() {
        if (value < BigDecimal.ZERO) {
            throw AmountException.NegativeAmount()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = writeAmount(dest, flags)

    /**
     * Zero gets a fixed hash. Other values strip trailing zeros, so 2.50 and 2.5, which are equal
     * under compareTo, hash alike.
     */
    override fun hashCode(): Int = if (value.signum() == 0) 0 else value.stripTrailingZeros().hashCode()

    /**
     * compareTo ignores scale, so 1.0 equals 1.00 here even though BigDecimal.equals would not.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other is FinancialAmount && value.compareTo(other.value) == 0

    override fun toString(): String = value.toString()

    companion object {
        private val zero: FinancialAmount = FinancialAmount(BigDecimal.ZERO)

        @JvmField
        val CREATOR: Parcelable.Creator<FinancialAmount> = Creator()

        fun fromParcel(parcel: Parcel): FinancialAmount {
            // A null string read from the parcel yields zero instead of failing.
            return parcel.readString()?.toFinancialAmount() ?: FinancialAmount(BigDecimal.ZERO)
        }

        // Writes the toString text that fromParcel parses back.
        fun FinancialAmount.writeAmount(parcel: Parcel, flags: Int) {
            parcel.writeString(value.toString())
        }
    }

    class Creator : Parcelable.Creator<FinancialAmount> {
        override fun createFromParcel(parcel: Parcel): FinancialAmount = fromParcel(parcel)
        override fun newArray(size: Int): Array<FinancialAmount?> = arrayOfNulls(size)
    }
}
