/*
 * Describes MyOrdersFragment's presenter field to Moxy, tagged "presenter" and typed to
 * MyOrdersPresenter. Each getPresenterFields call builds a new list with exactly one entry.
 * Creating the instance is left to the fragment's own providePresenter method.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.MyOrdersPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `MyOrdersFragment$$PresentersBinder` : moxy.PresenterBinder<MyOrdersFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in MyOrdersFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in MyOrdersFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<MyOrdersFragment>("presenter", null,
            MyOrdersPresenter::class.java) {
        public override fun bind(target: MyOrdersFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast fails with ClassCastException for any presenter other than
            // MyOrdersPresenter.
            target.presenter = presenter as MyOrdersPresenter
        }

        public override fun providePresenter(target: MyOrdersFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
