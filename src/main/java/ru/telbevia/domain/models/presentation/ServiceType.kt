/*
 * Four service kinds, each carrying a fixed title string.
 */
package ru.telbevia.domain.models.presentation

enum class ServiceType(
    val title: String,
) {
    FURNITURE_BUY("До покупки мебели"),
    AFTER_FURNITURE_BUY("После покупки мебели"),
    KITCHEN_SET_UP("Планировка кухни"),
    DELIVERY_PICK_UP("Доставка и самовывоз")
}
