/*
 * Sets the five dependencies of MainFlowFragment by plain field assignment, one static method per
 * field, with no shared state and no required order.
 */
package ru.telbevia.app.presentation.ui.core;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public abstract class MainFlowFragment_MembersInjector implements MembersInjector<MainFlowFragment> {
  public static void setDeeplinkService(MainFlowFragment instance,
      DeeplinkService deeplinkService) {
    instance.deeplinkService = deeplinkService;
  }

  /**
   * The parameter is the Factory nested in MainFlowViewModel.MainFlowViewModelFactory, found in
   * this package without an import; the fragment receives this factory object, and no view model
   * is created here.
   */
  public static void setViewModelFactory(MainFlowFragment instance,
      MainFlowViewModel.MainFlowViewModelFactory.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * InAppMessagesHelper has no import, so it is a type from this same package.
   */
  public static void setInAppMessagesHelper(MainFlowFragment instance,
      InAppMessagesHelper inAppMessagesHelper) {
    instance.inAppMessagesHelper = inAppMessagesHelper;
  }

  public static void setPreferenceStorage(MainFlowFragment instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  public static void setScreens(MainFlowFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
