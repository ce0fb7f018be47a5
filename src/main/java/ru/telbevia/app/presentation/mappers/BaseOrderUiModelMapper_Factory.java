/*
 * Supplies BaseOrderUiModelMapper objects to Dagger, each built around a ByOneClickUiModelMapper
 * taken from a stored provider. get() fetches that mapper and passes it to newInstance, which
 * calls the constructor.
 */
package ru.telbevia.app.presentation.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseOrderUiModelMapper_Factory implements Factory<BaseOrderUiModelMapper> {
  /**
   * ByOneClickUiModelMapper_Factory.create() in this package is itself a Factory of this type, so
   * it can serve as this provider.
   */
  private final Provider<ByOneClickUiModelMapper> byOneClickUiModelMapperProvider;

  public BaseOrderUiModelMapper_Factory(
      Provider<ByOneClickUiModelMapper> byOneClickUiModelMapperProvider) {
    this.byOneClickUiModelMapperProvider = byOneClickUiModelMapperProvider;
  }

  @Override
  public BaseOrderUiModelMapper get() {
    return newInstance(byOneClickUiModelMapperProvider.get());
  }

  public static BaseOrderUiModelMapper_Factory create(
      Provider<ByOneClickUiModelMapper> byOneClickUiModelMapperProvider) {
    return new BaseOrderUiModelMapper_Factory(byOneClickUiModelMapperProvider);
  }

  public static BaseOrderUiModelMapper newInstance(
      ByOneClickUiModelMapper byOneClickUiModelMapper) {
    return new BaseOrderUiModelMapper(byOneClickUiModelMapper);
  }
}
