/*
 * Registers a single presenter field for OrderPayWithCardFragment with Moxy: it is named
 * "presenter", has a null tag and is typed OrderPayWithCardPresenter. No presenter is created
 * here; the fragment supplies the instance.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.payment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.basket.orderregistration.payment.OrderPayWithCardPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `OrderPayWithCardFragment$$PresentersBinder` : moxy.PresenterBinder<OrderPayWithCardFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in OrderPayWithCardFragment>> {
        val field0 = PresenterBinder()
        // A fresh binder and list are built on each call. The list holds one entry because the
        // fragment declares one presenter.
        return arrayListOf<PresenterField<in OrderPayWithCardFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<OrderPayWithCardFragment>("presenter", null,
            OrderPayWithCardPresenter::class.java) {
        public override fun bind(target: OrderPayWithCardFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OrderPayWithCardPresenter
        }

        public override fun providePresenter(target: OrderPayWithCardFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
