/*
 * Serves the Jackson ObjectMapper from the held NetworkModule. get() calls the static
 * provideObjectMapper, which delegates to the module and throws if the module returns null.
 */
package ru.telbevia.app.di.global.modules;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideObjectMapperFactory implements Factory<ObjectMapper> {
  private final NetworkModule module;

  public NetworkModule_ProvideObjectMapperFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideObjectMapperFactory create(NetworkModule module) {
    return new NetworkModule_ProvideObjectMapperFactory(module);
  }

  public static ObjectMapper provideObjectMapper(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideObjectMapper());
  }

  @Override
  public ObjectMapper get() {
    // The mapper is obtained afresh from the module on every get().
    return provideObjectMapper(module);
  }
}
