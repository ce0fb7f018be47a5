/*
 * Accepts any BaseContainerFragment subtype through one inject method, despite its parameter name;
 * its Builder needs no input.
 */
package ru.telbevia.app.di.global.components

import ru.telbevia.app.presentation.global.base.BaseContainerFragment

interface TabContainerComponent {
    fun injectBaseContainerFragment(tabContainerFragment: BaseContainerFragment)

    interface Builder {
        fun build(): TabContainerComponent
    }
}
