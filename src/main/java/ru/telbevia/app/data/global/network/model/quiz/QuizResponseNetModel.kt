/*
 * Declares the kotlinx.serialization models for a quiz payload: one quiz holds lists of questions
 * and results, and each question holds its answers, with entries tied together by numeric id
 * fields.
 */
package ru.telbevia.app.data.global.network.model.quiz

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a key missing from the payload decodes to null
 * instead of failing; the results list is read from the JSON key "result".
 */
@Serializable
data class QuizResponseNetModel(
    val id: Long? = null,
    val name: String? = null,
    val firstQuestionId: Long? = null,
    val defaultResult: String? = null,
    val image: String? = null,
    val description: String? = null,
    val questions: List<QuizQuestionNetModel>? = null,
    @SerialName("result") val results: List<QuizResultNetModel>? = null,
) {

    @Serializable
    data class QuizQuestionNetModel(
        val id: Long? = null,
        val name: String? = null,
        val icon: String? = null,
        val answers: List<QuizAnswerNetModel>? = null,
    ) {

        /**
         * The questionId and nextQuestionId fields are plain Long values, and nothing here checks
         * them against the ids in the questions list.
         */
        @Serializable
        data class QuizAnswerNetModel(
            val id: Long? = null,
            val questionId: Long? = null,
            val name: String? = null,
            val nextQuestionId: Long? = null,
            val icon: String? = null,
            val iconMobile: String? = null,
        )
    }

    @Serializable
    data class QuizResultNetModel(
        val code: String? = null,
        val link: String? = null,
    )
}
