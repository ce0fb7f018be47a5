/*
 * Sets the refreshing state, then loads the profile and hands each emitted value to
 * ProfileLoadCollector.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import kotlinx.coroutines.flow.o

suspend fun loadProfileBody(model: ProfileViewModel) {
    model.updateState(ProfileLoadingUpdate)
    model.profileInteractor
        .loadProfile()
        .o()
        .collect(ProfileLoadCollector(model))
}
