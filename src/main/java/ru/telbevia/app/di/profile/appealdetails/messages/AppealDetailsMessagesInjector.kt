/*
 * Declares the two fragment injection targets for the appeal messages screens apart from the
 * component, so a caller can inject either fragment without seeing the builder.
 */
package ru.telbevia.app.di.profile.appealdetails.messages

import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.AppealEditMessagesFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.AppealMessagesFragment

interface AppealDetailsMessagesInjector {

    fun inject(appealMessagesFragment: AppealMessagesFragment)

    fun inject(appealEditMessagesFragment: AppealEditMessagesFragment)

}
