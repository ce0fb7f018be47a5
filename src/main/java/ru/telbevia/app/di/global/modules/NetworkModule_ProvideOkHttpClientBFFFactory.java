/*
 * Builds the BFF OkHttpClient by gathering six dependencies and passing them to
 * NetworkModule.provideBffOkHttpClient: offline cache interceptor, logging interceptor, captcha
 * interceptor, LoadProgressTracking, TokenAuthenticator and Cache. The constructor and create only
 * record the module and the six Providers. get resolves each Provider in parameter order, calls
 * the static provideOkHttpClientBff, and returns the client only if it is non-null. The inputs
 * have the same types as in NetworkModule_ProvideOkHttpClientFactory, but the module method called
 * here is provideBffOkHttpClient.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import ru.telbevia.app.library.coreimpl.network.interceptors.CaptchaInterceptor;
import ru.telbevia.app.library.coreimpl.network.interceptors.OfflineCacheInterceptor;
import ru.telbevia.app.library.coreimpl.network.interceptors.TokenAuthenticator;
import ru.telbevia.app.presentation.utills.downloadfileprogress.LoadProgressTracking;

public final class NetworkModule_ProvideOkHttpClientBFFFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * All six Provider fields are read only in get, so none of the interceptors, the authenticator
   * or the cache is created until a client is requested.
   */
  private final Provider<OfflineCacheInterceptor> offlineCacheInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<CaptchaInterceptor> captchaInterceptorProvider;

  private final Provider<LoadProgressTracking> loadProgressTrackingProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * Only assigns fields and calls no Provider, so building this factory has no side effects on the
   * network stack.
   */
  public NetworkModule_ProvideOkHttpClientBFFFactory(NetworkModule module,
      Provider<OfflineCacheInterceptor> offlineCacheInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<CaptchaInterceptor> captchaInterceptorProvider,
      Provider<LoadProgressTracking> loadProgressTrackingProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.offlineCacheInterceptorProvider = offlineCacheInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.captchaInterceptorProvider = captchaInterceptorProvider;
    this.loadProgressTrackingProvider = loadProgressTrackingProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.cacheProvider = cacheProvider;
  }

  public static NetworkModule_ProvideOkHttpClientBFFFactory create(NetworkModule module,
      Provider<OfflineCacheInterceptor> offlineCacheInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<CaptchaInterceptor> captchaInterceptorProvider,
      Provider<LoadProgressTracking> loadProgressTrackingProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider, Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideOkHttpClientBFFFactory(module, offlineCacheInterceptorProvider, httpLoggingInterceptorProvider, captchaInterceptorProvider, loadProgressTrackingProvider, tokenAuthenticatorProvider, cacheProvider);
  }

  /**
   * The static form lets callers supply already built parts. It forwards them unchanged to
   * provideBffOkHttpClient and throws NullPointerException if the module returns null.
   */
  public static OkHttpClient provideOkHttpClientBff(NetworkModule instance,
      OfflineCacheInterceptor offlineCacheInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor, CaptchaInterceptor captchaInterceptor,
      LoadProgressTracking loadProgressTracking, TokenAuthenticator tokenAuthenticator, Cache cache) {
    return Preconditions.checkNotNullFromProvides(instance.provideBffOkHttpClient(offlineCacheInterceptor, httpLoggingInterceptor, captchaInterceptor, loadProgressTracking, tokenAuthenticator, cache));
  }

  @Override
  public OkHttpClient get() {
    // Providers are asked left to right, from the offline cache interceptor through to Cache. An
    // exception from any one of them stops the remaining providers and the module call. No client
    // is cached, so each get calls provideBffOkHttpClient again.
    return provideOkHttpClientBff(module, offlineCacheInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), captchaInterceptorProvider.get(), loadProgressTrackingProvider.get(), tokenAuthenticatorProvider.get(), cacheProvider.get());
  }
}
