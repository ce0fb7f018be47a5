/*
 * Dagger subcomponent that injects NotificationsListFragment. Its builder takes only the Router,
 * bound as an instance for the fragment's dependencies, and that setter must be called before
 * build().
 */
package ru.telbevia.app.di.profile.profilepersonal.notifications

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.NotificationsListFragment

@Subcomponent
interface NotificationsListComponent {

    fun inject(target: NotificationsListFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun setRouter(router: Router): Builder

        fun build(): NotificationsListComponent
    }
}
