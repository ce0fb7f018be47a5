/*
 * Describes to Moxy the one AppealDetailsPresenter property of AppealDetailsFragment.
 * providePresenter delegates to the fragment, and bind writes the instance onto it.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.AppealDetailsPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `AppealDetailsFragment$$PresentersBinder` : moxy.PresenterBinder<AppealDetailsFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in AppealDetailsFragment>> {
        val field0 = PresenterBinder()
        // A single-element list: one descriptor for one presenter property.
        return arrayListOf<PresenterField<in AppealDetailsFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<AppealDetailsFragment>("presenter", null,
            AppealDetailsPresenter::class.java) {
        public override fun bind(target: AppealDetailsFragment, presenter: MvpPresenter<*>) {
            // An instance of another presenter type fails this cast with ClassCastException.
            target.presenter = presenter as AppealDetailsPresenter
        }

        /**
         * The fragment decides how the presenter is built; this only forwards its return value.
         */
        public override fun providePresenter(target: AppealDetailsFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
