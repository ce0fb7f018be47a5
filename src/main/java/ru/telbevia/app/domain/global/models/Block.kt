/*
 * Carries one content block's data: images, optional link targets and filter, ad state and sort
 * order.
 */
package ru.telbevia.app.domain.global.models

import java.util.HashMap

import ru.telbevia.domain.models.domain.SortParams

/**
 * Only imageRedesign, sortBy and sortType may be omitted; sorting defaults to POPULAR, descending.
 */
data class Block(
    val name: String,
    val image: String,
    val imageRedesign: String? = null,
    val type: String,
    val articul: String?,
    val link: String?,
    val category: String?,
    val filter: HashMap<String, String>?,
    val productId: String?,
    val id: String?,
    val sortBy: SortParams = SortParams.POPULAR,
    val sortType: String = "desc",
    val erid: String?,
    val isAdActive: Boolean,
    val activeTo: String?,
    val newImage: String?
)
