/*
 * Groups four read-only strings: comment, name, email and isAnon.
 */
package ru.telbevia.domain.models.domain

data class AnswerModel(
    val comment: String, val name: String, val email: String, val isAnon: String
)
