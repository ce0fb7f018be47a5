/*
 * Produces CreateAppealInteractor instances for Dagger from six providers: a StepsFactory, the
 * appeal repository, the profile repository, a ProfileGlobal value, schedulers and an
 * AttachmentsManager. StepsFactory and AttachmentsManager have factories of the same shape in this
 * package tree, and this factory receives them only as providers. get resolves all six and passes
 * them to newInstance, which calls the interactor constructor.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository;
import ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create.CreateAppealRepository;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManager;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.domain.models.domain.ProfileGlobal;

public final class CreateAppealInteractor_Factory implements Factory<CreateAppealInteractor> {
  /**
   * Two repository providers are held: repositoryProvider yields the appeal-specific
   * CreateAppealRepository, and profileRepositoryProvider yields the ProfileRepository. Their
   * distinct types keep them from being mixed up.
   */
  private final Provider<StepsFactory> stepsFactoryProvider;

  private final Provider<CreateAppealRepository> repositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ProfileGlobal> globalProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AttachmentsManager> managerProvider;

  public CreateAppealInteractor_Factory(Provider<StepsFactory> stepsFactoryProvider,
      Provider<CreateAppealRepository> repositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider, Provider<ProfileGlobal> globalProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AttachmentsManager> managerProvider) {
    this.stepsFactoryProvider = stepsFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.globalProvider = globalProvider;
    this.schedulersProvider = schedulersProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public CreateAppealInteractor get() {
    // Each call asks every provider once, left to right, and returns a new interactor. The
    // ProfileGlobal is whatever its provider hands out at that moment, not a value captured when
    // the factory was made.
    return newInstance(stepsFactoryProvider.get(), repositoryProvider.get(), profileRepositoryProvider.get(), globalProvider.get(), schedulersProvider.get(), managerProvider.get());
  }

  public static CreateAppealInteractor_Factory create(
      Provider<StepsFactory> stepsFactoryProvider,
      Provider<CreateAppealRepository> repositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileGlobal> globalProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<AttachmentsManager> managerProvider) {
    return new CreateAppealInteractor_Factory(stepsFactoryProvider, repositoryProvider, profileRepositoryProvider, globalProvider, schedulersProvider, managerProvider);
  }

  public static CreateAppealInteractor newInstance(StepsFactory stepsFactory,
      CreateAppealRepository repository, ProfileRepository profileRepository,
      ProfileGlobal global, SchedulersProvider schedulers, AttachmentsManager manager) {
    return new CreateAppealInteractor(stepsFactory, repository, profileRepository, global, schedulers, manager);
  }
}
