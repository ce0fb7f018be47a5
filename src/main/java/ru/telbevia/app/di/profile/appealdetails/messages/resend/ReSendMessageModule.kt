/*
 * Provides the MessageProcessor for the resend graph. It forwards the two named ids bound by
 * ReSendMessageComponent's builder to AppealMessagesInteractorFactory.getInteractor.
 */
package ru.telbevia.app.di.profile.appealdetails.messages.resend

import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.AppealMessagesInteractorFactory
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageProcessor

@Module
interface ReSendMessageModule {
    companion object {
        /**
         * getInteractor's result must be assignable to MessageProcessor. The argument order is
         * appealId, then customerId.
         */
        @Provides
        fun provideMessageProcessor(
            @Named("appealId") appealId: String,
            @Named("customerId") customerId: String,
            factory: AppealMessagesInteractorFactory
        ): MessageProcessor = factory.getInteractor(appealId, customerId)

    }
}
