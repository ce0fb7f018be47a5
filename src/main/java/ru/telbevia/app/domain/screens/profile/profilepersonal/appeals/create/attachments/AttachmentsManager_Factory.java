/*
 * Supplies AttachmentsManager instances to Dagger, built from a CreateAppealRepository provider
 * and an Analytics provider. get resolves both and hands them to newInstance, which calls the
 * constructor.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create.CreateAppealRepository;

public final class AttachmentsManager_Factory implements Factory<AttachmentsManager> {
  private final Provider<CreateAppealRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public AttachmentsManager_Factory(Provider<CreateAppealRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AttachmentsManager get() {
    // The repository provider is resolved before analytics, and a fresh AttachmentsManager is
    // returned on every call rather than a cached one.
    return newInstance(repositoryProvider.get(), analyticsProvider.get());
  }

  public static AttachmentsManager_Factory create(Provider<CreateAppealRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new AttachmentsManager_Factory(repositoryProvider, analyticsProvider);
  }

  /**
   * This is the same construction without providers, for callers that already hold both objects.
   */
  public static AttachmentsManager newInstance(CreateAppealRepository repository,
      Analytics analytics) {
    return new AttachmentsManager(repository, analytics);
  }
}
