/*
 * Maps shop action kinds to string values; STORE uses store_layout.
 */
package ru.telbevia.domain.models.domain

enum class ShopAction(val value: String) {
    CALL("call"),
    ROUTE("route"),
    VEHICLE("vehicle"),
    STORE("store_layout")
}
