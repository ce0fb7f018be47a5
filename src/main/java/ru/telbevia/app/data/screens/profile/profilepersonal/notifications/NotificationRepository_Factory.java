/*
 * Builds NotificationRepository objects for Dagger from three javax.inject providers: an
 * ApiService, a SchedulersProvider and the ProfileGlobal. The constructor and create only store
 * the providers, and nothing is resolved until get() runs. get() reads each provider once and
 * passes the values to newInstance, which calls the repository constructor.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.domain.models.domain.ProfileGlobal;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ProfileGlobal> profileGlobalProvider;

  public NotificationRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ProfileGlobal> profileGlobalProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.profileGlobalProvider = profileGlobalProvider;
  }

  @Override
  public NotificationRepository get() {
    // Providers are read on every call in the listed order, and newInstance builds a fresh
    // NotificationRepository each time, so this factory shares nothing between calls.
    return newInstance(apiServiceProvider.get(), schedulersProvider.get(), profileGlobalProvider.get());
  }

  public static NotificationRepository_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ProfileGlobal> profileGlobalProvider) {
    return new NotificationRepository_Factory(apiServiceProvider, schedulersProvider, profileGlobalProvider);
  }

  public static NotificationRepository newInstance(ApiService apiService,
      SchedulersProvider schedulersProvider, ProfileGlobal profileGlobal) {
    return new NotificationRepository(apiService, schedulersProvider, profileGlobal);
  }
}
