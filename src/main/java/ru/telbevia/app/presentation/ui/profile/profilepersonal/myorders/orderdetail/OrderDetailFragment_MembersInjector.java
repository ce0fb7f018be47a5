/*
 * Static helpers that set the presenter, navigation and preference storage fields of an
 * OrderDetailFragment. Every method writes one field of the passed instance and returns nothing,
 * so callers decide the order and which ones to run.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.OrderDetailPresenter;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public abstract class OrderDetailFragment_MembersInjector implements MembersInjector<OrderDetailFragment> {
  public static void injectPresenter(OrderDetailFragment instance, OrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectScreens(OrderDetailFragment instance, Screens screens) {
    instance.screens = screens;
  }

  public static void injectPreferenceStorage(OrderDetailFragment instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
