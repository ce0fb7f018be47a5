/*
 * Tells Moxy about the fragment's single presenter field. It lists one PresenterField named
 * "presenter" with no tag. That field's instance comes from the fragment's providePresenter and is
 * written back into the fragment's presenter property.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor.BonusUserInformationPresenter

class `BonusUserInformationFragment$$PresentersBinder` : moxy.PresenterBinder<BonusUserInformationFragment>() {
    override fun getPresenterFields() = arrayListOf<PresenterField<in BonusUserInformationFragment>>(
        PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<BonusUserInformationFragment>(
        "presenter",
        null,
        BonusUserInformationPresenter::class.java
    ) {
        // The cast relies on Moxy passing back the presenter this field produced.
        override fun bind(target: BonusUserInformationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BonusUserInformationPresenter
        }

        override fun providePresenter(delegateTarget: BonusUserInformationFragment) =
            delegateTarget.providePresenter()
    }
}
