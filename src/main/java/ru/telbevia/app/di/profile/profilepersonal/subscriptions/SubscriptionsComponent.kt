/*
 * Dagger subcomponent that injects SubscriptionsFragment. Its factory binds the Router in one
 * create call, so there is no setter order or separate build step.
 */
package ru.telbevia.app.di.profile.profilepersonal.subscriptions

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions.SubscriptionsFragment

@Subcomponent
interface SubscriptionsComponent {

    fun inject(target: SubscriptionsFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance router: Router): SubscriptionsComponent
    }
}
