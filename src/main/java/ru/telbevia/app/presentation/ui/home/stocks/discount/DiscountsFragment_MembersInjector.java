/*
 * Fills in a DiscountsFragment's presenter field. injectMembers takes one DiscountsPresenter from
 * the held provider and passes it to the static injectPresenter, which assigns it directly.
 */
package ru.telbevia.app.presentation.ui.home.stocks.discount;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.home.stocks.discounts.DiscountsPresenter;

public final class DiscountsFragment_MembersInjector implements MembersInjector<DiscountsFragment> {
  private final Provider<DiscountsPresenter> presenterProvider;

  public DiscountsFragment_MembersInjector(Provider<DiscountsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DiscountsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DiscountsFragment instance, DiscountsPresenter presenter) {
    // The value is stored with no null check, and a null instance fails here with a
    // NullPointerException.
    instance.presenter = presenter;
  }
}
