/*
 * Pairs a required complaint topic with optional free text.
 */
package ru.telbevia.domain.models.domain

data class Complaint(
    val topic: String,
    val text: String?,
)
