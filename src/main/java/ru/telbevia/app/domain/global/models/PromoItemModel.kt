/*
 * Holds a promo entry's id, names, description and TagNetModel tag; every field is non-null.
 */
package ru.telbevia.app.domain.global.models

import ru.telbevia.domain.models.data.TagNetModel

data class PromoItemModel(
    val description: String,
    val id: String,
    val name: String,
    val shortName: String,
    val tag: TagNetModel
)
