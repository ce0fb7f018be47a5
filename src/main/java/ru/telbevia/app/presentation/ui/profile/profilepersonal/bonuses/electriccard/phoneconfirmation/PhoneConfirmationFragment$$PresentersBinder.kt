/*
 * Lets Moxy attach the fragment's presenter. getPresenterFields reports a single field: its
 * providePresenter asks the fragment for a presenter, and its bind casts the result and stores it
 * in the fragment's presenter property.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.electriccard.phoneconfirmation

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard.phoneconfirmation.PhoneConfirmationPresenter

class `PhoneConfirmationFragment$$PresentersBinder` : moxy.PresenterBinder<PhoneConfirmationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PhoneConfirmationFragment>> {
        val presenterFields: MutableList<PresenterField<in PhoneConfirmationFragment>> =
            ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    /**
     * The field is registered under the tag "presenter" with a null presenter id and the
     * PhoneConfirmationPresenter class.
     */
    inner class PresenterBinder : PresenterField<PhoneConfirmationFragment>(
        "presenter",
        null,
        PhoneConfirmationPresenter::class.java
    ) {
        override fun bind(
            target: PhoneConfirmationFragment,
            presenter: MvpPresenter<*>
        ) {
            // Throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as PhoneConfirmationPresenter
        }

        override fun providePresenter(delegateTag: PhoneConfirmationFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

}
