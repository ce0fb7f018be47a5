/*
 * Injects both AppealDetailsFragment and AppealDetailsFragmentNew from one graph. The Builder
 * takes a Router and a non-null appeal id string, so whichever fragment is injected sees the same
 * appeal id.
 */
package ru.telbevia.app.di.profile.appealdetails

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.AppealDetailsFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.AppealDetailsFragmentNew

interface AppealDetailsComponent {

    fun injectAppealDetailsNew(fragment: AppealDetailsFragmentNew)

    fun injectAppealDetails(fragment: AppealDetailsFragment)

    interface Builder {
        fun setRouter(router: Router): Builder
        fun setAppealId(appealId: String): Builder
        fun build(): AppealDetailsComponent
    }
}
