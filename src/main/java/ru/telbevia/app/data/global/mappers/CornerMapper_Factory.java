/*
 * Builds CornerMapper objects for Dagger, each wired to a CornerTypeMapper obtained from an
 * injected provider at creation time.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CornerMapper_Factory implements Factory<CornerMapper> {
  /**
   * Deferring to a provider means no CornerTypeMapper is requested until get is called.
   */
  private final Provider<CornerTypeMapper> cornerTypeMapperProvider;

  public CornerMapper_Factory(Provider<CornerTypeMapper> cornerTypeMapperProvider) {
    this.cornerTypeMapperProvider = cornerTypeMapperProvider;
  }

  @Override
  public CornerMapper get() {
    // The provider is queried on every call, so whether CornerMappers share a CornerTypeMapper
    // depends on what that provider returns.
    return newInstance(cornerTypeMapperProvider.get());
  }

  public static CornerMapper_Factory create(
      Provider<CornerTypeMapper> cornerTypeMapperProvider) {
    return new CornerMapper_Factory(cornerTypeMapperProvider);
  }

  public static CornerMapper newInstance(CornerTypeMapper cornerTypeMapper) {
    return new CornerMapper(cornerTypeMapper);
  }
}
