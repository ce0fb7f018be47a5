/*
 * Gives a PromocodesFragment its DeeplinkService and an androidx ViewModelProvider.Factory by
 * direct assignment to its fields. The fragment's view model is then built through that factory
 * rather than from the Provider-based factory alone.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;

public abstract class PromocodesFragment_MembersInjector implements MembersInjector<PromocodesFragment> {
  public static void injectDeeplinkService(PromocodesFragment instance,
      DeeplinkService deeplinkService) {
    instance.deeplinkService = deeplinkService;
  }

  public static void injectViewModelFactory(PromocodesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
