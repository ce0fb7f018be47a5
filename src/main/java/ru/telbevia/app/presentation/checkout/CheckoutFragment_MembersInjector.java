/*
 * Static setters that write the view-model factory creator, the preference storage and the payment
 * service into CheckoutFragment fields. Each one is a plain assignment without checks.
 */
package ru.telbevia.app.presentation.checkout;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.utills.payservices.yandexpay.YandexPayService;
import ru.telbevia.localstorage_api.PreferenceStorage;

public abstract class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  public static void injectFactory(CheckoutFragment instance,
      CheckoutViewModel.CheckoutViewModelFactory.Factory factory) {
    instance.factory = factory;
  }

  /**
   * Takes the PreferenceStorage interface and stores it in the field named prefs.
   */
  public static void injectPrefs(CheckoutFragment instance, PreferenceStorage prefs) {
    instance.prefs = prefs;
  }

  public static void injectYandexPayService(CheckoutFragment instance,
      YandexPayService yandexPayService) {
    instance.yandexPayService = yandexPayService;
  }
}
