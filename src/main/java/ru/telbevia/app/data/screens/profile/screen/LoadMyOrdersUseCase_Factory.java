/*
 * Creates LoadMyOrdersUseCase objects by pairing an OrdersRepository with the ProfileGlobal. Both
 * are pulled from providers only when get() runs. The factory itself only stores the providers, so
 * building it cannot fail on an unresolved dependency.
 */
package ru.telbevia.app.data.screens.profile.screen;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.profile.profilepersonal.orders.OrdersRepository;
import ru.telbevia.domain.models.domain.ProfileGlobal;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadMyOrdersUseCase_Factory implements Factory<LoadMyOrdersUseCase> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  private final Provider<ProfileGlobal> profileGlobalProvider;

  public LoadMyOrdersUseCase_Factory(Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<ProfileGlobal> profileGlobalProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.profileGlobalProvider = profileGlobalProvider;
  }

  @Override
  public LoadMyOrdersUseCase get() {
    // Each call asks both providers again, so the use case receives whatever repository and
    // profile instances the providers return at that moment.
    return newInstance(ordersRepositoryProvider.get(), profileGlobalProvider.get());
  }

  public static LoadMyOrdersUseCase_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<ProfileGlobal> profileGlobalProvider) {
    return new LoadMyOrdersUseCase_Factory(ordersRepositoryProvider, profileGlobalProvider);
  }

  public static LoadMyOrdersUseCase newInstance(OrdersRepository ordersRepository,
      ProfileGlobal profileGlobal) {
    return new LoadMyOrdersUseCase(ordersRepository, profileGlobal);
  }
}
