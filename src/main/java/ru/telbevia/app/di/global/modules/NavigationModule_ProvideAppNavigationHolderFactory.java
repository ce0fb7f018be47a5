/*
 * Supplies a NavigatorHolder by calling the held NavigationModule's createNavigatorHolder on every
 * get. It rejects a null result, and it needs no other dependency.
 */
package ru.telbevia.app.di.global.modules;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideAppNavigationHolderFactory implements Factory<NavigatorHolder> {
  private final NavigationModule module;

  public NavigationModule_ProvideAppNavigationHolderFactory(NavigationModule module) {
    this.module = module;
  }

  public static NavigationModule_ProvideAppNavigationHolderFactory create(NavigationModule module) {
    return new NavigationModule_ProvideAppNavigationHolderFactory(module);
  }

  public static NavigatorHolder provideAppNavigationHolder(NavigationModule instance) {
    // checkNotNullFromProvides throws NullPointerException when createNavigatorHolder returns
    // null, so an injection site never receives null.
    return Preconditions.checkNotNullFromProvides(instance.createNavigatorHolder());
  }

  @Override
  public NavigatorHolder get() {
    return provideAppNavigationHolder(module);
  }
}
