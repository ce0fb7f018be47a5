/*
 * Dagger factory that builds PopupGoodMapper around a PriceMapper pulled from its provider.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupGoodMapper_Factory implements Factory<PopupGoodMapper> {
  private final Provider<PriceMapper> priceMapperProvider;

  public PopupGoodMapper_Factory(Provider<PriceMapper> priceMapperProvider) {
    this.priceMapperProvider = priceMapperProvider;
  }

  @Override
  public PopupGoodMapper get() {
    // The provider is queried on each call, so every get() yields a new PopupGoodMapper. Whether
    // the PriceMapper is shared depends on the provider's scope.
    return newInstance(priceMapperProvider.get());
  }

  public static PopupGoodMapper_Factory create(
      Provider<PriceMapper> priceMapperProvider) {
    return new PopupGoodMapper_Factory(priceMapperProvider);
  }

  public static PopupGoodMapper newInstance(PriceMapper priceMapper) {
    return new PopupGoodMapper(priceMapper);
  }
}
