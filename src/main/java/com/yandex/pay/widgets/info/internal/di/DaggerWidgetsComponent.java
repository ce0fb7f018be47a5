/*
 * Builds the widgets dependency graph from a WidgetsConfig, plus a child graph for dialog view
 * models. create returns a factory whose create null-checks the config and constructs
 * WidgetsComponentImpl, which wires every Provider once in initialize. Providers wrapped in
 * DoubleCheck hand out one shared instance per component, while the use-case getters build a new
 * object on each call from those shared pieces. DialogsComponentImpl reaches the parent's private
 * providers through static accessors, so dialog view model factories share the parent's store
 * config, remote config and metrica instances.
 */
package com.yandex.pay.widgets.info.internal.di;

import com.yandex.pay.core.mvi.components.DefaultStoreConfig_Factory;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers_Factory;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes_Factory;
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig;
import com.yandex.pay.widgets.info.internal.crashmetrica.WidgetsCrashHandlerInitializer;
import com.yandex.pay.widgets.info.internal.crashmetrica.WidgetsCrashHandlerInitializer_Factory;
import com.yandex.pay.widgets.info.internal.di.dialogs.DialogsComponent;
import com.yandex.pay.widgets.info.internal.di.modules.MetricaModule_Companion_ProvideHostPackageNameFactory;
import com.yandex.pay.widgets.info.internal.di.modules.MetricaModule_Companion_ProvideMetricaReporterFactory;
import com.yandex.pay.widgets.info.internal.di.modules.NetworkModule_Companion_ProvideImageLoaderFactory;
import com.yandex.pay.widgets.info.internal.di.modules.NetworkModule_Companion_ProvideNetworkEnvironmentFactory;
import com.yandex.pay.widgets.info.internal.di.modules.NetworkModule_Companion_ProvideNetworkExecutorFactory;
import com.yandex.pay.widgets.info.internal.di.modules.NetworkModule_Companion_ProvideOkHttpClientFactory;
import com.yandex.pay.widgets.info.internal.di.modules.NetworkModule_Companion_ProvideSerializerFactory;
import com.yandex.pay.widgets.info.internal.domain.GetCashbackUseCase;
import com.yandex.pay.widgets.info.internal.domain.GetCashbackUseCase_Factory;
import com.yandex.pay.widgets.info.internal.domain.GetCredLimUseCase;
import com.yandex.pay.widgets.info.internal.domain.GetCredLimUseCase_Factory;
import com.yandex.pay.widgets.info.internal.domain.GetSingleSplitPlanUseCase;
import com.yandex.pay.widgets.info.internal.domain.GetSingleSplitPlanUseCase_Factory;
import com.yandex.pay.widgets.info.internal.domain.GetSplitPlansUseCase;
import com.yandex.pay.widgets.info.internal.domain.GetSplitPlansUseCase_Factory;
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica;
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica_Factory;
import com.yandex.pay.widgets.info.internal.network.WidgetsApi;
import com.yandex.pay.widgets.info.internal.network.WidgetsApi_Factory;
import com.yandex.pay.widgets.info.internal.network.WidgetsEnvironmentConverter_Factory;
import com.yandex.pay.widgets.info.internal.network.requests.GetBadgeUrlBuilder_Factory;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback.CashbackDialogViewModel;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback.CashbackDialogViewModel_Factory;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback.CashbackDialogViewModel_Factory_Impl;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.split.SplitDialogViewModel;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.split.SplitDialogViewModel_Factory;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.split.SplitDialogViewModel_Factory_Impl;
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig;
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DaggerWidgetsComponent {
  public static WidgetsComponent.Factory create() {
    return new Factory();
  }

  private static final class Factory implements WidgetsComponent.Factory {
    @Override
    public WidgetsComponent create(WidgetsConfig config) {
      // Rejects a null config up front, before any provider is wired around it.
      Preconditions.checkNotNull(config);
      return new WidgetsComponentImpl(config);
    }
  }

  private static final class WidgetsComponentImpl implements WidgetsComponent {
    /**
     * Self reference handed to DialogsComponentFactory so child components can reach this
     * component's providers.
     */
    private final WidgetsComponentImpl widgetsComponentImpl = this;

    private final WidgetsConfig config;

    /**
     * Provider that returns the config object passed in; every config-dependent factory below is
     * built on it.
     */
    private Provider config2;

    private Provider environmentProvider;

    private Provider okHttpClientProvider;

    private Provider networkExecutorProvider;

    private Provider widgetsApiProvider;

    private Provider badgeUrlBuilderProvider;

    private Provider imageLoaderProvider;

    private Provider hostPackageNameProvider;

    private Provider metricaReporterProvider;

    private Provider widgetsMetricaProvider;

    private Provider dispatchersProvider;

    private Provider remoteConfigProvider;

    private Provider crashHandlerInitializerProvider;

    private Provider coroutineScopes;

    private Provider coroutineScopesProvider;

    private Provider storeConfigFactory;

    private Provider storeConfigProvider;

    private Provider cashbackUseCaseProvider;

    private Provider splitPlansUseCaseProvider;

    private Provider singleSplitPlanUseCaseProvider;

    private Provider credLimUseCaseProvider;

    private WidgetsComponentImpl(WidgetsConfig config) {

      this.config = config;
      initialize(config);
    }

    /**
     * These static accessors let DialogsComponentImpl read the parent's private providers. They
     * return whatever the fields hold, so they are meaningful only after initialize has run, which
     * the constructor ensures.
     */
    static Provider storeConfigProviderOf(WidgetsComponentImpl instance) {
      return instance.storeConfigProvider;
    }

    static Provider cashbackUseCaseProviderOf(WidgetsComponentImpl instance) {
      return instance.cashbackUseCaseProvider;
    }

    static Provider credLimUseCaseProviderOf(WidgetsComponentImpl instance) {
      return instance.credLimUseCaseProvider;
    }

    static Provider singleSplitPlanUseCaseProviderOf(WidgetsComponentImpl instance) {
      return instance.singleSplitPlanUseCaseProvider;
    }

    static Provider remoteConfigProviderOf(WidgetsComponentImpl instance) {
      return instance.remoteConfigProvider;
    }

    static Provider widgetsMetricaProviderOf(WidgetsComponentImpl instance) {
      return instance.widgetsMetricaProvider;
    }

    /**
     * Order matters: each factory captures the Provider references it is given at creation time,
     * so every line may use only fields assigned on earlier lines; moving one above its
     * dependencies would pass null.
     */
    private void initialize(final WidgetsConfig wConfig) {
      this.config2 = InstanceFactory.create(wConfig);
      // Not wrapped in DoubleCheck, so each get goes back to the underlying factory instead of
      // reusing one result.
      this.environmentProvider = NetworkModule_Companion_ProvideNetworkEnvironmentFactory.create(config2, WidgetsEnvironmentConverter_Factory.create());
      // DoubleCheck memoizes the first result, so one client is shared by every consumer in this
      // component.
      this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideOkHttpClientFactory.create());
      // A new serializer factory is created at each of its three uses here and is not memoized.
      this.networkExecutorProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideNetworkExecutorFactory.create(okHttpClientProvider, NetworkModule_Companion_ProvideSerializerFactory.create()));
      this.widgetsApiProvider = DoubleCheck.provider(WidgetsApi_Factory.create(config2, environmentProvider, networkExecutorProvider, NetworkModule_Companion_ProvideSerializerFactory.create()));
      this.badgeUrlBuilderProvider = DoubleCheck.provider(GetBadgeUrlBuilder_Factory.create(config2, environmentProvider, NetworkModule_Companion_ProvideSerializerFactory.create()));
      this.imageLoaderProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideImageLoaderFactory.create(config2));
      this.hostPackageNameProvider = MetricaModule_Companion_ProvideHostPackageNameFactory.create(config2);
      this.metricaReporterProvider = DoubleCheck.provider(MetricaModule_Companion_ProvideMetricaReporterFactory.create(config2));
      // Metrica shares the single memoized reporter with the crash handler initializer below.
      this.widgetsMetricaProvider = DoubleCheck.provider(WidgetsMetrica_Factory.create(config2, hostPackageNameProvider, metricaReporterProvider));
      this.dispatchersProvider = DoubleCheck.provider(DefaultCoroutineDispatchers_Factory.create());
      // Scoped to the component, so the credit-limit use case and both dialog view models see the
      // same remote config.
      this.remoteConfigProvider = DoubleCheck.provider(RemoteConfig_Factory.create(dispatchersProvider, widgetsApiProvider, widgetsMetricaProvider));
      this.crashHandlerInitializerProvider = DoubleCheck.provider(WidgetsCrashHandlerInitializer_Factory.create(metricaReporterProvider));
      this.coroutineScopes = DefaultCoroutineScopes_Factory.create(dispatchersProvider);
      // Only the memoized wrapper is passed on, so a single scopes object backs the store config.
      this.coroutineScopesProvider = DoubleCheck.provider(coroutineScopes);
      this.storeConfigFactory = DefaultStoreConfig_Factory.create(coroutineScopesProvider, dispatchersProvider);
      this.storeConfigProvider = DoubleCheck.provider(storeConfigFactory);
      // Use-case providers are left unscoped: each get yields a new use case over the shared
      // dispatchers and API.
      this.cashbackUseCaseProvider = GetCashbackUseCase_Factory.create(dispatchersProvider, widgetsApiProvider);
      this.splitPlansUseCaseProvider = GetSplitPlansUseCase_Factory.create(dispatchersProvider, widgetsApiProvider);
      // The cast relies on splitPlansUseCaseProvider being exactly the factory object assigned
      // just above; each single-plan use case built this way gets its own new split-plans use
      // case.
      this.singleSplitPlanUseCaseProvider = GetSingleSplitPlanUseCase_Factory.create(dispatchersProvider, (GetSplitPlansUseCase_Factory) splitPlansUseCaseProvider);
      // The credit-limit use case depends on the shared remote config rather than on the API
      // directly.
      this.credLimUseCaseProvider = GetCredLimUseCase_Factory.create(dispatchersProvider, remoteConfigProvider);
    }

    @Override
    public WidgetsCrashHandlerInitializer getCrashHandlerInitializer() {
      // The cast is needed because the fields use the raw Provider type; DoubleCheck makes
      // repeated calls return the same initializer.
      return (WidgetsCrashHandlerInitializer)crashHandlerInitializerProvider.get();
    }

    @Override
    public WidgetsMetrica getMetrica() {
      return (WidgetsMetrica)widgetsMetricaProvider.get();
    }

    @Override
    public GetCredLimUseCase getCredLimUseCase() {
      // Built directly rather than through credLimUseCaseProvider, with the same effect: a new use
      // case on each call over the shared dispatchers and remote config.
      return new GetCredLimUseCase((CoroutineDispatchers)dispatchersProvider.get(), (RemoteConfig)remoteConfigProvider.get());
    }

    @Override
    public GetCashbackUseCase getCashbackUseCase() {
      return new GetCashbackUseCase((CoroutineDispatchers)dispatchersProvider.get(), (WidgetsApi)widgetsApiProvider.get());
    }

    @Override
    public GetSingleSplitPlanUseCase getSingleSplitPlanUseCase() {
      // Calls getSplitPlansUseCase, so each single-plan use case gets its own split-plans use
      // case, matching the provider wiring in initialize.
      return new GetSingleSplitPlanUseCase((CoroutineDispatchers)dispatchersProvider.get(), getSplitPlansUseCase());
    }

    @Override
    public GetSplitPlansUseCase getSplitPlansUseCase() {
      return new GetSplitPlansUseCase((CoroutineDispatchers)dispatchersProvider.get(), (WidgetsApi)widgetsApiProvider.get());
    }

    @Override
    public DialogsComponent.Factory getDialogsComponentFactory() {
      // Each call returns a new factory, and each DialogsComponent it creates wires its own view
      // model factories while still sharing this component's memoized objects.
      return new DialogsComponentFactory(widgetsComponentImpl);
    }
  }

  private static final class DialogsComponentFactory implements DialogsComponent.Factory {
    private final WidgetsComponentImpl widgetsComponentImpl;

    private DialogsComponentFactory(WidgetsComponentImpl widgetsComponentImpl) {
      this.widgetsComponentImpl = widgetsComponentImpl;
    }

    @Override
    public DialogsComponent create() {
      return new DialogsComponentImpl(widgetsComponentImpl);
    }
  }

  private static final class DialogsComponentImpl implements DialogsComponent {
    private final DialogsComponentImpl dialogsComponentImpl = this;

    private final WidgetsComponentImpl widgetsComponentImpl;

    private Provider cashbackFactoryProvider;

    private Provider splitFactoryProvider;

    /**
     * The concrete factory that receives the shared providers; the wrapper built from it in
     * initialize is what the getters below return.
     */
    private CashbackDialogViewModel_Factory cashbackFactoryProvider2;

    private SplitDialogViewModel_Factory splitFactoryProvider2;

    private DialogsComponentImpl(WidgetsComponentImpl widgetsComponentImpl) {

      this.widgetsComponentImpl = widgetsComponentImpl;
      initialize();
    }

    private void initialize() {
      // The parent's providers are passed in rather than resolved instances, so scoped
      // dependencies stay lazy and remain the same objects the parent hands out.
      this.cashbackFactoryProvider2 = CashbackDialogViewModel_Factory.create(WidgetsComponentImpl.storeConfigProviderOf(widgetsComponentImpl), WidgetsComponentImpl.cashbackUseCaseProviderOf(widgetsComponentImpl), WidgetsComponentImpl.remoteConfigProviderOf(widgetsComponentImpl), WidgetsComponentImpl.widgetsMetricaProviderOf(widgetsComponentImpl));
      this.cashbackFactoryProvider = CashbackDialogViewModel_Factory_Impl.create(cashbackFactoryProvider2);
      this.splitFactoryProvider2 = SplitDialogViewModel_Factory.create(WidgetsComponentImpl.storeConfigProviderOf(widgetsComponentImpl), WidgetsComponentImpl.singleSplitPlanUseCaseProviderOf(widgetsComponentImpl), WidgetsComponentImpl.credLimUseCaseProviderOf(widgetsComponentImpl), WidgetsComponentImpl.remoteConfigProviderOf(widgetsComponentImpl), WidgetsComponentImpl.widgetsMetricaProviderOf(widgetsComponentImpl));
      // Same wiring as the cashback factory, with the single-plan and credit-limit use-case
      // providers in place of the cashback one.
      this.splitFactoryProvider = SplitDialogViewModel_Factory_Impl.create(splitFactoryProvider2);
    }

    @Override
    public CashbackDialogViewModel.Factory getCashbackDialogViewModelFactory() {
      // The cast is needed because the field uses the raw Provider type.
      return (CashbackDialogViewModel.Factory)cashbackFactoryProvider.get();
    }

    @Override
    public SplitDialogViewModel.Factory getSplitDialogViewModelFactory() {
      return (SplitDialogViewModel.Factory)splitFactoryProvider.get();
    }
  }
}
