/*
 * Sets the presenter on a payment fragment from outside the class, so Dagger's member injection
 * can fill the field without going through a constructor.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.payments;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment.PaymentPresenter;

public abstract class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  public static void injectPresenter(PaymentFragment instance, PaymentPresenter presenter) {
    instance.presenter = presenter;
  }
}
