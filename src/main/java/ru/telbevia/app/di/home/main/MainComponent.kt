/*
 * Injects MainFragment. The factory takes the Cicerone Router as a bound instance, so any binding
 * in this graph can receive that Router directly.
 */
package ru.telbevia.app.di.home.main

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Component
import ru.telbevia.app.presentation.ui.home.main.MainFragment

interface MainComponent {

    fun injectMain(frag: MainFragment)

    @Component.Factory
    interface Factory {
        abstract fun create(@BindsInstance router: Router): MainComponent
    }
}
