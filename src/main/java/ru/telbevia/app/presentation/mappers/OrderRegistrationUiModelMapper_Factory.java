/*
 * Supplies OrderRegistrationUiModelMapper objects to Dagger with no dependencies. create() returns
 * the one factory held in InstanceHolder, and get() builds a fresh mapper through newInstance on
 * every call. This factory can serve as the provider that ChangeOrderUiModelMapper_Factory takes.
 */
package ru.telbevia.app.presentation.mappers;

import dagger.internal.Factory;

public final class OrderRegistrationUiModelMapper_Factory implements Factory<OrderRegistrationUiModelMapper> {
  @Override
  public OrderRegistrationUiModelMapper get() {
    return newInstance();
  }

  public static OrderRegistrationUiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderRegistrationUiModelMapper newInstance() {
    return new OrderRegistrationUiModelMapper();
  }

  private static final class InstanceHolder {
    private static final OrderRegistrationUiModelMapper_Factory INSTANCE = new OrderRegistrationUiModelMapper_Factory();
  }
}
