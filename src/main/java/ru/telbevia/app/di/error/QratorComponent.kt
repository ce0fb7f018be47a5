/*
 * Declares the component for QratorErrorFragment, created by a Factory from a Router passed to
 * create.
 */
package ru.telbevia.app.di.error

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.error.qrator.QratorErrorFragment

interface QratorComponent {

    fun inject(fragment: QratorErrorFragment)

    interface Factory {
        fun create(
            router: Router,
        ) : QratorComponent
    }

}
