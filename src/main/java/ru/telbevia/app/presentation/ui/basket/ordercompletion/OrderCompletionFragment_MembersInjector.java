/*
 * Static helper that writes an OrderCompletionPresenter into the fragment's presenter field. The
 * class is abstract, so callers invoke the static method directly rather than through an instance.
 */
package ru.telbevia.app.presentation.ui.basket.ordercompletion;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.basket.ordercompletion.OrderCompletionPresenter;

public abstract class OrderCompletionFragment_MembersInjector
    implements MembersInjector<OrderCompletionFragment> {
  public static void injectPresenter(OrderCompletionFragment instance,
      OrderCompletionPresenter presenter) {
    instance.presenter = presenter;
  }
}
