/*
 * Supplies ChangeOrderUiModelMapper objects to Dagger, each wrapping an
 * OrderRegistrationUiModelMapper. The factory stores one provider. get() takes a value from it and
 * passes it to newInstance, which calls the ChangeOrderUiModelMapper constructor.
 */
package ru.telbevia.app.presentation.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeOrderUiModelMapper_Factory implements Factory<ChangeOrderUiModelMapper> {
  /**
   * OrderRegistrationUiModelMapper_Factory.create() yields a Factory of exactly this type, so it
   * can fill this provider.
   */
  private final Provider<OrderRegistrationUiModelMapper> orderRegistrationUiModelMapperProvider;

  public ChangeOrderUiModelMapper_Factory(
      Provider<OrderRegistrationUiModelMapper> orderRegistrationUiModelMapperProvider) {
    this.orderRegistrationUiModelMapperProvider = orderRegistrationUiModelMapperProvider;
  }

  @Override
  public ChangeOrderUiModelMapper get() {
    return newInstance(orderRegistrationUiModelMapperProvider.get());
  }

  public static ChangeOrderUiModelMapper_Factory create(
      Provider<OrderRegistrationUiModelMapper> orderRegistrationUiModelMapperProvider) {
    return new ChangeOrderUiModelMapper_Factory(orderRegistrationUiModelMapperProvider);
  }

  public static ChangeOrderUiModelMapper newInstance(
      OrderRegistrationUiModelMapper orderRegistrationUiModelMapper) {
    return new ChangeOrderUiModelMapper(orderRegistrationUiModelMapper);
  }
}
