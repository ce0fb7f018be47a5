/*
 * Declares the Dagger graph that injects ScannerCardsFragment, with a Router as its only bound
 * instance alongside ScannerCardsModule's providers.
 */
package ru.telbevia.app.di.home.scannercards

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Component
import ru.telbevia.app.presentation.ui.home.scannercards.ui.ScannerCardsFragment

@Component(modules = [ScannerCardsModule::class])
interface ScannerCardsComponent {

    fun inject(fragment: ScannerCardsFragment)

    @Component.Builder
    interface Builder {
        fun setRouter(@BindsInstance router: Router): Builder

        fun build(): ScannerCardsComponent
    }
}
