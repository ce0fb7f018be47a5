/*
 * Moxy presenter binder for AboutAppFragment: it lists one presenter field, supplies the
 * fragment's Dagger-injected presenter instead of constructing one, and writes the presenter Moxy
 * hands back into that field.
 */
package ru.telbevia.app.presentation.ui.profile.aboutapp

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.aboutapp.AboutAppPresenter

class `AboutAppFragment$$PresentersBinder` : moxy.PresenterBinder<AboutAppFragment>() {

    inner class PresenterBinder : PresenterField<AboutAppFragment>("presenter", null, AboutAppPresenter::class.java) {
        override fun providePresenter(fragment: AboutAppFragment): MvpPresenter<*> = fragment.getPresenterInstance()

        override fun bind(fragment: AboutAppFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as AboutAppPresenter
        }
    }

    override fun getPresenterFields() = listOf(PresenterBinder())
}
