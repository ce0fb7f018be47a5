/*
 * Entry of FilterModelType.values, a Long id with nullable name, colour and icon.
 */
package ru.telbevia.app.data.global.network.model

interface FilterModelTypeValue {
    val id: Long
    val name: String?
    val hexColor: String?
    val icon: String?
}
