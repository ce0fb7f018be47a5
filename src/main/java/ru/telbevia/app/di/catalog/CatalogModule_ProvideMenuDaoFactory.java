/*
 * Supplies a MenuDao by pulling a MenuDatabase from its provider and handing it to
 * CatalogModule.provideMenuDao. get() repeats both steps on every call and keeps no result of its
 * own.
 */
package ru.telbevia.app.di.catalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.menu.database.MenuDao;
import ru.telbevia.app.data.screens.menu.database.MenuDatabase;

public final class CatalogModule_ProvideMenuDaoFactory implements Factory<MenuDao> {
  private final CatalogModule module;

  private final Provider<MenuDatabase> databaseProvider;

  public CatalogModule_ProvideMenuDaoFactory(CatalogModule module,
      Provider<MenuDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MenuDao get() {
    // The database is resolved on each call, so whether DAOs share one database depends on how the
    // database provider is scoped.
    return provideMenuDao(module, databaseProvider.get());
  }

  public static CatalogModule_ProvideMenuDaoFactory create(CatalogModule module,
      Provider<MenuDatabase> databaseProvider) {
    return new CatalogModule_ProvideMenuDaoFactory(module, databaseProvider);
  }

  public static MenuDao provideMenuDao(CatalogModule instance, MenuDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // error appears here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuDao(database));
  }
}
