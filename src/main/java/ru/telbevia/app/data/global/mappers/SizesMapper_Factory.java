/*
 * Dagger factory that builds SizesMapper around a SizeMapper obtained from its provider.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SizesMapper_Factory implements Factory<SizesMapper> {
  private final Provider<SizeMapper> sizeMapperProvider;

  public SizesMapper_Factory(Provider<SizeMapper> sizeMapperProvider) {
    this.sizeMapperProvider = sizeMapperProvider;
  }

  @Override
  public SizesMapper get() {
    // A SizeMapper is requested and a new SizesMapper is constructed on every call; the factory
    // keeps no mapper state.
    return newInstance(sizeMapperProvider.get());
  }

  public static SizesMapper_Factory create(Provider<SizeMapper> sizeMapperProvider) {
    return new SizesMapper_Factory(sizeMapperProvider);
  }

  public static SizesMapper newInstance(SizeMapper sizeMapper) {
    return new SizesMapper(sizeMapper);
  }
}
