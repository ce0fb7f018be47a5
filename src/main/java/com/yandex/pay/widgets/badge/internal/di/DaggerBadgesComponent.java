/*
 * Wires the badges widget's object graph with Dagger. factory() returns a builder whose create
 * takes a Context and a BadgesConfig, rejects null for either and builds a component that holds
 * them. The constructor fills every provider field once in initialize, and each accessor then
 * calls get on one of those providers, except getConfig, which returns the stored config.
 * Providers wrapped in DoubleCheck or SingleCheck hand back one cached object, so the reporter,
 * dispatchers, OkHttp client and badges API are shared within a component. Unwrapped providers,
 * such as the network environment and host package name, can yield a new value on each request.
 */
package com.yandex.pay.widgets.badge.internal.di;

import android.content.Context;

import coil.ImageLoader;

import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers_Factory;
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig;
import com.yandex.pay.widgets.badge.internal.crashmetrica.BadgesCrashHandlerInitializer_Factory;
import com.yandex.pay.widgets.badge.internal.metrica.BadgesMetricaAggregator;
import com.yandex.pay.widgets.badge.internal.metrica.BadgesMetricaAggregator_Factory;
import com.yandex.pay.widgets.badge.internal.metrica.BadgesMetrica_Factory;
import com.yandex.pay.widgets.badge.internal.metrica.di.MetricaModule_Companion_ProvideHostPackageNameFactory;
import com.yandex.pay.widgets.badge.internal.metrica.di.MetricaModule_Companion_ProvideMetricaReporterFactory;
import com.yandex.pay.widgets.badge.internal.metrica.params.MetricaParams;
import com.yandex.pay.widgets.badge.internal.network.BadgesApi_Factory;
import com.yandex.pay.widgets.badge.internal.network.api.environment.BadgesEnvironmentConverter_Factory;
import com.yandex.pay.widgets.badge.internal.network.di.NetworkModule_Companion_ProvideImageLoaderFactory;
import com.yandex.pay.widgets.badge.internal.network.di.NetworkModule_Companion_ProvideNetworkEnvironmentFactory;
import com.yandex.pay.widgets.badge.internal.network.di.NetworkModule_Companion_ProvideNetworkExecutorFactory;
import com.yandex.pay.widgets.badge.internal.network.di.NetworkModule_Companion_ProvideOkHttpClientFactory;
import com.yandex.pay.widgets.badge.internal.network.di.NetworkModule_Companion_ProvideSerializerFactory;
import com.yandex.pay.widgets.badge.internal.network.requests.badge.BadgeRequestUrlCreator;
import com.yandex.pay.widgets.badge.internal.network.requests.badge.BadgeRequestUrlCreator_Factory;
import com.yandex.pay.widgets.badge.internal.remoteconfig.RemoteConfig_Factory;
import com.yandex.pay.widgets.badge.internal.utils.coil.CacheKeyGenerator;
import com.yandex.pay.widgets.badge.internal.utils.coil.CacheKeyGenerator_Factory;
import com.yandex.pay.widgets.common.personalization.identificators.IdentifiersRepository;
import com.yandex.pay.widgets.common.personalization.identificators.IdentifiersRepositoryImpl_Factory;
import com.yandex.pay.widgets.common.personalization.identificators.providers.GoogleIdentifierProvider_Factory;
import com.yandex.pay.widgets.common.personalization.identificators.providers.MetricIdentifiersProvider_Factory;
import com.yandex.pay.widgets.common.personalization.identificators.providers.OpenIdProvider_Factory;
import com.yandex.pay.widgets.common.personalization.personalizationToken.storage.PersonalizationTokenProvider;
import com.yandex.pay.widgets.common.personalization.personalizationToken.storage.PrefsTokenProviderImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

public abstract class DaggerBadgesComponent {
  /**
   * Each call returns a new builder. Every component it creates has its own graph, so cached
   * objects are not shared between components.
   */
  public static BadgesComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements BadgesComponent.Factory {
    @Override
    public BadgesComponent create(Context context, BadgesConfig badgesConfig) {
      // A null context or config throws NullPointerException here, before any provider is created.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(badgesConfig);
      return new BadgesComponentImpl(context, badgesConfig);
    }
  }

  private static final class BadgesComponentImpl implements BadgesComponent {
    private final BadgesComponentImpl badgesComponentImpl = this;

    private final BadgesConfig badgesConfig;

    private Provider<BadgesConfig> badgesConfigProvider;

    private Provider provideNetworkEnvironmentProvider;

    private Provider<CacheKeyGenerator> cacheKeyGeneratorProvider;

    private Provider prefsTokenProviderImplFactory;

    private Provider<PersonalizationTokenProvider> personalizationTokenProvider;

    private Provider googleIdentifierProviderFactory;

    private Provider googleIdentifierProvider;

    private Provider<Context> contextProvider;

    private Provider metricIdentifiersProviderFactory;

    private Provider metricIdentifiersProvider;

    private Provider openIdProviderFactory;

    private Provider openIdProvider;

    private Provider setOfIdentifierProvider;

    private Provider identifiersRepositoryImplFactory;

    private Provider<IdentifiersRepository> provideIdentifiersRepositoryProvider;

    private Provider<MetricaParams.HostPackageName> provideHostPackageNameProvider;

    private Provider provideMetricaReporterProvider;

    private Provider badgesMetricaProvider;

    private Provider defaultCoroutineDispatchersProvider;

    private Provider provideOkHttpClientProvider;

    private Provider provideNetworkExecutorProvider;

    private Provider badgesApiProvider;

    private Provider remoteConfigProvider;

    private Provider<BadgesMetricaAggregator> badgesMetricaAggregatorProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    private Provider<BadgeRequestUrlCreator> provideBadgeRequestUrlCreatorProvider;

    private Provider badgesCrashHandlerInitializerProvider;

    private BadgesComponentImpl(Context contextParam, BadgesConfig badgesConfigParam) {
      // The config is kept as a plain field as well as being wrapped in a provider, so getConfig
      // can return it without a provider lookup.
      this.badgesConfig = badgesConfigParam;
      initialize(contextParam, badgesConfigParam);
    }

    private void initialize(final Context contextParam, final BadgesConfig badgesConfigParam) {
      // Order matters because each factory captures the provider objects it is given at creation.
      // A field must therefore be assigned before any later line reads it, which is why
      // contextProvider comes first for the image loader, identifier providers and token store.
      this.contextProvider = InstanceFactory.create(contextParam);
      // DoubleCheck creates the image loader lazily on the first get and returns that same
      // instance afterwards. Its locking ensures concurrent first calls still create only one
      // loader.
      this.provideImageLoaderProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideImageLoaderFactory.create(contextProvider));
      this.badgesConfigProvider = InstanceFactory.create(badgesConfigParam);
      // This provider is unscoped, so each get asks the factory again for an environment from the
      // config provider and converter. The URL creator and the badges API may therefore hold
      // separate environment objects.
      this.provideNetworkEnvironmentProvider = NetworkModule_Companion_ProvideNetworkEnvironmentFactory.create(badgesConfigProvider, BadgesEnvironmentConverter_Factory.create());
      this.provideBadgeRequestUrlCreatorProvider = DoubleCheck.provider(BadgeRequestUrlCreator_Factory.create(provideNetworkEnvironmentProvider, NetworkModule_Companion_ProvideSerializerFactory.create()));
      this.cacheKeyGeneratorProvider = DoubleCheck.provider(CacheKeyGenerator_Factory.create());
      this.provideHostPackageNameProvider = MetricaModule_Companion_ProvideHostPackageNameFactory.create(contextProvider);
      this.provideMetricaReporterProvider = DoubleCheck.provider(MetricaModule_Companion_ProvideMetricaReporterFactory.create(contextProvider));
      // The reporter provider passed here is the cached one from the line above, so BadgesMetrica
      // and the crash handler initializer report through the same reporter.
      this.badgesMetricaProvider = DoubleCheck.provider(BadgesMetrica_Factory.create(badgesConfigProvider, provideHostPackageNameProvider, provideMetricaReporterProvider));
      this.defaultCoroutineDispatchersProvider = DoubleCheck.provider(DefaultCoroutineDispatchers_Factory.create());
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideOkHttpClientFactory.create());
      // The executor wraps the single cached OkHttp client, and the badges API below wraps this
      // executor, so all badge requests in one component go through one client.
      this.provideNetworkExecutorProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideNetworkExecutorFactory.create(provideOkHttpClientProvider, NetworkModule_Companion_ProvideSerializerFactory.create()));
      this.badgesApiProvider = DoubleCheck.provider(BadgesApi_Factory.create(badgesConfigProvider, provideNetworkEnvironmentProvider, provideNetworkExecutorProvider, NetworkModule_Companion_ProvideSerializerFactory.create()));
      // Remote config reads the dispatchers, metrica and API providers, so those fields must
      // already be assigned. The aggregator on the next line then reuses this cached remote
      // config.
      this.remoteConfigProvider = DoubleCheck.provider(RemoteConfig_Factory.create(defaultCoroutineDispatchersProvider, badgesMetricaProvider, badgesApiProvider));
      this.badgesMetricaAggregatorProvider = DoubleCheck.provider(BadgesMetricaAggregator_Factory.create(badgesMetricaProvider, remoteConfigProvider));
      this.googleIdentifierProviderFactory = GoogleIdentifierProvider_Factory.create(contextProvider);
      // SingleCheck caches the first instance it creates, like DoubleCheck, but without locking.
      // Two threads calling get at the same moment may each build one.
      this.googleIdentifierProvider = SingleCheck.provider(googleIdentifierProviderFactory);
      this.metricIdentifiersProviderFactory = MetricIdentifiersProvider_Factory.create(contextProvider);
      this.metricIdentifiersProvider = SingleCheck.provider(metricIdentifiersProviderFactory);
      this.openIdProviderFactory = OpenIdProvider_Factory.create(contextProvider);
      this.openIdProvider = SingleCheck.provider(openIdProviderFactory);
      // The builder is sized for three single providers and zero collection providers. Each get of
      // this set provider collects the current values of the google, metric and openId providers
      // into a set.
      this.setOfIdentifierProvider = SetFactory.builder(3, 0).addProvider(googleIdentifierProvider).addProvider(metricIdentifiersProvider).addProvider(openIdProvider).build();
      this.identifiersRepositoryImplFactory = IdentifiersRepositoryImpl_Factory.create(setOfIdentifierProvider, defaultCoroutineDispatchersProvider);
      // The repository is cached with SingleCheck, so the identifier set is normally assembled
      // only when the repository is first created.
      this.provideIdentifiersRepositoryProvider = SingleCheck.provider(identifiersRepositoryImplFactory);
      this.prefsTokenProviderImplFactory = PrefsTokenProviderImpl_Factory.create(contextProvider, defaultCoroutineDispatchersProvider);
      // The token store shares the same Context and cached dispatchers as the identifiers
      // repository.
      this.personalizationTokenProvider = SingleCheck.provider(prefsTokenProviderImplFactory);
      this.badgesCrashHandlerInitializerProvider = DoubleCheck.provider(BadgesCrashHandlerInitializer_Factory.create(provideMetricaReporterProvider));
    }

    @Override
    public ImageLoader getImageLoader() {
      // The first call creates the image loader from the stored Context; later calls return the
      // cached loader.
      return provideImageLoaderProvider.get();
    }

    @Override
    public BadgesConfig getConfig() {
      return badgesConfig;
    }

    @Override
    public PersonalizationTokenProvider getPersonalizationTokenProvider() {
      // The first call may create the prefs-backed token provider. After that, SingleCheck returns
      // the same instance, unless concurrent first calls produced more than one.
      return personalizationTokenProvider.get();
    }

    @Override
    public BadgeRequestUrlCreator getBadgeRequestUrlCreator() {
      return provideBadgeRequestUrlCreatorProvider.get();
    }

    @Override
    public IdentifiersRepository getIdentifiersRepository() {
      return provideIdentifiersRepositoryProvider.get();
    }

    @Override
    public BadgesMetricaAggregator getBadgesMetricaAggregator() {
      // The aggregator is built with the cached BadgesMetrica and remote config providers, so any
      // aggregator from this component shares them with the rest of the graph.
      return badgesMetricaAggregatorProvider.get();
    }

    @Override
    public CacheKeyGenerator getCacheKeyGenerator() {
      return cacheKeyGeneratorProvider.get();
    }
  }
}
