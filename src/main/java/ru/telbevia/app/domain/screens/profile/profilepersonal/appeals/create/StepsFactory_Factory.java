/*
 * Builds StepsFactory objects for Dagger from six providers: the orders and profile repositories,
 * a ProfileGlobal, schedulers, and the concrete claim-item and place-item repositories. A provider
 * backed by this factory can feed the StepsFactory parameter of CreateAppealInteractor_Factory, so
 * these six dependencies must then be available before an appeal interactor can be built. The
 * factory stores its providers, resolves them on get and forwards them to newInstance.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository;
import ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create.SelectClaimStepItemsRepositoryImpl;
import ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create.SelectPlaceItemsRepositoryImpl;
import ru.telbevia.app.data.screens.profile.profilepersonal.orders.OrdersRepository;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.domain.models.domain.ProfileGlobal;

public final class StepsFactory_Factory implements Factory<StepsFactory> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ProfileGlobal> globalProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * The claim and place item providers are typed by their Impl classes rather than an interface,
   * so whatever binds them must supply those exact classes or their subclasses.
   */
  private final Provider<SelectClaimStepItemsRepositoryImpl> claimItemsRepositoryProvider;

  private final Provider<SelectPlaceItemsRepositoryImpl> placeItemsRepositoryProvider;

  public StepsFactory_Factory(Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider, Provider<ProfileGlobal> globalProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SelectClaimStepItemsRepositoryImpl> claimItemsRepositoryProvider,
      Provider<SelectPlaceItemsRepositoryImpl> placeItemsRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.globalProvider = globalProvider;
    this.schedulersProvider = schedulersProvider;
    this.claimItemsRepositoryProvider = claimItemsRepositoryProvider;
    this.placeItemsRepositoryProvider = placeItemsRepositoryProvider;
  }

  @Override
  public StepsFactory get() {
    // Resolves all six providers in field order and builds a new StepsFactory on each call. A
    // provider that throws stops the chain before construction.
    return newInstance(ordersRepositoryProvider.get(), profileRepositoryProvider.get(), globalProvider.get(), schedulersProvider.get(), claimItemsRepositoryProvider.get(), placeItemsRepositoryProvider.get());
  }

  public static StepsFactory_Factory create(Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider, Provider<ProfileGlobal> globalProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SelectClaimStepItemsRepositoryImpl> claimItemsRepositoryProvider,
      Provider<SelectPlaceItemsRepositoryImpl> placeItemsRepositoryProvider) {
    return new StepsFactory_Factory(ordersRepositoryProvider, profileRepositoryProvider, globalProvider, schedulersProvider, claimItemsRepositoryProvider, placeItemsRepositoryProvider);
  }

  /**
   * Takes objects that are already resolved, so callers can build a StepsFactory without any
   * Provider wrappers. The argument order matches the constructor and the fields above.
   */
  public static StepsFactory newInstance(OrdersRepository ordersRepository,
      ProfileRepository profileRepository, ProfileGlobal global, SchedulersProvider schedulers,
      SelectClaimStepItemsRepositoryImpl claimItemsRepository,
      SelectPlaceItemsRepositoryImpl placeItemsRepository) {
    return new StepsFactory(ordersRepository, profileRepository, global, schedulers, claimItemsRepository, placeItemsRepository);
  }
}
