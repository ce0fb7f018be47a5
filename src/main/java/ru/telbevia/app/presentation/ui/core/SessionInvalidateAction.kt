package ru.telbevia.app.presentation.ui.core

import ru.telbevia.app.App
import ru.telbevia.app.presentation.utills.extension.restartApp

object SessionInvalidateAction: () -> Unit {
    override fun invoke() {
        // Every call does only this, on the shared App instance.
        App.instance.restartApp()
    }
}
