/*
 * Two-value kind: QUESTION or ANSWER.
 */
package ru.telbevia.domain.models.presentation

enum class AnswerType {
    QUESTION, ANSWER
}
