/*
 * Builds and holds the app-wide object graph. The constructor stores the passed-in settings,
 * listeners, tracker and context, then wires providers in two passes, initialize followed by
 * initSecondary. Fixed inputs are wrapped with InstanceFactory, while most built objects sit
 * behind DoubleCheck providers, so each is created on its first get and reused for the component's
 * life. The second pass reads providers made by the first, so the two calls must keep their order.
 * Getters and the inject methods hand out these shared instances, and FeedbackActivityComponent
 * reads several of the public provider fields directly.
 */
package xyz.dramenia.ui;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.util.Map;

public final class AppComponent implements FeedbackSdk2 {
  /**
   * Kept so that getSettings can pass this component to each new CampaignComponentBuilder.
   */
  public final AppComponent self = this;

  public Factory contextFactory;

  public Provider contextFactoryProvider;

  public Factory sdkKeyFactory;

  public Factory eventListenerFactory;

  public Factory baseUrlFactory;

  public Factory activityTrackerFactory;

  public Factory logListenerFactory;

  public Factory settingsHolderFactory;

  public Provider controllerProvider;

  public Provider viewModelFactoryProvider;

  public Provider jobsProvider;

  public Provider campaignListenerProvider;

  public Provider observerProvider;

  public Provider apiProvider;

  public Factory sessionFactory;

  public Provider repositoryProvider;

  public Factory targetingFactory;

  public Provider presenterStateProvider;

  public Provider gsonProvider;

  public Provider cacheProvider;

  public Provider pendingCampaignsProvider;

  public Factory popupFactory;

  public Provider eventLoggerProvider;

  public Provider copyrightProvider;

  public Provider sharedStateProvider;

  public Factory contextSupplierFactory;

  public Factory stateSupplierFactory;

  public Provider ioScopeProvider;

  public Provider campaignManagerProvider;

  public Provider scopeProvider;

  public final ViewSettings settingsHolder;

  /**
   * FeedbackActivityComponent reads this field directly and injects the tracker into
   * ScreenshotField and FeedbackDialogState.
   */
  public final ActivityHost activityTracker;

  public final String appId;

  public final AnalyticsLogger feedbackEventsListener;

  public final Context context;

  /**
   * The fields are assigned before initialize runs. initSecondary must come after initialize
   * because it reads apiProvider, contextFactory, controllerProvider and eventLoggerProvider,
   * which initialize sets; called earlier, it would hand null providers to its factories.
   */
  public AppComponent(AttributesModule attributesModule, Context context, String sdkKey,
      SettingsHolder settingsHolder, EventListenerAdapter sdkEventsListener,
      LogListenerAdapter logEventsListener, ActivityTracker activityTracker) {
    this.feedbackEventsListener = sdkEventsListener;
    this.context = context;
    this.settingsHolder = settingsHolder;
    // getAppId returns this fixed string, not sdkKey; sdkKey reaches only PopupFactoryImpl,
    // through sdkKeyFactory.
    this.appId = "4.4.0";
    this.activityTracker = activityTracker;

    initialize(attributesModule, context, sdkKey, settingsHolder, sdkEventsListener, logEventsListener, activityTracker);

    initSecondary(attributesModule);
  }

  @Override
  public final String getAppId() {
    return appId;
  }

  @Override
  public final Context getContext() {
    return context;
  }

  /**
   * The providers behind these getters are DoubleCheck-wrapped, so repeated calls return the
   * object made on the first get.
   */
  public final FeedbackController getCampaignManagerHelper() {
    return (FeedbackController) controllerProvider.get();
  }

  public final CampaignManager getPageCache() {
    return (CampaignManager) campaignManagerProvider.get();
  }

  public final Gson getGson() {
    return (Gson) gsonProvider.get();
  }

  public final EventLogger getLogEvents() {
    return (EventLogger) eventLoggerProvider.get();
  }

  public final ViewSettings getAppContextSettings() {
    return settingsHolder;
  }

  public final CampaignListener getCampaignListener() {
    return (CampaignListener) campaignListenerProvider.get();
  }

  /**
   * popupFactory is an InstanceFactory, so this returns the one PopupFactoryImpl built in
   * initialize.
   */
  public final PopupFactory getSurveyCache() {
    return (PopupFactory) popupFactory.get();
  }

  /**
   * Unlike the getters above, this builds a new CampaignComponentBuilder on every call, each bound
   * to this component.
   */
  public final CampaignComponentBuilder getSettings() {
    return new CampaignComponentBuilder(self);
  }

  /**
   * Sets the client's draft to the component-wide FeedbackPreferences cached in cacheProvider; a
   * null cacheClient throws NullPointerException.
   */
  public final void injectCache(final SessionState cacheClient) {
    cacheClient.draft = (FeedbackPreferences) cacheProvider.get();
  }

  public final void initialize(final AttributesModule attributesModule, final Context context,
      final String sdkKey, final SettingsHolder settingsHolder,
      final EventListenerAdapter sdkEventsListener,
      final LogListenerAdapter logEventsListener, final ActivityTracker activityTracker) {
    this.jobsProvider = DoubleCheck.provider(new AttributesFactory(attributesModule));
    this.settingsHolderFactory = InstanceFactory.create(settingsHolder);
    this.logListenerFactory = InstanceFactory.create(logEventsListener);
    // Tag string handed to StoreFactory together with the settings and the log listener, to build
    // the shared EventLogger.
    Factory instanceFactory = InstanceFactory.create("SurveySdk");
    StoreFactory eventLoggerFactory = new StoreFactory(
        this.settingsHolderFactory,
        logListenerFactory, instanceFactory);
    eventLoggerProvider = DoubleCheck.provider(eventLoggerFactory);
    this.contextFactory = InstanceFactory.create(context);
    this.contextFactoryProvider = DoubleCheck.provider(new ContextFactory(contextFactory));
    this.eventListenerFactory = InstanceFactory.create(sdkEventsListener);
    // One cached LinkedHashMap that ViewModelFactory2 receives and that injectSettings also puts
    // into FeedbackSdk.pendingCampaigns, so both see the same entries.
    this.pendingCampaignsProvider = DoubleCheck.provider(new JobsMapFactory(attributesModule));
    scopeProvider = DoubleCheck.provider(new DefaultScopeFactory(attributesModule));
    ViewModelFactory2 viewModelFactory = new ViewModelFactory2(
        contextFactoryProvider,
        eventLoggerProvider,
        eventListenerFactory,
        pendingCampaignsProvider,
        scopeProvider);
    viewModelFactoryProvider = DoubleCheck.provider(viewModelFactory);
    activityTrackerFactory = InstanceFactory.create(activityTracker);
    ControllerFactory controllerFactory = new ControllerFactory(activityTrackerFactory);
    controllerProvider = DoubleCheck.provider(controllerFactory);
    // A local cached map provider used only in the targeting chain below, through ProviderTriple.
    Provider iDProvider = DoubleCheck.provider(new IntMapFactory(attributesModule));
    this.sdkKeyFactory = InstanceFactory.create(sdkKey);
    // The base address (the origin that telbevia.api.origin names, as the app's API calls go
    // there, else the built-in one) and the fixed string on the next line are not read from
    // settings. PopupFactoryImpl receives both together with sdkKey.
    this.baseUrlFactory = InstanceFactory.create(System.getProperty("telbevia.api.origin", "https://public-api.service.example"));
    // Fourth input to ProviderQuad, after the settings, the sdkKey and the base address.
    Factory versionCodeFactory = InstanceFactory.create("18");
    ProviderQuad popupFactoryImpl = new ProviderQuad(
        this.settingsHolderFactory,
        sdkKeyFactory,
        baseUrlFactory,
        versionCodeFactory);
    // Built eagerly and wrapped in InstanceFactory, so one PopupFactoryImpl serves the whole
    // component; FeedbackApiClientFactory below reads it through popupFactory.
    popupFactory = InstanceFactory.create(new PopupFactoryImpl(popupFactoryImpl));
    FeedbackApiClientFactory apiFactory = new FeedbackApiClientFactory(
        popupFactory,
        settingsHolderFactory,
        contextFactory);
    this.apiProvider = DoubleCheck.provider(apiFactory);
    ProviderPair providerPair = new ProviderPair(apiProvider, eventLoggerProvider);
    this.sessionFactory = InstanceFactory.create(new SessionFactoryImpl(providerPair));
    ProviderTriple targetingFactoryImpl = new ProviderTriple(
        settingsHolderFactory,
        eventLoggerProvider,
        iDProvider);
    this.targetingFactory = InstanceFactory.create(new TargetingFactoryImpl(targetingFactoryImpl));
    this.cacheProvider = DoubleCheck.provider(new CacheFactory(attributesModule, contextFactory, settingsHolderFactory));
  }

  /**
   * Fills a FeedbackSdk from cached or instance providers only, so every FeedbackSdk injected by
   * this component gets the same maps, logger, controller and factories.
   */
  public final void injectSettings(final FeedbackSdk feedbackSdk) {
    feedbackSdk.jobs = (Map) jobsProvider.get();
    feedbackSdk.logEvents = (EventLogger) eventLoggerProvider.get();
    feedbackSdk.feedbackEventsListener = feedbackEventsListener;
    feedbackSdk.campaignsDbApi = (CampaignStore) viewModelFactoryProvider.get();
    feedbackSdk.campaignManagerHelper = (FeedbackController) controllerProvider.get();
    feedbackSdk.pendingCampaigns = (Map) pendingCampaignsProvider.get();
    feedbackSdk.conditionValidatorFactory = (TargetingFactory) targetingFactory.get();
    feedbackSdk.attributesValidatorFactory = (SessionFactory) sessionFactory.get();
  }

  public final void initSecondary(final AttributesModule attributesModule) {
    this.gsonProvider = DoubleCheck.provider(new GsonProvider(attributesModule));
    this.presenterStateProvider = DoubleCheck.provider(new PresenterStateFactory(apiProvider));
    ProviderHolder providerHolder = new ProviderHolder(contextFactory);
    this.contextSupplierFactory = InstanceFactory.create(new ContextSupplierImpl(providerHolder));
    this.stateSupplierFactory = InstanceFactory.create(new PopupStateSupplierImpl());
    this.observerProvider = DoubleCheck.provider(new ObserverFactory(contextFactoryProvider));
    this.copyrightProvider = DoubleCheck.provider(new CopyrightFactory(attributesModule));
    RepositoryFactory repositoryFactory = new RepositoryFactory(
        attributesModule,
        apiProvider,
        eventLoggerProvider,
        settingsHolderFactory,
        observerProvider,
        viewModelFactoryProvider,
        copyrightProvider,
        eventListenerFactory);
    this.repositoryProvider = DoubleCheck.provider(repositoryFactory);
    CoroutineViewModelFactory campaignListenerFactory = new CoroutineViewModelFactory(
        apiProvider,
        repositoryProvider,
        eventLoggerProvider,
        scopeProvider);
    campaignListenerProvider = DoubleCheck.provider(campaignListenerFactory);
    // A local provider wrapping controllerProvider; only CampaignManagerFactory uses it.
    Provider controllerStateProvider = DoubleCheck.provider(new ControllerStateFactory(attributesModule, controllerProvider));
    CampaignManagerFactory campaignManagerFactory = new CampaignManagerFactory(
        eventLoggerProvider,
        repositoryProvider,
        viewModelFactoryProvider,
        eventListenerFactory,
        controllerStateProvider,
        jobsProvider,
        settingsHolderFactory,
        scopeProvider);
    this.campaignManagerProvider = DoubleCheck.provider(campaignManagerFactory);
    this.ioScopeProvider = DoubleCheck.provider(new IoScopeFactory(attributesModule));
    // DoubleCheck caches what H2Factory.Holder.instance produces, so every get of
    // sharedStateProvider returns one object, including the gets in FeedbackActivityComponent.
    this.sharedStateProvider = DoubleCheck.provider(H2Factory.Holder.instance);
  }
}
