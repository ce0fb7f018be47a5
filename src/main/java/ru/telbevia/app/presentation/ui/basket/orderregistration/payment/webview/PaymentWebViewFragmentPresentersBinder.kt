/*
 * Tells Moxy about the presenter field on PaymentWebViewFragment. It lists one PresenterField
 * named "presenter", gets the instance from the fragment's providePresenter and writes it back
 * into the fragment's field on bind.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.payment.webview

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.basket.orderregistration.payment.webview.PaymentWebViewPresenter

public class `PaymentWebViewFragment$$PresentersBinder` :
    moxy.PresenterBinder<PaymentWebViewFragment>() {
  public override
      fun getPresenterFields(): MutableList<PresenterField<in PaymentWebViewFragment>> {
    val presenters = mutableListOf<PresenterField<in PaymentWebViewFragment>>()
    presenters.add(PresenterBinder())
    return presenters
  }

  public class PresenterBinder : PresenterField<PaymentWebViewFragment>("presenter", null,
      PaymentWebViewPresenter::class.java) {
    /**
     * The cast assumes the presenter Moxy hands over was created for this field.
     */
    public override fun bind(target: PaymentWebViewFragment, presenter: MvpPresenter<*>): Unit {
      target.presenter = presenter as PaymentWebViewPresenter
    }

    public override
        fun providePresenter(delegateTarget: PaymentWebViewFragment): MvpPresenter<*> =
        delegateTarget.providePresenter()
  }
}
