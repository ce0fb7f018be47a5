/*
 * Builds DeliveryStatusMapper objects for Dagger, passing each a DeliveryStatusItemMapper drawn
 * from an injected provider at the moment of creation.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryStatusMapper_Factory implements Factory<DeliveryStatusMapper> {
  /**
   * Held as a provider so the item mapper is fetched lazily, once per DeliveryStatusMapper,
   * instead of once for the factory.
   */
  private final Provider<DeliveryStatusItemMapper> deliveryStatusItemMapperProvider;

  public DeliveryStatusMapper_Factory(
      Provider<DeliveryStatusItemMapper> deliveryStatusItemMapperProvider) {
    this.deliveryStatusItemMapperProvider = deliveryStatusItemMapperProvider;
  }

  @Override
  public DeliveryStatusMapper get() {
    // The item mapper is requested here on every call; with DeliveryStatusItemMapper_Factory
    // behind the provider, each DeliveryStatusMapper receives its own new item mapper.
    return newInstance(deliveryStatusItemMapperProvider.get());
  }

  public static DeliveryStatusMapper_Factory create(
      Provider<DeliveryStatusItemMapper> deliveryStatusItemMapperProvider) {
    return new DeliveryStatusMapper_Factory(deliveryStatusItemMapperProvider);
  }

  public static DeliveryStatusMapper newInstance(
      DeliveryStatusItemMapper deliveryStatusItemMapper) {
    return new DeliveryStatusMapper(deliveryStatusItemMapper);
  }
}
