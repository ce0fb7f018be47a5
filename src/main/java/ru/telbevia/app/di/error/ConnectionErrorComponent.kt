/*
 * Declares the connection error fragment's component: Factory.create takes a Router, and inject
 * receives the ConnectionErrorFragment.
 */
package ru.telbevia.app.di.error

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.error.connection_error.ConnectionErrorFragment

interface ConnectionErrorComponent {

    fun inject(fragment: ConnectionErrorFragment)

    interface Factory {
        fun create(
            router: Router,
        ) : ConnectionErrorComponent
    }

}
