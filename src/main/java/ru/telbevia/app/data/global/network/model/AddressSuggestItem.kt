/*
 * Holds the texts of one address suggestion; it is not serializable, and every field is nullable
 * with no default.
 */
package ru.telbevia.app.data.global.network.model

data class AddressSuggestItem(
    val displayText: String?,
    val title: String?,
    val subTitle: String?,
)
