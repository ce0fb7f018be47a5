/*
 * Flattens product Specifications into a list for the characteristics screen: a localized header
 * and rows for the main block, then a header and rows for each other section.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.adapterdelegates.mappers

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.models.Specifications
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager
import ru.telbevia.app.presentation.ui.catalog.product.common.adapterdelegates.items.HeaderItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.adapterdelegates.items.CharacteristicsItem

fun Specifications.buildCharacteristicItems(
    resourceManager: AndroidResourceManager,
): List<Diffable<*>> {
    val items = mutableListOf<Diffable<*>>()
    val main = main
    // The main block, including its header, is skipped when main is null or empty.
    if (!main.isNullOrEmpty()) {
        items += HeaderItem(resourceManager.getString(R.string.product_details_attributes_header_title) + ":")
        // A missing value becomes an empty string, so the row still shows its title.
        items += main.map {
            CharacteristicsItem(
                title = it.name,
                value = it.value ?: "",
            )
        }
    }
    // Sections with null or empty properties are dropped first, so no header appears without rows.
    val other = other
        ?.filter { it.properties.isNullOrEmpty().not() }
    other?.forEach { section ->
        items += HeaderItem(ensureColonSuffix(section.title))
        items += section.properties.orEmpty().map {
            CharacteristicsItem(
                title = it.name,
                value = it.value ?: "",
            )
        }
    }
    return items
}

/**
 * Adds a colon only when it is missing: Size becomes Size:, while Size: stays unchanged.
 */
private fun ensureColonSuffix(title: String): String {
    return if (title.endsWith(":")) {
        title
    } else {
        "$title:"
    }
}
