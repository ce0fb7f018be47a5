/*
 * Sets a DiscountsCategoryFragment's presenter and deeplinkService fields through two static
 * setters that write separate fields, so they may run in either order.
 */
package ru.telbevia.app.presentation.ui.home.stocks.discountsandpromotions;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.home.stocks.discountsandpromotions.DiscountsCategoryPresenter;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;

public abstract class DiscountsCategoryFragment_MembersInjector implements MembersInjector<DiscountsCategoryFragment> {
  public static void injectPresenter(DiscountsCategoryFragment instance,
      DiscountsCategoryPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * A second call replaces the earlier service, and a null argument is stored as it is.
   */
  public static void injectDeeplinkService(DiscountsCategoryFragment instance,
      DeeplinkService deeplinkService) {
    instance.deeplinkService = deeplinkService;
  }
}
