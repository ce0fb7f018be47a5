/*
 * Builds the name block shown with the product: identifier, name, rating and its text form,
 * feedback count, status text and colour, and tag items.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.mvp.catalog.productdetails.articulOrProductId
import ru.telbevia.app.presentation.mvp.catalog.productdetails.getStatusColor
import ru.telbevia.app.presentation.mvp.catalog.productdetails.getStatusText
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductNameBlockItem
import ru.telbevia.domain.models.domain.Product

/**
 * The identifier, status text and status colour come from helpers in the product details package.
 * The rating is passed both as a value and as its toString text, and null tags become an empty tag
 * list.
 */
fun Product.toNameBlockItem(resourceManager: ResourceManager): ProductNameBlockItem =
    ProductNameBlockItem(
        articulOrId = articulOrProductId(),
        name = name,
        rating = ratingBlock.rating,
        ratingText = ratingBlock.rating.toString(),
        feedbackCount = ratingBlock.feedBackCount,
        statusText = getStatusText(resourceManager),
        statusColor = getStatusColor(),
        productTagItems = tags.orEmpty().toProductTagItems(),
    )
