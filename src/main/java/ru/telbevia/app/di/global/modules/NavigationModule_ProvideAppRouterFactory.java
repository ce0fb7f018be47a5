/*
 * Supplies the Router from NavigationModule.createRouter. get takes no other input, so each call
 * goes straight to the module.
 */
package ru.telbevia.app.di.global.modules;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideAppRouterFactory implements Factory<Router> {
  private final NavigationModule module;

  public NavigationModule_ProvideAppRouterFactory(NavigationModule module) {
    this.module = module;
  }

  public static NavigationModule_ProvideAppRouterFactory create(NavigationModule module) {
    return new NavigationModule_ProvideAppRouterFactory(module);
  }

  public static Router provideAppRouter(NavigationModule instance) {
    // A null Router from the module fails here with NullPointerException before it can reach any
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.createRouter());
  }

  @Override
  public Router get() {
    return provideAppRouter(module);
  }
}
