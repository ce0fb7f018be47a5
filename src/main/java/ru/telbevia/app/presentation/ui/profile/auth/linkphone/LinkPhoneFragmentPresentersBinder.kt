/*
 * Tells Moxy how to fill LinkPhoneFragment's one presenter field: the listed PresenterField asks
 * the fragment for an instance and writes it into the field.
 */
package ru.telbevia.app.presentation.ui.profile.auth.linkphone

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.auth.linkphone.LinkPhonePresenter

class `LinkPhoneFragment$$PresentersBinder` : moxy.PresenterBinder<LinkPhoneFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in LinkPhoneFragment>>(
        PresenterBinder()
    )

    /**
     * Describes the field named presenter, with a null tag and the LinkPhonePresenter type.
     */
    inner class PresenterBinder
        : PresenterField<LinkPhoneFragment>(
            "presenter",
            null,
            LinkPhonePresenter::class.java
        ) {

        override fun bind(
            target: LinkPhoneFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because this field is declared with LinkPhonePresenter's class.
            target.presenter = presenter as LinkPhonePresenter
        }

        override fun providePresenter(delegateTag: LinkPhoneFragment): MvpPresenter<*> {
            // Returns whatever the fragment's presenter field holds at call time.
            return delegateTag.providePresenter()
        }
    }
}
