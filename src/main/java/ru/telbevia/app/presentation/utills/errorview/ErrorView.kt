/*
 * Contract for anything that can put an error message on screen.
 */
package ru.telbevia.app.presentation.utills.errorview

interface ErrorView {
    fun showError(message: String)
}
