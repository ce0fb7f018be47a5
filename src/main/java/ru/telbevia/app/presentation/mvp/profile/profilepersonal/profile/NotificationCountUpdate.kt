/*
 * Reducer that copies a ProfileState with notificationCount set to the given count, leaving the
 * other fields as they were.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi.ProfileState

class NotificationCountUpdate(private val count: Int) : Function1<ProfileState, ProfileState> {
    override fun invoke(old: ProfileState) = old.copy(notificationCount = count)
}
