/*
 * Supplies an InitHolder from the InitObjectHolderModule instance passed in at construction. There
 * are no other inputs, so get() just asks that module's createInitHolder.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telbevia.app.domain.global.models.InitHolder;

public final class InitObjectHolderModule_ProvideInitHolderFactory implements Factory<InitHolder> {
  private final InitObjectHolderModule module;

  public InitObjectHolderModule_ProvideInitHolderFactory(InitObjectHolderModule module) {
    this.module = module;
  }

  @Override
  public InitHolder get() {
    // No result is cached; each call reaches the module again.
    return provideInitHolder(module);
  }

  public static InitObjectHolderModule_ProvideInitHolderFactory create(InitObjectHolderModule module) {
    return new InitObjectHolderModule_ProvideInitHolderFactory(module);
  }

  public static InitHolder provideInitHolder(InitObjectHolderModule instance) {
    // A null InitHolder becomes a NullPointerException here, not at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.createInitHolder());
  }
}
