/*
 * Pairs a positive and a negative text as one summary.
 */
package ru.telbevia.app.domain.global.models.summary

data class Summary(
    val positive: String,
    val negative: String,
)
