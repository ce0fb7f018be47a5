/*
 * Connects AuthContainerFragment's presenter field to Moxy. The single PresenterField, named
 * "presenter", gets its instance from the fragment's providePresenter, and bind casts the instance
 * Moxy hands back to AuthPresenter and writes it into that field.
 */
package ru.telbevia.app.presentation.ui.profile.auth

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.telbevia.app.presentation.mvp.profile.auth.AuthPresenter

class `AuthContainerFragment$$PresentersBinder` : moxy.PresenterBinder<AuthContainerFragment>() {

    public override fun getPresenterFields(): List<PresenterField<in AuthContainerFragment>> = mutableListOf(
        PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<AuthContainerFragment>("presenter", null, AuthPresenter::class.java) {

        override fun bind(fragment: AuthContainerFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as AuthPresenter
        }

        override fun providePresenter(fragment: AuthContainerFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
