/*
 * Builds SuitableProductsPopupMapper objects from a PopupGoodMapper and a PopupMapper. The factory
 * holds providers rather than mappers, so each get call asks both providers again and passes their
 * results, popup-good mapper first, to the constructor. newInstance does the same from mappers the
 * caller already has, and create wraps two providers in a new factory.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuitableProductsPopupMapper_Factory implements Factory<SuitableProductsPopupMapper> {
  private final Provider<PopupGoodMapper> popupGoodMapperProvider;

  private final Provider<PopupMapper> popupMapperProvider;

  public SuitableProductsPopupMapper_Factory(Provider<PopupGoodMapper> popupGoodMapperProvider,
      Provider<PopupMapper> popupMapperProvider) {
    this.popupGoodMapperProvider = popupGoodMapperProvider;
    this.popupMapperProvider = popupMapperProvider;
  }

  @Override
  public SuitableProductsPopupMapper get() {
    // Each call yields a new mapper; whether its two dependencies are shared between calls is
    // decided by the providers, not here.
    return newInstance(popupGoodMapperProvider.get(), popupMapperProvider.get());
  }

  public static SuitableProductsPopupMapper_Factory create(
      Provider<PopupGoodMapper> popupGoodMapperProvider, Provider<PopupMapper> popupMapperProvider) {
    return new SuitableProductsPopupMapper_Factory(popupGoodMapperProvider, popupMapperProvider);
  }

  public static SuitableProductsPopupMapper newInstance(PopupGoodMapper popupGoodMapper,
      PopupMapper popupMapper) {
    return new SuitableProductsPopupMapper(popupGoodMapper, popupMapper);
  }
}
