/*
 * Provides OnboardingInteractor objects whose only dependency is the onboarding repository, looked
 * up from its provider inside get() and passed to newInstance, which constructs the interactor.
 */
package ru.telbevia.app.domain.screens.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.onboarding.OnboardingRepository;

public final class OnboardingInteractor_Factory implements Factory<OnboardingInteractor> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  public OnboardingInteractor_Factory(Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  public static OnboardingInteractor_Factory create(
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new OnboardingInteractor_Factory(onboardingRepositoryProvider);
  }

  public static OnboardingInteractor newInstance(OnboardingRepository onboardingRepository) {
    return new OnboardingInteractor(onboardingRepository);
  }

  @Override
  public OnboardingInteractor get() {
    // Returns a new interactor per call, and whether the repository is shared across calls depends
    // on how its provider is bound.
    return newInstance(onboardingRepositoryProvider.get());
  }
}
