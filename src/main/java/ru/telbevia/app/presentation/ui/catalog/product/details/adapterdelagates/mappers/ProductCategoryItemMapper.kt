/*
 * Builds the category link item for a product, with empty strings in place of missing data.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCategory
import ru.telbevia.domain.models.domain.Product

/**
 * A null categoryTitle gives an empty name and an empty title argument, and "Sofas" is passed as
 * "sofas". imgUrl is the first image, or "" when images is empty.
 */
fun Product.toCategoryItem(
    resourceManager: ResourceManager,
): ProductCategory =
    ProductCategory(
        categoryId = categoryId.orEmpty(),
        categoryName = categoryTitle.orEmpty(),
        title = resourceManager.getFormattedString(
            R.string.all_products_category_title,
            categoryTitle?.lowercase().orEmpty(),
        ),
        imgUrl = images.firstOrNull().orEmpty(),
    )
