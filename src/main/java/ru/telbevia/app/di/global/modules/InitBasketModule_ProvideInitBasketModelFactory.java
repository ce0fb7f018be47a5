/*
 * Supplies a BasketGlobalModel solely from the InitBasketModule instance given at construction. It
 * needs no provider inputs, so get() is a direct call to the module's createBasketGlobalModel.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telbevia.domain.models.presentation.BasketGlobalModel;

public final class InitBasketModule_ProvideInitBasketModelFactory implements Factory<BasketGlobalModel> {
  private final InitBasketModule module;

  public InitBasketModule_ProvideInitBasketModelFactory(InitBasketModule module) {
    this.module = module;
  }

  @Override
  public BasketGlobalModel get() {
    // Each call asks the module again; whether the same basket comes back depends only on
    // createBasketGlobalModel.
    return provideInitBasketModel(module);
  }

  public static InitBasketModule_ProvideInitBasketModelFactory create(InitBasketModule module) {
    return new InitBasketModule_ProvideInitBasketModelFactory(module);
  }

  public static BasketGlobalModel provideInitBasketModel(InitBasketModule instance) {
    // A null basket from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createBasketGlobalModel());
  }
}
