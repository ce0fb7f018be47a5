/*
 * Dagger component that injects InspirationFeedFragment. It declares no component dependencies, so
 * every binding the fragment needs must come from the three listed modules or from the Router
 * bound through the factory.
 */
package ru.telbevia.app.di.inspiration

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Component
import ru.telbevia.app.presentation.ui.inspiration.feed.InspirationFeedFragment

@Component(
    modules = [
        InspirationFeedModule::class,
        ErrorHandlerModule::class,
        InspirationModule::class,
    ],
)
interface InspirationComponent {

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance router: Router): InspirationComponent
    }

    fun injectInspirationFeed(fragment: InspirationFeedFragment)
}
