/*
 * Builds the main OkHttpClient by handing six dependencies to NetworkModule.provideOkHttpClient:
 * offline cache interceptor, logging interceptor, captcha interceptor, LoadProgressTracking,
 * TokenAuthenticator and Cache. Creation stores the module and six Providers without resolving
 * them. get pulls each value in parameter order, calls the static provideOkHttpClient, and rejects
 * a null client. The parameter list matches NetworkModule_ProvideOkHttpClientBFFFactory, and the
 * only difference is that this factory calls provideOkHttpClient instead of
 * provideBffOkHttpClient.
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

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Each Provider is consulted only when get runs, which defers creating every network component
   * until a client is actually needed.
   */
  private final Provider<OfflineCacheInterceptor> offlineCacheInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<CaptchaInterceptor> captchaInterceptorProvider;

  private final Provider<LoadProgressTracking> loadProgressTrackingProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * Plain field assignment; the factory can be built before any of the six dependencies is
   * available.
   */
  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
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

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<OfflineCacheInterceptor> offlineCacheInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<CaptchaInterceptor> captchaInterceptorProvider,
      Provider<LoadProgressTracking> loadProgressTrackingProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider, Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, offlineCacheInterceptorProvider, httpLoggingInterceptorProvider, captchaInterceptorProvider, loadProgressTrackingProvider, tokenAuthenticatorProvider, cacheProvider);
  }

  /**
   * Callers that already hold the six parts can call this directly. The module result is
   * null-checked and raises NullPointerException if it is null.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      OfflineCacheInterceptor offlineCacheInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor, CaptchaInterceptor captchaInterceptor,
      LoadProgressTracking loadProgressTracking, TokenAuthenticator tokenAuthenticator, Cache cache) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(offlineCacheInterceptor, httpLoggingInterceptor, captchaInterceptor, loadProgressTracking, tokenAuthenticator, cache));
  }

  @Override
  public OkHttpClient get() {
    // Evaluation order is left to right, so the offline cache interceptor is fetched first and
    // Cache last. A throwing provider halts the rest and skips the module. Every get repeats the
    // module call, because the factory holds no client.
    return provideOkHttpClient(module, offlineCacheInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), captchaInterceptorProvider.get(), loadProgressTrackingProvider.get(), tokenAuthenticatorProvider.get(), cacheProvider.get());
  }
}
