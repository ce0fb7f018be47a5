/*
 * Builds ExtendedStatusMapper objects for Dagger by combining four other mappers: remains,
 * showroom, delivery status and free delivery. Each dependency is held as a provider and resolved
 * only when get runs, so a new ExtendedStatusMapper receives whatever those providers return at
 * that moment.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendedStatusMapper_Factory implements Factory<ExtendedStatusMapper> {
  /**
   * Each of the four provider fields is fetched once per get call, never at construction.
   */
  private final Provider<RemainMapper> remainMapperProvider;

  private final Provider<ShowroomMapper> showroomMapperProvider;

  private final Provider<DeliveryStatusMapper> deliveryStatusMapperProvider;

  private final Provider<FreeDeliveryMapper> freeDeliveryMapperProvider;

  public ExtendedStatusMapper_Factory(Provider<RemainMapper> remainMapperProvider,
      Provider<ShowroomMapper> showroomMapperProvider,
      Provider<DeliveryStatusMapper> deliveryStatusMapperProvider,
      Provider<FreeDeliveryMapper> freeDeliveryMapperProvider) {
    this.remainMapperProvider = remainMapperProvider;
    this.showroomMapperProvider = showroomMapperProvider;
    this.deliveryStatusMapperProvider = deliveryStatusMapperProvider;
    this.freeDeliveryMapperProvider = freeDeliveryMapperProvider;
  }

  @Override
  public ExtendedStatusMapper get() {
    // Java evaluates arguments left to right, so the providers are queried in the order remain,
    // showroom, delivery status, free delivery; that order matches the constructor's parameters.
    return newInstance(remainMapperProvider.get(), showroomMapperProvider.get(), deliveryStatusMapperProvider.get(), freeDeliveryMapperProvider.get());
  }

  public static ExtendedStatusMapper_Factory create(
      Provider<RemainMapper> remainMapperProvider,
      Provider<ShowroomMapper> showroomMapperProvider,
      Provider<DeliveryStatusMapper> deliveryStatusMapperProvider,
      Provider<FreeDeliveryMapper> freeDeliveryMapperProvider) {
    return new ExtendedStatusMapper_Factory(remainMapperProvider, showroomMapperProvider, deliveryStatusMapperProvider, freeDeliveryMapperProvider);
  }

  public static ExtendedStatusMapper newInstance(RemainMapper remainMapper,
      ShowroomMapper showroomMapper, DeliveryStatusMapper deliveryStatusMapper,
      FreeDeliveryMapper freeDeliveryMapper) {
    // Argument order must match ExtendedStatusMapper's constructor; the two delivery-related
    // mappers have distinct types, so a swap would not compile.
    return new ExtendedStatusMapper(remainMapper, showroomMapper, deliveryStatusMapper, freeDeliveryMapper);
  }
}
