/*
 * Dagger subcomponent that injects PromocodesFragment. Its factory binds the Router in a single
 * create call, so no separate setter or build step is needed.
 */
package ru.telbevia.app.di.profile.profilepersonal.promocode

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.PromocodesFragment

@Subcomponent
interface PromocodeComponent {

    fun inject(target: PromocodesFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance router: Router): PromocodeComponent
    }
}
