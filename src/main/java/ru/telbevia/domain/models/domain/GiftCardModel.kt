/*
 * Pairs a gift card's details, such as amount, status, validity dates, reserved flag and number,
 * with a response code and message.
 */
package ru.telbevia.domain.models.domain

data class GiftCardModel(
    val card: Card,
    val code: String,
    val message: String
) {
    data class Card(
        val amount: Int,
        val cardType: Int,
        val status: String,
        val cardValidFromDate: String,
        val cardExpireDate: String,
        val reserved: Boolean,
        val number: String
    )
}
