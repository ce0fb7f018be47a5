/*
 * Pairs a list of category items with an optional current sale block, which is null when absent.
 */
package ru.telbevia.app.domain.global.models

data class CategorySection(
    val section: List<CategoryItem>,
    val currentSale: Block?
)
