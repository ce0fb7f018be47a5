/*
 * Dagger factory that assembles PriceBlockMapper from two collaborators, a PriceMapper and an
 * InstallmentMapper, each taken from its own provider.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceBlockMapper_Factory implements Factory<PriceBlockMapper> {
  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<InstallmentMapper> installmentMapperProvider;

  public PriceBlockMapper_Factory(Provider<PriceMapper> priceMapperProvider,
      Provider<InstallmentMapper> installmentMapperProvider) {
    this.priceMapperProvider = priceMapperProvider;
    this.installmentMapperProvider = installmentMapperProvider;
  }

  @Override
  public PriceBlockMapper get() {
    // Arguments are evaluated left to right, so the price provider is consulted before the
    // installment provider. Both are queried anew on every get(), and the result is always a newly
    // constructed PriceBlockMapper.
    return newInstance(priceMapperProvider.get(), installmentMapperProvider.get());
  }

  public static PriceBlockMapper_Factory create(Provider<PriceMapper> priceMapperProvider,
      Provider<InstallmentMapper> installmentMapperProvider) {
    return new PriceBlockMapper_Factory(priceMapperProvider, installmentMapperProvider);
  }

  public static PriceBlockMapper newInstance(PriceMapper priceMapper,
      InstallmentMapper installmentMapper) {
    return new PriceBlockMapper(priceMapper, installmentMapper);
  }
}
