/*
 * Builds the object graph for one feedback screen on top of an AppComponent and a
 * CampaignComponent, reading many of their public providers directly. initialize wires the
 * view-model, campaign engine, dialog and overlay providers, mostly behind DoubleCheck, so each
 * product is made once per component. The providers form a loop: the dialog factory needs the
 * overlay, the overlay needs the popup and slide-in dialogs, and those need the screen state,
 * which needs the dialog factory. A DelegateFactory closes that loop and must get its delegate
 * before anything calls get on it. The inject and callback methods then copy the products into
 * screens, dialogs and screenshot fields.
 */
package xyz.dramenia.ui;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import feedback.shared.sdk.api.network.entities.CampaignPagesResult;

public final class FeedbackActivityComponent implements RouterHost {
  public final AppComponent appComponent;

  public final CampaignComponent sdkModule;

  /**
   * Wrapped in selfFactory so that ScreenStateProvider receives this component.
   */
  public final FeedbackActivityComponent self = this;

  public Provider feedbackViewModelProvider;

  public Factory configFactory;

  public Provider settingsControllerProvider;

  public Provider campaignEngineProvider;

  public Factory screenFactory;

  public Provider feedbackDialogFactoryProvider;

  public Provider screenStateProvider;

  public Provider touchInterceptorProvider;

  public Provider pairProvider;

  public Factory screenFactoryProvider;

  public DelegateFactory delegateFactory;

  public Factory confirmationFactoryProvider;

  public Factory presenterFactoryProvider;

  /**
   * Both parent components are stored before initialize runs, because initialize reads their
   * providers right away.
   */
  public FeedbackActivityComponent(AppComponent appComponent, CampaignComponent sdkModule,
      Placeholder placeholder, TransformManagerDelegate setConfigModule,
      ComposeModule progressBarModule) {
    this.appComponent = appComponent;
    this.sdkModule = sdkModule;

    initialize(placeholder, setConfigModule, progressBarModule);
  }

  @Override
  public final PresenterFactory getRouter() {
    return (PresenterFactory) presenterFactoryProvider.get();
  }

  @Override
  public final void setCallbacks(final ScreenshotField screenshotField) {
    screenshotField.screenshotTakeDialogFactory = (ScreenFactory2) screenFactoryProvider.get();
    screenshotField.screenshotPreviewDialogFactory = (ScreenFactory) screenFactory.get();
    screenshotField.screenshotMessagesDialogFactory = (ConfirmationFactory) confirmationFactoryProvider.get();
    screenshotField.dialogRotateHelper = (SharedState) appComponent.sharedStateProvider.get();
    screenshotField.feedbackActivityHelper = appComponent.activityTracker;
  }

  /**
   * Supplies the same values as setCallbacks, to a FeedbackDialogState. Both methods draw from the
   * same InstanceFactory and DoubleCheck providers, so the two targets share the same objects.
   */
  public final void injectFeedbackActivity(final FeedbackDialogState feedbackDialogState) {
    feedbackDialogState.screenFactory = (ScreenFactory) screenFactory.get();
    feedbackDialogState.screenCreator = (ScreenFactory2) screenFactoryProvider.get();
    feedbackDialogState.confirmationFactory = (ConfirmationFactory) confirmationFactoryProvider.get();
    feedbackDialogState.sharedState = (SharedState) appComponent.sharedStateProvider.get();
    feedbackDialogState.activityHost = appComponent.activityTracker;
  }

  public final void initialize(final Placeholder placeholder,
      final TransformManagerDelegate setConfigModule,
      final ComposeModule progressBarModule) {
    // progressBarModule enters the graph only here, wrapped inline in InstanceFactory.
    ViewModelProvider_Factory feedbackViewModelProvider_Factory = new ViewModelProvider_Factory(
        sdkModule.infoFactory, sdkModule.stateProvider,
        InstanceFactory.create(progressBarModule),
        sdkModule.disposablesProvider, sdkModule.listProvider,
        appComponent.jobsProvider, sdkModule.mapFactory,
        appComponent.ioScopeProvider);
    this.feedbackViewModelProvider = DoubleCheck.provider(feedbackViewModelProvider_Factory);

    this.configFactory = InstanceFactory.create(setConfigModule);

    Factory activityTrackerFactory = appComponent.activityTrackerFactory;

    settingsControllerProvider = DoubleCheck.provider(new SettingsControllerFactory(activityTrackerFactory, appComponent.settingsHolderFactory));

    // A local cached provider; only CampaignEngineFactory uses it.
    Provider itemListProvider = DoubleCheck.provider(ItemListFactory.Holder.instance);

    CampaignEngineFactory campaignEngineFactory = new CampaignEngineFactory(settingsControllerProvider, itemListProvider, appComponent.activityTrackerFactory);

    campaignEngineProvider = DoubleCheck.provider(campaignEngineFactory);
    // Created empty so FeedbackDialogFactory can hold it before the overlay provider exists.
    // Calling get on it before setDelegate below throws IllegalStateException.
    delegateFactory = new DelegateFactory<>();
    feedbackDialogFactoryProvider = DoubleCheck.provider(new FeedbackDialogFactory(placeholder, delegateFactory));

    Factory selfFactory = InstanceFactory.create(self);

    ScreenStateProvider screenStateFactory = new ScreenStateProvider(appComponent.activityTrackerFactory,
        sdkModule.infoFactory, sdkModule.themeFactory, appComponent.copyrightProvider,
        feedbackViewModelProvider, configFactory, campaignEngineProvider,
        appComponent.settingsHolderFactory, feedbackDialogFactoryProvider, selfFactory,
        appComponent.sharedStateProvider);

    screenStateProvider = DoubleCheck.provider(screenStateFactory);

    pairProvider = DoubleCheck.provider(
            new PopupDialogFactory(appComponent.activityTrackerFactory,
                    screenStateProvider));

    touchInterceptorProvider = DoubleCheck.provider(new ToolbarFactory(appComponent.activityTrackerFactory, appComponent.settingsHolderFactory));

    Provider slideInDialogProvider = DoubleCheck.provider(new SlideInDialogFactory(appComponent.activityTrackerFactory, screenStateProvider, touchInterceptorProvider));

    OverlayFactory overlayFactory = new OverlayFactory(placeholder, sdkModule.infoFactory, pairProvider, slideInDialogProvider);

    // Closes the loop. setDelegate may run only once, and it must run before any get on
    // delegateFactory, including the gets reached through ScreenFactoryDeps and
    // injectCampaignScreen.
    DelegateFactory.setDelegate(delegateFactory, DoubleCheck.provider(overlayFactory));
    ScreenFactoryDeps dialogProviders = new ScreenFactoryDeps(appComponent.activityTrackerFactory, sdkModule.themeFactory, delegateFactory, settingsControllerProvider, touchInterceptorProvider);


    screenFactoryProvider = InstanceFactory.create(new ScreenFactoryProvider(dialogProviders));

    screenFactory = InstanceFactory.create(new ScreenFactoryImpl(new FactoryPair(appComponent.activityTrackerFactory, sdkModule.themeFactory)));

    confirmationFactoryProvider = InstanceFactory.create(new ConfirmationFactoryProvider(new ConfirmationInputs(appComponent.activityTrackerFactory, sdkModule.themeFactory)));

    presenterFactoryProvider = InstanceFactory.create(new PresenterFactoryProvider(new PresenterInputs(appComponent.activityTrackerFactory, sdkModule.themeFactory)));

  }

  public final void injectCampaignScreen(final CampaignScreen campaignScreen) {
    // Resolves to the DoubleCheck-cached overlay, so every CampaignScreen injected by this
    // component shares one Overlay.
    campaignScreen.overlay = (Overlay) delegateFactory.get();
    // A plain field rather than a provider: the campaign comes straight from
    // CampaignComponent.info.
    campaignScreen.campaign = sdkModule.info;
    campaignScreen.stateController = (CampaignPages) sdkModule.stateProvider.get();
    campaignScreen.campaignPages = (CampaignPagesResult) sdkModule.pagesProvider.get();
    campaignScreen.campaignManager = (CampaignManager) appComponent.campaignManagerProvider.get();
    campaignScreen.scrollController = (ScrollController) feedbackViewModelProvider.get();
  }

}
