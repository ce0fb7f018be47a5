/*
 * Converts a quiz from the product network model into Product.Quiz.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.domain.Product

class QuizInformerMapper {
    /**
     * The id goes through orZeroInt; name, image and description go through orEmpty, so these
     * three text fields are never null.
     */
    fun mapQuiz(quizNetModel: ProductNetModel.QuizNetModel): Product.Quiz {
        return Product.Quiz(
            id = quizNetModel.id.orZeroInt(),
            name = quizNetModel.name.orEmpty(),
            image = quizNetModel.image.orEmpty(),
            description = quizNetModel.description.orEmpty(),
        )
    }
}
