/*
 * Holds a gift card with a code and a message. Only the nested Card is Parcelable, so the outer
 * model cannot be parcelled as a whole.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class GiftCardUiModel(
    val card: Card,
    val code: String,
    val message: String
) {
    @Parcelize
    data class Card(
        val amount: Int,
        val cardType: Int,
        val status: String,
        val cardValidFromDate: String,
        val cardExpireDate: String,
        val reserved: Boolean,
        val number: String
    ) : Parcelable
}
