/*
 * Builds CategoriesMapper objects for Dagger, giving each one a CategoryItemMapper fetched from an
 * injected provider when the outer mapper is created.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesMapper_Factory implements Factory<CategoriesMapper> {
  /**
   * Kept as a provider, not an instance, so the item mapper is obtained only when a
   * CategoriesMapper is actually built.
   */
  private final Provider<CategoriesMapper.CategoryItemMapper> categoryItemMapperProvider;

  public CategoriesMapper_Factory(
      Provider<CategoriesMapper.CategoryItemMapper> categoryItemMapperProvider) {
    this.categoryItemMapperProvider = categoryItemMapperProvider;
  }

  @Override
  public CategoriesMapper get() {
    // Asks the provider for an item mapper on every call; if that provider is
    // CategoriesMapper_CategoryItemMapper_Factory, each CategoriesMapper gets its own new item
    // mapper.
    return newInstance(categoryItemMapperProvider.get());
  }

  public static CategoriesMapper_Factory create(
      Provider<CategoriesMapper.CategoryItemMapper> categoryItemMapperProvider) {
    return new CategoriesMapper_Factory(categoryItemMapperProvider);
  }

  public static CategoriesMapper newInstance(
      CategoriesMapper.CategoryItemMapper categoryItemMapper) {
    return new CategoriesMapper(categoryItemMapper);
  }
}
