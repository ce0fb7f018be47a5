/*
 * A callback that, when invoked, asks MainActivity's static helper to load the basket for the
 * stored activity.
 */
package ru.telbevia.app.presentation.ui.core

import ru.telbevia.app.domain.global.models.InitHolder

internal class SetupInitAction(
    private val holder: InitHolder,
    private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        MainActivity.loadBasketStatic(activity)
    }
}
