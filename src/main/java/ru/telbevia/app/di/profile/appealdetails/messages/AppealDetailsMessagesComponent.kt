/*
 * Dagger subcomponent for an appeal's message screens, built from AppealDetailsMessagesModule. It
 * declares no inject methods of its own and gets both from AppealDetailsMessagesInjector.
 */
package ru.telbevia.app.di.profile.appealdetails.messages

import com.github.terrakok.cicerone.Router
import dagger.Subcomponent
import ru.telbevia.app.presentation.utills.errorview.ErrorView

@Subcomponent(modules = [AppealDetailsMessagesModule::class])
interface AppealDetailsMessagesComponent : AppealDetailsMessagesInjector {

    @Subcomponent.Builder
    interface Builder {
        /**
         * Dagger accepts the setter calls in any order, as long as they come before build().
         */
        fun build(): AppealDetailsMessagesComponent
        fun setRouter(router: Router): Builder
        fun setAppealId(appealId: String): Builder
        fun setErrorView(errorView: ErrorView): Builder
        fun setCustomerId(customerId: String): Builder
        fun setReadOnly(readOnly: Boolean): Builder
    }

}
