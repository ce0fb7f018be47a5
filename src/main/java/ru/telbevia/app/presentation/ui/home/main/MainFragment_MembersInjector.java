/*
 * Writes MainFragment's five dependencies (deep link service, view model factory, location helper,
 * Samsung Pay service and screens) into its fields, one static assignment each, in no required
 * order.
 */
package ru.telbevia.app.presentation.ui.home.main;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.ui.home.main.mvvm.MainViewModel;
import ru.telbevia.app.presentation.utills.location.LocationHelper;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;
import ru.telbevia.app.presentation.utills.payservices.samsungpay.SamsungPayService;
import ru.telbevia.navigation_api.Screens;

public abstract class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  public static void setDeeplinkService(MainFragment instance, DeeplinkService deeplinkService) {
    instance.deeplinkService = deeplinkService;
  }

  /**
   * Takes the Factory nested in MainViewModel.MainViewModelFactory; only the factory is stored,
   * and no view model is created by this setter.
   */
  public static void setViewModelFactory(MainFragment instance,
      MainViewModel.MainViewModelFactory.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setLocationHelper(MainFragment instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  /**
   * Stores the SamsungPayService as passed; a null argument is kept without any check.
   */
  public static void setSamsungPayService(MainFragment instance,
      SamsungPayService samsungPayService) {
    instance.samsungPayService = samsungPayService;
  }

  public static void setScreens(MainFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
