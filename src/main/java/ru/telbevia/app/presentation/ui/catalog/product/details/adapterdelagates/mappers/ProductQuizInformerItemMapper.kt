/*
 * Maps a product quiz to its informer card, turning name and description into title and subtitle
 * and keeping the quiz id.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductQuizInformer
import ru.telbevia.domain.models.domain.Product

internal fun Product.Quiz.toQuizInformer() = ProductQuizInformer(
    title = name,
    subtitle = description,
    image = image,
    quizId = id,
)
