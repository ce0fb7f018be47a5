/*
 * Supplies the kotlinx.serialization Json instance from NetworkModule.provideJson, with no inputs
 * and a null check on the result.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class NetworkModule_ProvideJsonFactory implements Factory<Json> {
  private final NetworkModule module;

  public NetworkModule_ProvideJsonFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideJsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvideJsonFactory(module);
  }

  public static Json provideJson(NetworkModule instance) {
    // A null Json from the module throws NullPointerException here, and nothing is cached between
    // calls.
    return Preconditions.checkNotNullFromProvides(instance.provideJson());
  }

  @Override
  public Json get() {
    return provideJson(module);
  }
}
