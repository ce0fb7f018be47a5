/*
 * Connects the fragment's presenter field to the Moxy MVP library. It registers exactly one field,
 * named "presenter" and typed OrderCompletionPresenter. The instance comes from the fragment's
 * createPresenter, and the instance the library binds is written back into that field.
 */
package ru.telbevia.app.presentation.ui.basket.ordercompletion

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.basket.ordercompletion.OrderCompletionPresenter

class `OrderCompletionFragment$$PresentersBinder` : moxy.PresenterBinder<OrderCompletionFragment>() {
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in OrderCompletionFragment>> {
        val list = ArrayList<moxy.presenter.PresenterField<in OrderCompletionFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<OrderCompletionFragment>(
        "presenter",
        null, OrderCompletionPresenter::class.java
    ) {
        override fun bind(
            fragment: OrderCompletionFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds as long as the library binds an instance of the
            // OrderCompletionPresenter class given in this field's constructor.
            fragment.presenter = presenter as OrderCompletionPresenter
        }

        override fun providePresenter(fragment: OrderCompletionFragment): MvpPresenter<*> {
            return fragment.createPresenter()
        }
    }
}
