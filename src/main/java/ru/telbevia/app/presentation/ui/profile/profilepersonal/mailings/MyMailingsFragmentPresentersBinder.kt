/*
 * Connects MyMailingsFragment to Moxy through one PresenterField, tagged "presenter" and typed to
 * MyMailingsPresenter. getPresenterFields builds a new one-element list on each call.
 * PresenterBinder is an inner class, so each field it creates belongs to the binder instance that
 * made it.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.mailings

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.mailings.MyMailingsPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `MyMailingsFragment$$PresentersBinder` : moxy.PresenterBinder<MyMailingsFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in MyMailingsFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in MyMailingsFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<MyMailingsFragment>("presenter", null,
            MyMailingsPresenter::class.java) {
        public override fun bind(target: MyMailingsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes any presenter that is not a
            // MyMailingsPresenter.
            target.presenter = presenter as MyMailingsPresenter
        }

        public override fun providePresenter(target: MyMailingsFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
