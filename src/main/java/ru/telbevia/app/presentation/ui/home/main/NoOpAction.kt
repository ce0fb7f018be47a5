/*
 * A stateless zero-argument callback that returns Unit and does nothing.
 */
package ru.telbevia.app.presentation.ui.home.main

private object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
