/*
 * Holds an id and name for one reason, plus a needInput flag.
 */
package ru.telbevia.app.domain.global.models

data class CancellationReason(
    val id: String,
    val name: String,
    val needInput: Boolean,
)
