/*
 * Builds the application-level graph that produces FeedbackSdk. The constructor keeps the
 * application and three configuration objects, then initModules wraps them in InstanceFactory and
 * places ThemeFactory, FeedbackDepsFactory and FeedbackSdkFactory behind DoubleCheck. injectScreen
 * copies the cached FeedbackSdk and theme adapter, plus the raw configuration objects, into an
 * IxreNiaImpl, so every injected screen shares one SDK instance.
 */
package xyz.dramenia.ui;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class FeedbackComponentImpl implements FeedbackComponent {
  public Factory applicationFactory;

  public Factory settingsHolderFactory;

  public Factory cacheConfigFactory;

  public Factory logListenerFactory;

  public Factory appIdFactory;

  public Provider feedbackSdkProvider;

  public Provider themeWrapperProvider;

  public final Application application;

  public final EventListenerAdapter cacheConfig;

  public final LogListenerAdapter settingsConfig;

  public final SettingsHolder themeConfig;

  public FeedbackComponentImpl(ThemeModule themeModule, Application application, String appId,
      SettingsHolder themeConfig, EventListenerAdapter cacheConfig,
      LogListenerAdapter settingsConfig) {
    this.application = application;
    this.cacheConfig = cacheConfig;
    this.settingsConfig = settingsConfig;
    this.themeConfig = themeConfig;

    // Runs once, from the constructor; running it again would rebuild every provider and drop the
    // instances already cached.
    initModules(themeModule, application, appId, themeConfig, cacheConfig, settingsConfig);
  }

  public final Application getApplication() {
    return application;
  }

  public final void injectScreen(final IxreNiaImpl screen) {
    screen.feedbackSdk = (FeedbackSdk) feedbackSdkProvider.get();
    screen.themeWrapper = (UxFbThemeAdapter) themeWrapperProvider.get();
    screen.themeConfig = themeConfig;
    screen.settingsConfig = settingsConfig;
    screen.cacheConfig = cacheConfig;
  }

  public final void initModules(final ThemeModule themeModule, final Application application, final String appId,
      final SettingsHolder themeConfig, final EventListenerAdapter cacheConfig,
      final LogListenerAdapter settingsConfig) {
    this.applicationFactory = InstanceFactory.create(application);
    this.appIdFactory = InstanceFactory.create(appId);
    this.themeWrapperProvider = DoubleCheck.provider(new ThemeFactory(themeModule));
    this.settingsHolderFactory = InstanceFactory.create(themeConfig);
    this.cacheConfigFactory = InstanceFactory.create(cacheConfig);
    this.logListenerFactory = InstanceFactory.create(settingsConfig);
    FeedbackDepsFactory feedbackDepsFactory = new FeedbackDepsFactory(themeModule, applicationFactory, settingsHolderFactory);
    // A local cached provider whose only consumer is FeedbackSdkFactory.
    Provider feedbackDepsProvider = DoubleCheck.provider(feedbackDepsFactory);
    FeedbackSdkFactory depsFactory = new FeedbackSdkFactory(
            themeModule,
            applicationFactory,
            appIdFactory,
            themeWrapperProvider,
            settingsHolderFactory,
            cacheConfigFactory,
            logListenerFactory,
            feedbackDepsProvider);
    this.feedbackSdkProvider = DoubleCheck.provider(depsFactory);

  }

}
