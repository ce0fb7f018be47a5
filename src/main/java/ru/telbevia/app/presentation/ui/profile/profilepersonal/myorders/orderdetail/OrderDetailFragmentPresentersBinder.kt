/*
 * Tells Moxy that OrderDetailFragment has one presenter field, tagged "presenter", holding an
 * OrderDetailPresenter. getPresenterFields returns a newly built single-entry list each time.
 * providePresenter asks the fragment for the instance rather than constructing one here.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.OrderDetailPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `OrderDetailFragment$$PresentersBinder` : moxy.PresenterBinder<OrderDetailFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in OrderDetailFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in OrderDetailFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<OrderDetailFragment>("presenter", null,
            OrderDetailPresenter::class.java) {
        public override fun bind(target: OrderDetailFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter passed in is not an
            // OrderDetailPresenter.
            target.presenter = presenter as OrderDetailPresenter
        }

        public override fun providePresenter(target: OrderDetailFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
