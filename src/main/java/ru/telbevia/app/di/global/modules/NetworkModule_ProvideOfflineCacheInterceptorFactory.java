/*
 * Supplies an OfflineCacheInterceptor by passing an Android Context to
 * NetworkModule.provideOfflineCacheInterceptor. The Context is fetched from its Provider only when
 * get is called, and the interceptor that comes back must be non-null.
 */
package ru.telbevia.app.di.global.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.library.coreimpl.network.interceptors.OfflineCacheInterceptor;

public final class NetworkModule_ProvideOfflineCacheInterceptorFactory implements Factory<OfflineCacheInterceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideOfflineCacheInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkModule_ProvideOfflineCacheInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOfflineCacheInterceptorFactory(module, contextProvider);
  }

  /**
   * The static entry accepts a ready Context, so callers outside the Provider graph get the same
   * null-checked module call.
   */
  public static OfflineCacheInterceptor provideOfflineCacheInterceptor(NetworkModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineCacheInterceptor(context));
  }

  @Override
  public OfflineCacheInterceptor get() {
    // Each get asks the Context provider once and calls the module again; no interceptor is kept
    // between calls.
    return provideOfflineCacheInterceptor(module, contextProvider.get());
  }
}
