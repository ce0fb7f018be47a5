/*
 * Delivery methods, each paired with a lowercase string id.
 */
package ru.telbevia.domain.models.presentation

enum class DeliveryType(val id: String) {
    SHOP("shop"), PVZ("pvz"), PEC("pec"), COURIER_PEC("courier_pec"), COURIER_HOFF("courier_hoff")
}
