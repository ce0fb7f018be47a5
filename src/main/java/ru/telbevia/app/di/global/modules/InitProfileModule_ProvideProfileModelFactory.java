/*
 * Supplies the global profile from the InitProfileModule instance held by the factory. It has no
 * other dependencies, so get() just calls createProfileGlobal on that module.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telbevia.domain.models.domain.ProfileGlobal;

public final class InitProfileModule_ProvideProfileModelFactory implements Factory<ProfileGlobal> {
  private final InitProfileModule module;

  public InitProfileModule_ProvideProfileModelFactory(InitProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileGlobal get() {
    // The module is consulted on every call, and this class keeps no profile of its own.
    return provideProfileModel(module);
  }

  public static InitProfileModule_ProvideProfileModelFactory create(InitProfileModule module) {
    return new InitProfileModule_ProvideProfileModelFactory(module);
  }

  public static ProfileGlobal provideProfileModel(InitProfileModule instance) {
    // A null profile from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createProfileGlobal());
  }
}
