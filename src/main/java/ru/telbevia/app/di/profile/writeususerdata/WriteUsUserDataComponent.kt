/*
 * Dagger subcomponent that injects WriteUsUserDataFragment. Its builder binds both a Router and a
 * plain Fragment instance, so dependencies created here may request either one. Both setters must
 * run before build().
 */
package ru.telbevia.app.di.profile.writeususerdata

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.profile.writeus.userdata.WriteUsUserDataFragment

@Subcomponent
interface WriteUsUserDataComponent {

    fun inject(frag: WriteUsUserDataFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun setRouter(router: Router): Builder

        @BindsInstance
        fun setFragment(fragment: Fragment): Builder

        fun build(): WriteUsUserDataComponent
    }
}
