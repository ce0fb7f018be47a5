/*
 * Supplies the LocalCiceroneHolder by calling NavigationModule.createLocalCiceroneHolder on each
 * get, with no other inputs.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telbevia.app.presentation.ui.core.LocalCiceroneHolder;

public final class NavigationModule_ProvideLocalNavigationHolderFactory implements Factory<LocalCiceroneHolder> {
  /**
   * The module is the only state this factory holds, and it is fixed at construction.
   */
  private final NavigationModule module;

  public NavigationModule_ProvideLocalNavigationHolderFactory(NavigationModule module) {
    this.module = module;
  }

  public static NavigationModule_ProvideLocalNavigationHolderFactory create(
      NavigationModule module) {
    return new NavigationModule_ProvideLocalNavigationHolderFactory(module);
  }

  public static LocalCiceroneHolder provideLocalNavigationHolder(NavigationModule instance) {
    // A null from createLocalCiceroneHolder raises NullPointerException here. Nothing is cached,
    // so the module method runs on every get call.
    return Preconditions.checkNotNullFromProvides(instance.createLocalCiceroneHolder());
  }

  @Override
  public LocalCiceroneHolder get() {
    return provideLocalNavigationHolder(module);
  }
}
