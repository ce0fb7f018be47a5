/*
 * Provides NotificationInteractor instances to Dagger from a schedulers provider and a
 * notification repository provider. Both are resolved on every get and forwarded to newInstance.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.profile.profilepersonal.notifications.NotificationRepository;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class NotificationInteractor_Factory implements Factory<NotificationInteractor> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<NotificationRepository> repositoryProvider;

  /**
   * The order here, schedulers then repository, mirrors the NotificationInteractor constructor as
   * called by newInstance. The orders and profile factories in this package take their repository
   * first instead.
   */
  public NotificationInteractor_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<NotificationRepository> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationInteractor get() {
    // A new interactor is built on every call.
    return newInstance(schedulersProvider.get(), repositoryProvider.get());
  }

  public static NotificationInteractor_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<NotificationRepository> repositoryProvider) {
    return new NotificationInteractor_Factory(schedulersProvider, repositoryProvider);
  }

  public static NotificationInteractor newInstance(SchedulersProvider schedulers,
      NotificationRepository repository) {
    return new NotificationInteractor(schedulers, repository);
  }
}
