/*
 * Injects CreateAttachmentMessageDialogFragment. The builder binds the appeal and customer ids
 * under names that CreateAttachmentMessageModule reads when it asks the factory for a
 * MessageEditor.
 */
package ru.telbevia.app.di.profile.appealdetails.messages.create

import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.create.CreateAttachmentMessageDialogFragment

@Component(modules = [CreateAttachmentMessageModule::class])
interface CreateAttachmentMessageComponent {

    fun inject(fragment: CreateAttachmentMessageDialogFragment)

    @Component.Builder
    interface Builder  {

        // Both ids are Strings, so only the @Named qualifier tells them apart. The names must
        // match the module's parameters exactly.
        fun setAppealId(@BindsInstance @Named("appealId") appealId: String): Builder

        fun setCustomerId(@BindsInstance @Named("customerId") customerId: String): Builder

        fun build(): CreateAttachmentMessageComponent

    }
}
