/*
 * Provides the MessageEditor for the attachment dialog's graph. It passes the two named ids bound
 * by that component's builder to AppealMessagesInteractorFactory.getInteractor.
 */
package ru.telbevia.app.di.profile.appealdetails.messages.create

import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.AppealMessagesInteractorFactory
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageEditor

@Module
interface CreateAttachmentMessageModule {
    companion object {
        /**
         * The factory is called with appealId first and customerId second.
         */
        @Provides
        fun provideMessageEditor(
            @Named("appealId") appealId: String,
            @Named("customerId") customerId: String,
            factory: AppealMessagesInteractorFactory
        ): MessageEditor = factory.getInteractor(appealId, customerId)

    }
}
