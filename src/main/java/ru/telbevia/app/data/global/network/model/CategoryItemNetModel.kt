/*
 * A category tree node: subsections nests the same type, and each field falls back to null when
 * absent from JSON.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CategoryItemNetModel(
    val id: String? = null,
    val name: String? = null,
    val link: String? = null,
    val menuId: String? = null,
    val image: String? = null,
    val icon: String? = null,
    val subsections: List<CategoryItemNetModel>? = null,
    val hasChild: Boolean? = null,
)
