/*
 * Gives Moxy PaymentFragment's single presenter field, tagged "presenter" and declared for
 * PaymentPresenter. getPresenterFields builds a new one-element list on every call.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.payments

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment.PaymentPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from createPresenter
 * and assigns it to the presenter property.
 */
public class `PaymentFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in PaymentFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in PaymentFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<PaymentFragment>("presenter", null,
            PaymentPresenter::class.java) {
        public override fun bind(target: PaymentFragment, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException if Moxy hands over any other presenter type.
            target.presenter = presenter as PaymentPresenter
        }

        /**
         * Calls the fragment's createPresenter method, so the fragment owns how the instance is
         * made.
         */
        public override fun providePresenter(target: PaymentFragment): MvpPresenter<*> =
                target.createPresenter()
    }
}
