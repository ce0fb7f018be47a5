/*
 * Assembles a CreateAppealRepository from seven collaborators through Dagger's Factory interface.
 * The collaborators are the API service, the orders and messages repositories, schedulers, an
 * InitHolder, preference storage and the ProfileGlobal model. The constructor and create only
 * store the seven providers. get resolves every provider once per call and passes the results
 * positionally to newInstance, which is the single call site of the repository constructor. A new
 * dependency has to be added in the same position in the fields, constructor, create, get and
 * newInstance.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.data.screens.profile.profilepersonal.orders.OrdersRepository;
import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessagesRepository;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class CreateAppealRepository_Factory implements Factory<CreateAppealRepository> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<OrdersRepository> ordersRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<InitHolder> initHolderProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<ProfileGlobal> profileGlobalProvider;

  /**
   * Takes the providers in the same order in which newInstance and the CreateAppealRepository
   * constructor take their resolved values. All seven types differ, so a reordering mistake fails
   * to compile instead of wiring the wrong object.
   */
  public CreateAppealRepository_Factory(Provider<ApiService> serviceProvider,
      Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<InitHolder> initHolderProvider, Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<ProfileGlobal> profileGlobalProvider) {
    this.serviceProvider = serviceProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.initHolderProvider = initHolderProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.profileGlobalProvider = profileGlobalProvider;
  }

  @Override
  public CreateAppealRepository get() {
    // The seven get calls run left to right, from serviceProvider to profileGlobalProvider, before
    // the constructor runs. If any provider throws, no repository is created and the later
    // providers are not queried. A second call to this method resolves all seven again.
    return newInstance(serviceProvider.get(), ordersRepositoryProvider.get(), schedulersProvider.get(), messagesRepositoryProvider.get(), initHolderProvider.get(), preferenceStorageProvider.get(), profileGlobalProvider.get());
  }

  /**
   * Only bundles the providers into a factory. Nothing is resolved here, so calling it does not
   * require any of the seven dependencies to be obtainable yet.
   */
  public static CreateAppealRepository_Factory create(Provider<ApiService> serviceProvider,
      Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<InitHolder> initHolderProvider, Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<ProfileGlobal> profileGlobalProvider) {
    return new CreateAppealRepository_Factory(serviceProvider, ordersRepositoryProvider, schedulersProvider, messagesRepositoryProvider, initHolderProvider, preferenceStorageProvider, profileGlobalProvider);
  }

  /**
   * Builds the repository from values the caller already holds, skipping the providers entirely.
   * This suits direct construction, such as in tests, with hand-made collaborators.
   */
  public static CreateAppealRepository newInstance(ApiService service,
      OrdersRepository ordersRepository, SchedulersProvider schedulersProvider,
      MessagesRepository messagesRepository, InitHolder initHolder,
      PreferenceStorage preferenceStorage, ProfileGlobal profileGlobal) {
    return new CreateAppealRepository(service, ordersRepository, schedulersProvider, messagesRepository, initHolder, preferenceStorage, profileGlobal);
  }
}
