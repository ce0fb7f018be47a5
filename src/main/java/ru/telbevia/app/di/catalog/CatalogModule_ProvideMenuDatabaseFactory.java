/*
 * Supplies a MenuDatabase by reading a Context from its provider and passing it to
 * CatalogModule.provideMenuDatabase. This class caches nothing, so each get() reaches the module
 * again.
 */
package ru.telbevia.app.di.catalog;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.menu.database.MenuDatabase;

public final class CatalogModule_ProvideMenuDatabaseFactory implements Factory<MenuDatabase> {
  private final CatalogModule module;

  private final Provider<Context> contextProvider;

  public CatalogModule_ProvideMenuDatabaseFactory(CatalogModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MenuDatabase get() {
    // The Context is fetched only when get() runs, not when the factory is constructed.
    return provideMenuDatabase(module, contextProvider.get());
  }

  public static CatalogModule_ProvideMenuDatabaseFactory create(CatalogModule module,
      Provider<Context> contextProvider) {
    return new CatalogModule_ProvideMenuDatabaseFactory(module, contextProvider);
  }

  public static MenuDatabase provideMenuDatabase(CatalogModule instance, Context context) {
    // A null database from the module becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuDatabase(context));
  }
}
