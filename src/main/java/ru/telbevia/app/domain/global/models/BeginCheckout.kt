/*
 * Holds one mutable flag, false until a holder sets it.
 */
package ru.telbevia.app.domain.global.models

data class BeginCheckout(
    var isBeginning: Boolean = false
)
