/*
 * Supplies MainPopularCategoriesMapper through Dagger's Factory contract. With no dependencies to
 * hold, the factory is a shared singleton in InstanceHolder returned by each create(). get()
 * delegates to newInstance(), which builds a separate mapper on every call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import ru.telbevia.app.data.global.mappers.MainContentResponseMapper.MainPopularCategoriesMapper;

public final class MainContentResponseMapper_MainPopularCategoriesMapper_Factory implements Factory<MainPopularCategoriesMapper> {
  @Override
  public MainPopularCategoriesMapper get() {
    return newInstance();
  }

  public static MainContentResponseMapper_MainPopularCategoriesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainPopularCategoriesMapper newInstance() {
    return new MainPopularCategoriesMapper();
  }

  private static final class InstanceHolder {
    static final MainContentResponseMapper_MainPopularCategoriesMapper_Factory INSTANCE = new MainContentResponseMapper_MainPopularCategoriesMapper_Factory();
  }
}
