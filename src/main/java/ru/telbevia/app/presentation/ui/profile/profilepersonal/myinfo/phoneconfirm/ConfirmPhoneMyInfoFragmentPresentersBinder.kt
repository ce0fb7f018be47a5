/*
 * Gives Moxy the one presenter field of ConfirmPhoneMyInfoFragment, tagged "presenter" and
 * declared for ConfirmPhoneMyInfoPresenter. Each getPresenterFields call returns a fresh
 * single-element list. The `in` projection lets the list hold fields declared for this fragment
 * type or any supertype.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.phoneconfirm

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmphone.ConfirmPhoneMyInfoPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `ConfirmPhoneMyInfoFragment$$PresentersBinder` : moxy.PresenterBinder<ConfirmPhoneMyInfoFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in ConfirmPhoneMyInfoFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in ConfirmPhoneMyInfoFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<ConfirmPhoneMyInfoFragment>("presenter", null,
            ConfirmPhoneMyInfoPresenter::class.java) {
        public override fun bind(target: ConfirmPhoneMyInfoFragment, presenter: MvpPresenter<*>) {
            // A ClassCastException is thrown here if the instance Moxy supplies is not a
            // ConfirmPhoneMyInfoPresenter.
            target.presenter = presenter as ConfirmPhoneMyInfoPresenter
        }

        public override fun providePresenter(target: ConfirmPhoneMyInfoFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
