/*
 * Supplies the appeal-messages interfaces from AppealMessagesInteractorFactory. Both providers
 * pass the same named appealId and customerId to getInteractor, so an including component must
 * bind both qualified Strings. They sit in the companion object so Dagger can call them statically
 * on an interface module.
 */
package ru.telbevia.app.di.profile.appealdetails.messages

import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.AppealMessagesInteractorFactory
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageEditor
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageObserver

@Module
interface AppealDetailsMessagesModule {
    companion object {
        /**
         * The result of getInteractor must be assignable to MessageEditor. Without a scope, each
         * injection calls the factory again.
         */
        @Provides
        fun provideMessageEditor(
            @Named("appealId") appealId: String,
            @Named("customerId") customerId: String,
            factory: AppealMessagesInteractorFactory
        ): MessageEditor = factory.getInteractor(appealId, customerId)

        /**
         * Asks the factory with the same two ids as the editor, so the result must also be
         * assignable to MessageObserver.
         */
        @Provides
        fun provideMessageObserver(
            @Named("appealId") appealId: String,
            @Named("customerId") customerId: String,
            factory: AppealMessagesInteractorFactory
        ): MessageObserver = factory.getInteractor(appealId, customerId)

    }
}
