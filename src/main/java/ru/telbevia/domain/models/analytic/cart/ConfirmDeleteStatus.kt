/*
 * Two outcomes of a delete confirmation: delete or cancel.
 */
package ru.telbevia.domain.models.analytic.cart

enum class ConfirmDeleteStatus {
    DELETE,
    CANCEL
}
