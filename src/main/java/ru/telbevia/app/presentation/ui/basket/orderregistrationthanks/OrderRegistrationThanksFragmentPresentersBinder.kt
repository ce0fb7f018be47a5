/*
 * Connects the fragment's presenter field to Moxy at runtime. Moxy gets one field description that
 * is tagged "presenter", has no presenter id, and is typed to OrderRegistrationThanksPresenter.
 * Moxy obtains the instance from the fragment's providePresenter and then writes it back into the
 * fragment's presenter field through bind.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistrationthanks

import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.basket.orderregistrationthanks.OrderRegistrationThanksPresenter
import java.util.ArrayList

class `OrderRegistrationThanksFragment$$PresentersBinder` :
    moxy.PresenterBinder<OrderRegistrationThanksFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in OrderRegistrationThanksFragment>> {
        // The capacity of 1 matches the single presenter field this fragment declares.
        val result = ArrayList<PresenterField<in OrderRegistrationThanksFragment>>(1)
        result.add(PresenterBinder())
        return result
    }

    inner class PresenterBinder :
        moxy.presenter.PresenterField<OrderRegistrationThanksFragment>(
            "presenter",
            null as String?,
            OrderRegistrationThanksPresenter::class.java
        ) {
        override fun bind(
            target: OrderRegistrationThanksFragment,
            presenter: moxy.MvpPresenter<*>
        ) {
            // The cast assumes Moxy passes the instance created for this field's declared class.
            target.presenter = presenter as OrderRegistrationThanksPresenter
        }

        override fun providePresenter(delegateTarget: OrderRegistrationThanksFragment): moxy.MvpPresenter<*> {
            // Delegates creation to the fragment, which returns its Dagger-injected presenter.
            return delegateTarget.providePresenter()
        }
    }
}
