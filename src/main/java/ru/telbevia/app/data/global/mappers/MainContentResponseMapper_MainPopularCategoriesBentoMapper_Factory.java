/*
 * Provides MainPopularCategoriesBentoMapper, which needs nothing injected. Since the factory
 * carries no fields, one copy kept in InstanceHolder serves every create() caller. The JVM
 * initializes that holder on first access, and each get() still returns a freshly constructed
 * mapper.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import ru.telbevia.app.data.global.mappers.MainContentResponseMapper.MainPopularCategoriesBentoMapper;

public final class MainContentResponseMapper_MainPopularCategoriesBentoMapper_Factory implements Factory<MainPopularCategoriesBentoMapper> {
  @Override
  public MainPopularCategoriesBentoMapper get() {
    return newInstance();
  }

  public static MainContentResponseMapper_MainPopularCategoriesBentoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainPopularCategoriesBentoMapper newInstance() {
    return new MainPopularCategoriesBentoMapper();
  }

  private static final class InstanceHolder {
    static final MainContentResponseMapper_MainPopularCategoriesBentoMapper_Factory INSTANCE = new MainContentResponseMapper_MainPopularCategoriesBentoMapper_Factory();
  }
}
