/*
 * Forwards each updated profile model to MainPresenter.handleUpdateProfile, so the presenter can
 * serve as a profile-update callback.
 */
package ru.telbevia.app.presentation.mvp.home.main

import ru.telbevia.app.domain.global.models.UpdatedProfileModel

internal class ProfileUpdateHandler(
    private val presenter: MainPresenter
) : ((UpdatedProfileModel) -> Unit) {

    override fun invoke(model: UpdatedProfileModel) {
        presenter.handleUpdateProfile(model)
    }
}
