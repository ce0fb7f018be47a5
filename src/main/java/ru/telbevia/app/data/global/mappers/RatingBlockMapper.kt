/*
 * Builds a product rating block from nullable rating and review count.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.presentation.utills.extension.orZeroFloat
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.domain.Product

class RatingBlockMapper {

    /**
     * Both values pass through zero-defaulting helpers, orZeroFloat and orZeroInt.
     */
    fun mapRatingBlock(rating: Float?, feedBackCount: Int?): Product.RatingBlock {
        return Product.RatingBlock(
            rating = rating.orZeroFloat(),
            feedBackCount = feedBackCount.orZeroInt()
        )
    }

}
