/*
 * Exposes one method that takes an existing MainFlowFragment, plus a Builder that needs no input.
 */
package ru.telbevia.app.di.global.components

import ru.telbevia.app.presentation.ui.core.MainFlowFragment

interface MainFlowComponent {
    fun injectMainFlowFragment(mainFlowFragment: MainFlowFragment)

    interface Builder {
        fun build(): MainFlowComponent
    }
}
