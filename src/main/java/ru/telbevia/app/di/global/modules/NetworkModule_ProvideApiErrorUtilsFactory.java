/*
 * Serves ApiErrorUtils from the held NetworkModule. get() delegates to the static
 * provideApiErrorUtils, which calls the module's own method and throws if it returns null.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telbevia.app.data.global.network.ApiErrorUtils;

public final class NetworkModule_ProvideApiErrorUtilsFactory implements Factory<ApiErrorUtils> {
  private final NetworkModule module;

  public NetworkModule_ProvideApiErrorUtilsFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideApiErrorUtilsFactory create(NetworkModule module) {
    return new NetworkModule_ProvideApiErrorUtilsFactory(module);
  }

  public static ApiErrorUtils provideApiErrorUtils(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiErrorUtils());
  }

  @Override
  public ApiErrorUtils get() {
    // Nothing here caches the result; any reuse depends on NetworkModule itself.
    return provideApiErrorUtils(module);
  }
}
