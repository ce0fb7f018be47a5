/*
 * Offers one static setter that assigns an OrderRegistrationThanksPresenter to the fragment's
 * presenter field, with no provider or null check involved.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistrationthanks;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.basket.orderregistrationthanks.OrderRegistrationThanksPresenter;

public abstract class OrderRegistrationThanksFragment_MembersInjector implements MembersInjector<OrderRegistrationThanksFragment> {
  public static void injectPresenter(OrderRegistrationThanksFragment fragment, OrderRegistrationThanksPresenter presenter) {
    fragment.presenter = presenter;
  }
}
