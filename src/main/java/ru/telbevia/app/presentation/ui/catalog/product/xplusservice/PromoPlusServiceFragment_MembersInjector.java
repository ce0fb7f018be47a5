/*
 * Hands PromoPlusServiceFragment a Screens object and the factory for its plus-service view model,
 * each through a separate static method that assigns a field directly.
 */
package ru.telbevia.app.presentation.ui.catalog.product.xplusservice;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.ui.catalog.product.xplusservice.viewmodel.PlusServiceViewModel;
import ru.telbevia.navigation_api.Screens;

public abstract class PromoPlusServiceFragment_MembersInjector implements MembersInjector<PromoPlusServiceFragment> {
  public static void injectScreens(PromoPlusServiceFragment instance, Screens screens) {
    instance.screens = screens;
  }

  public static void injectFactory(PromoPlusServiceFragment instance,
      PlusServiceViewModel.PlusServiceViewModelFactory.Factory factory) {
    // This is independent of injectScreens, so the two can be called in either order.
    instance.factory = factory;
  }
}
