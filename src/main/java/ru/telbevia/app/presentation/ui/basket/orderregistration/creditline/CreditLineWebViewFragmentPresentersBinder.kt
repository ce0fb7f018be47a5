/*
 * Connects the fragment's presenter field to Moxy's presenter creation. getPresenterFields returns
 * one PresenterField named "presenter" whose providePresenter asks the fragment for its injected
 * instance and whose bind writes the resulting presenter back into the fragment's field.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.creditline

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.basket.orderregistration.creditline.CreditLineWebViewPresenter

class `CreditLineWebViewFragment$$PresentersBinder` : moxy.PresenterBinder<CreditLineWebViewFragment>() {
    inner class PresenterBinder : PresenterField<CreditLineWebViewFragment>("presenter", null, CreditLineWebViewPresenter::class.java) {
        override fun bind(target: CreditLineWebViewFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as CreditLineWebViewPresenter
        }

        override fun providePresenter(target: CreditLineWebViewFragment): MvpPresenter<*> = target.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in CreditLineWebViewFragment>> =
        arrayListOf<PresenterField<in CreditLineWebViewFragment>>(PresenterBinder())
}
