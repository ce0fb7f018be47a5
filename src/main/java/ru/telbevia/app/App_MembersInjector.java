/*
 * Static setters that write each dependency into the matching field of an App instance, one method
 * per field, in the shape of a Dagger members injector. Each method only assigns: it does no null
 * check and ignores any earlier value, so the last call for a field wins. No method reads another
 * field, so the order of calls does not matter. The class is abstract and declares no instance
 * methods, so only these static methods are used.
 */
package ru.telbevia.app;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationInteractor;
import ru.telbevia.app.domain.useCase.analytics.RubblesTrackEventUseCase;
import ru.telbevia.app.notification.WrapperMessagingService;
import ru.telbevia.app.presentation.utills.AppStartManager;
import ru.telbevia.app.presentation.utills.CommonUtilsRepository;
import ru.telbevia.app.presentation.utills.applifecycletracker.AppLifecycleTracker;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;
import ru.telbevia.app.presentation.utills.timetracker.TimeTracker;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.localstorage_api.RubblesPreferenceStorage;
import ru.telbevia.services.remoteconfig.FeatureRemoteConfigController;
import ru.telbevia.services.remoteconfig.VarioqubFeatureRemoteConfigController;

public abstract class App_MembersInjector implements MembersInjector<App> {
    public static void injectAnalytics(App app, Analytics analytics) {
        app.analytics = analytics;
    }

    public static void injectAppLifecycleTracker(App app, AppLifecycleTracker appLifecycleTracker) {
        app.appLifecycleTracker = appLifecycleTracker;
    }

    public static void injectAppStartManager(App app, AppStartManager appStartManager) {
        app.appStartManager = appStartManager;
    }

    public static void injectCommonUtilsRepository(App app, CommonUtilsRepository commonUtilsRepository) {
        app.commonUtilsRepository = commonUtilsRepository;
    }

    public static void injectDeeplinkService(App app, DeeplinkService deeplinkService) {
        app.deeplinkService = deeplinkService;
    }

    public static void injectFeatureRemoteConfigController(App app, FeatureRemoteConfigController featureRemoteConfigController) {
        app.featureRemoteConfigController = featureRemoteConfigController;
    }

    /**
     * App keeps both this Varioqub controller and the general FeatureRemoteConfigController; each
     * is set by its own method and neither replaces the other.
     */
    public static void injectVarioqubFeatureRemoteConfigController(App app, VarioqubFeatureRemoteConfigController varioqubFeatureRemoteConfigController) {
        app.varioqubFeatureRemoteConfigController = varioqubFeatureRemoteConfigController;
    }

    public static void injectWrapperMessagingService(App app, WrapperMessagingService wrapperMessagingService) {
        app.wrapperMessagingService = wrapperMessagingService;
    }

    public static void injectNotificationInteractor(App app, NotificationInteractor notificationInteractor) {
        app.notificationInteractor = notificationInteractor;
    }

    /**
     * The plain and the Rubbles preference storages are separate fields, so each must be injected
     * on its own call.
     */
    public static void injectPreferenceStorage(App app, PreferenceStorage preferenceStorage) {
        app.preferenceStorage = preferenceStorage;
    }

    public static void injectRubblesPreferenceStorage(App app, RubblesPreferenceStorage rubblesPreferenceStorage) {
        app.rubblesPreferenceStorage = rubblesPreferenceStorage;
    }

    public static void injectRubblesTrackEventUseCase(App app, RubblesTrackEventUseCase rubblesTrackEventUseCase) {
        app.rubblesTrackEventUseCase = rubblesTrackEventUseCase;
    }

    /**
     * Like the other setters, passing null here leaves the field null rather than failing.
     */
    public static void injectTimeTracker(App app, TimeTracker timeTracker) {
        app.timeTracker = timeTracker;
    }
}
