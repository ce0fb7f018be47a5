/*
 * Connects the fragment's presenter field to the presenter framework. It declares one field named
 * presenter of type AppealDetailsPresenter with a null tag. The instance comes from
 * provideAppealsDetailsPresenter, and the bound instance is written back into that field.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.AppealDetailsPresenter

class `AppealDetailsFragmentNew$$PresentersBinder` : moxy.PresenterBinder<AppealDetailsFragmentNew>() {

    inner class PresenterBinder : PresenterField<AppealDetailsFragmentNew>(
        "presenter",
        null,
        AppealDetailsPresenter::class.java
    ) {

        override fun bind(target: AppealDetailsFragmentNew, presenter: MvpPresenter<*>) {
            // An unchecked cast that throws ClassCastException if some other presenter type is
            // passed.
            target.presenter = presenter as AppealDetailsPresenter
        }

        override fun providePresenter(delegated: AppealDetailsFragmentNew): MvpPresenter<*> {
            // This returns the injected field, so injection must already have run.
            return delegated.provideAppealsDetailsPresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<in AppealDetailsFragmentNew>> {
        return mutableListOf(PresenterBinder())
    }
}
