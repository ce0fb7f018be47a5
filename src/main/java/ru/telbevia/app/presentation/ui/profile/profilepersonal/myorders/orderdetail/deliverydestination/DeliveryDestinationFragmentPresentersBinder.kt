/*
 * Connects DeliveryDestinationFragment to Moxy's presenter handling. It declares one presenter
 * field named "presenter" with a null tag and the DeliveryDestinationPresenter class. When Moxy
 * needs an instance, providePresenter asks the fragment's createPresenter, which returns the
 * injected presenter. bind then writes the presenter Moxy holds back into that same field.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.deliverydestination

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.deliverydestination.DeliveryDestinationPresenter

open class `DeliveryDestinationFragment$$PresentersBinder` : moxy.PresenterBinder<DeliveryDestinationFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DeliveryDestinationFragment>> {
        return mutableListOf<PresenterField<in DeliveryDestinationFragment>>().apply {
            // The fragment has a single presenter field, so the list holds one binder.
            add(PresenterBinder())
        }
    }

    open inner class PresenterBinder : PresenterField<DeliveryDestinationFragment>(
        "presenter",
        null,
        DeliveryDestinationPresenter::class.java
    ) {

        override fun bind(target: DeliveryDestinationFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with the DeliveryDestinationPresenter
            // class.
            target.presenter = presenter as DeliveryDestinationPresenter
        }

        override fun providePresenter(delegateTarget: DeliveryDestinationFragment): MvpPresenter<*> {
            // Returns the instance injected in the fragment's onCreate.
            return delegateTarget.createPresenter()
        }
    }
}
