/*
 * Mutable pair of a form response and an optional card number.
 */
package ru.telbevia.domain.models.presentation

import ru.telbevia.domain.models.java.SendFormResponse

data class InitParams(
    var openForm: SendFormResponse,
    var cardNumber: String? = null
)
