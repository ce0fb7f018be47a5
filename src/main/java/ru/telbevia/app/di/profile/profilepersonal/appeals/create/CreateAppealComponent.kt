/*
 * Dagger subcomponent for the appeal creation bottom sheet. It is built with two routers: the
 * app-wide Cicerone Router and the AppealsCreateDialogContract.Router that belongs to the creation
 * dialog.
 */
package ru.telbevia.app.di.profile.profilepersonal.appeals.create

import com.github.terrakok.cicerone.Router
import dagger.Subcomponent
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogContract
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.AppealCreateBottomSheetFragment

@Subcomponent(modules = [CreateAppealModule::class])
interface CreateAppealComponent {

    fun inject(appealCreateBottomSheetFragment: AppealCreateBottomSheetFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): CreateAppealComponent

        fun setRouter(router: Router): Builder
        fun setLocalRouter(router: AppealsCreateDialogContract.Router): Builder

    }

}
