/*
 * Supplies Moxy with the one presenter field of ProfileMenuFragment: tagged "presenter", with a
 * null second argument, and typed ProfileMenuPresenter.
 */
package ru.telbevia.app.presentation.ui.profile.profilemenu

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilemenu.ProfileMenuPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `ProfileMenuFragment$$PresentersBinder` : moxy.PresenterBinder<ProfileMenuFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in ProfileMenuFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in ProfileMenuFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<ProfileMenuFragment>("presenter", null,
            ProfileMenuPresenter::class.java) {
        public override fun bind(target: ProfileMenuFragment, presenter: MvpPresenter<*>) {
            // Writes the instance back onto the fragment's lateinit property.
            target.presenter = presenter as ProfileMenuPresenter
        }

        /**
         * Hands back the fragment's Dagger-injected presenter, so injection has to finish before
         * Moxy gets here; the fragment's onCreate injects before calling super.onCreate.
         */
        public override fun providePresenter(target: ProfileMenuFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
