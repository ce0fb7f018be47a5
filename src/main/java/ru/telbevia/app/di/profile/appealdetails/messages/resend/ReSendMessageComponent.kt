/*
 * Injects MessageDeleteOrReSendFragment. The builder binds the appeal and customer ids under names
 * that ReSendMessageModule uses to obtain a MessageProcessor.
 */
package ru.telbevia.app.di.profile.appealdetails.messages.resend

import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.MessageDeleteOrReSendFragment

@Component(modules = [ReSendMessageModule::class])
interface ReSendMessageComponent {

    fun inject(fragment: MessageDeleteOrReSendFragment)

    @Component.Builder
    interface Builder  {

        // The "appealId" qualifier must match the module's parameter, or Dagger finds no binding
        // for it.
        fun setAppealId(@BindsInstance @Named("appealId") appealId: String): Builder

        fun setCustomerId(@BindsInstance @Named("customerId") customerId: String): Builder

        fun build(): ReSendMessageComponent

    }
}
