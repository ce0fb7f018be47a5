/*
 * Dagger factory that builds OnboardingMapper objects, fetching an AndroidResourceManager from the
 * held provider and passing it to the mapper's constructor.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager;

public final class OnboardingMapper_Factory implements Factory<OnboardingMapper> {
  private final Provider<AndroidResourceManager> managerProvider;

  public OnboardingMapper_Factory(Provider<AndroidResourceManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OnboardingMapper get() {
    // The provider is asked for a manager on every call, so each get() returns a new mapper rather
    // than a cached one.
    return newInstance(managerProvider.get());
  }

  public static OnboardingMapper_Factory create(
      Provider<AndroidResourceManager> managerProvider) {
    return new OnboardingMapper_Factory(managerProvider);
  }

  public static OnboardingMapper newInstance(AndroidResourceManager manager) {
    return new OnboardingMapper(manager);
  }
}
