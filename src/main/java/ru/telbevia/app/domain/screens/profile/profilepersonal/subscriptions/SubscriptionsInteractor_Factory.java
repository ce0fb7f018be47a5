/*
 * Builds SubscriptionsInteractor objects for Dagger from a profile repository provider and a
 * subscriptions repository provider. get resolves both, and newInstance passes them, profile
 * first, to the interactor constructor.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.subscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository;
import ru.telbevia.app.data.screens.profile.profilepersonal.subscriptions.SubscriptionsRepository;

public final class SubscriptionsInteractor_Factory implements Factory<SubscriptionsInteractor> {
  /**
   * The ProfileRepository type is also requested by the personal data, profile, appeal and steps
   * factories. Whether they share one instance depends on how that provider is bound.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  public SubscriptionsInteractor_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
  }

  @Override
  public SubscriptionsInteractor get() {
    // Each call resolves both providers again and returns a new SubscriptionsInteractor.
    return newInstance(profileRepositoryProvider.get(), subscriptionsRepositoryProvider.get());
  }

  public static SubscriptionsInteractor_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider) {
    return new SubscriptionsInteractor_Factory(profileRepositoryProvider, subscriptionsRepositoryProvider);
  }

  public static SubscriptionsInteractor newInstance(ProfileRepository profileRepository,
      SubscriptionsRepository subscriptionsRepository) {
    return new SubscriptionsInteractor(profileRepository, subscriptionsRepository);
  }
}
