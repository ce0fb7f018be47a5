/*
 * Static setters that put five dependencies into CartFragment fields, one method per field. Each
 * assigns its argument directly with no checks, so the fragment holds whatever was passed,
 * including null, and the methods can run in any order.
 */
package ru.telbevia.app.presentation.cart.ui;

import dagger.MembersInjector;

import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.presentation.cart.mvvm.CartViewModel;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;
import ru.telbevia.app.presentation.utills.payservices.yandexpay.YandexPayService;
import ru.telbevia.localstorage_api.PreferenceStorage;

public abstract class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  public static void injectDeeplinkService(CartFragment instance, DeeplinkService deeplinkService) {
    instance.deeplinkService = deeplinkService;
  }

  /**
   * The method is named for viewModelFactory but writes the field called factory, so renaming
   * either side must keep this mapping.
   */
  public static void injectViewModelFactory(CartFragment instance,
      CartViewModel.CartViewModelFactory.Factory viewModelFactory) {
    instance.factory = viewModelFactory;
  }

  public static void injectInitHolder(CartFragment instance, InitHolder initHolder) {
    instance.initHolder = initHolder;
  }

  public static void injectPreferenceStorage(CartFragment instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  public static void injectYandexPayService(CartFragment instance,
      YandexPayService yandexPayService) {
    instance.yandexPayService = yandexPayService;
  }
}
