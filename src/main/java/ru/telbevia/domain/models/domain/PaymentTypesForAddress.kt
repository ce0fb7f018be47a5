/*
 * Defines the fixed set of payment options for an address as singleton subtypes of one sealed,
 * Parcelable type. Each option pairs an identifier string with a string resource for its label and
 * a drawable resource for its icon, so code receiving one option can show it and send its
 * identifier without lookup tables.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.telbevia.domain.R

/**
 * Because the class is sealed, a when over these objects can be exhaustive, so adding an option
 * makes such callers fail to compile until handled.
 */
sealed class PaymentTypesForAddress(val type: String, @StringRes val value: Int, @DrawableRes val icon: Int):
    Parcelable {

    /**
     * The abstract parent gets no generated Parcelable code, so each concrete object needs its own
     * annotation.
     */
    @Parcelize
    object Cash :
        PaymentTypesForAddress(
            type = "onDelivery",
            value = R.string.b,
            icon = R.drawable.b)

    @Parcelize
    object BankCard :
        PaymentTypesForAddress(
            type = "bankCard",
            value = R.string.a,
            icon = R.drawable.a)

    @Parcelize
    object Cashless :
        PaymentTypesForAddress(
            type = "jurPerson",
            value = R.string.c,
            icon = R.drawable.c)

    @Parcelize
    object Credit :
        PaymentTypesForAddress(
            type = "credit",
            value = R.string.d,
            icon = R.drawable.d)

    @Parcelize
    object GooglePay :
        PaymentTypesForAddress(
            type = GOOGLE_PAY,
            value = R.string.e,
            icon = R.drawable.e)

    @Parcelize
    object SamsungPay :
        PaymentTypesForAddress(
            type = SAMSUNG_PAY,
            value = R.string.f,
            icon = R.drawable.f)

    @Parcelize
    object SberPay :
        PaymentTypesForAddress(
            type = SBER_PAY,
            value = R.string.g,
            icon = R.drawable.g)

    /**
     * These constants are private, so outside code reads these three identifiers only through each
     * object's type property.
     */
    companion object {
        private const val GOOGLE_PAY = "google_pay"
        private const val SAMSUNG_PAY = "samsung_pay"
        private const val SBER_PAY = "sber_pay"
    }
}
