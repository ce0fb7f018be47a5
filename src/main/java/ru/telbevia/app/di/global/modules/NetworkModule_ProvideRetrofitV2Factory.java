/*
 * Assembles the Retrofit instance from three dependencies. get() draws an OkHttpClient, a Jackson
 * ObjectMapper and a kotlinx Json from their providers and passes them, with the held
 * NetworkModule, to the static provideRetrofitV2. That method lets the module build the Retrofit
 * and throws if the result is null.
 */
package ru.telbevia.app.di.global.modules;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitV2Factory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<Json> jsonProvider;

  public NetworkModule_ProvideRetrofitV2Factory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<Json> jsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.jsonProvider = jsonProvider;
  }

  public static NetworkModule_ProvideRetrofitV2Factory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<Json> jsonProvider) {
    return new NetworkModule_ProvideRetrofitV2Factory(module, okHttpClientProvider, objectMapperProvider, jsonProvider);
  }

  /**
   * The parameter order must match the module method's signature; each type is distinct, so a
   * mismatch fails to compile rather than misbehaving.
   */
  public static Retrofit provideRetrofitV2(NetworkModule instance, OkHttpClient okHttpClient,
      ObjectMapper objectMapper, Json json) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitV2(okHttpClient, objectMapper, json));
  }

  @Override
  public Retrofit get() {
    // Java evaluates the three provider calls left to right, so the client is requested first,
    // then the mapper, then the Json, before the module method runs.
    return provideRetrofitV2(module, okHttpClientProvider.get(), objectMapperProvider.get(), jsonProvider.get());
  }
}
