/*
 * Tells Moxy how to fill the fragment's one presenter field. The list holds a single
 * PresenterField for the "presenter" field. Its providePresenter gets the instance from the
 * fragment's own providePresenter, and bind casts it to SignInByEmailAndCodePresenter and writes
 * it back into target.presenter.
 */
package ru.telbevia.app.presentation.ui.profile.auth.signin

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.telbevia.app.presentation.mvp.profile.auth.signin.SignInByEmailAndCodePresenter

class `SignInByEmailAndCodeFragment$$PresentersBinder` : PresenterBinder<SignInByEmailAndCodeFragment>() {


    override fun getPresenterFields(): MutableList<PresenterField<in SignInByEmailAndCodeFragment>> {
        val presenters = ArrayList<PresenterField<in SignInByEmailAndCodeFragment>>(1)
        val presenter = object : PresenterField<SignInByEmailAndCodeFragment>("presenter", null, SignInByEmailAndCodePresenter::class.java) {
            override fun bind(target: SignInByEmailAndCodeFragment, presenter: MvpPresenter<*>) {
                target.presenter = presenter as SignInByEmailAndCodePresenter
            }

            override fun providePresenter(delegated: SignInByEmailAndCodeFragment): MvpPresenter<*> {
                return delegated.providePresenter()
            }
        }
        presenters.add(presenter)


        return presenters
    }
}
