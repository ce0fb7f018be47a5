/*
 * Starts the app process. onCreate first brings up Firebase, AppMetrica and the IxreNia SDK. It
 * then builds AppComponent and injects the fields below, and only after that uses them: it
 * registers the lifecycle observer, configures and activates both remote-config controllers, and
 * starts Rubbles. Any code outside the graph can reach the component and the application itself
 * through the companion, but only once onCreate has run.
 */
package ru.telbevia.app

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import javax.inject.Inject
import ru.ixrenia.pub.sdk.IxreNia
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.analytic.rubbles.Rubbles
import ru.telbevia.app.di.global.components.AppComponent
import ru.telbevia.app.di.global.components.DaggerAppComponent
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationInteractor
import ru.telbevia.app.domain.useCase.analytics.RubblesTrackEventUseCase
import ru.telbevia.app.notification.WrapperMessagingService
import ru.telbevia.app.presentation.utills.AppStartManager
import ru.telbevia.app.presentation.utills.CommonUtilsRepository
import ru.telbevia.app.presentation.utills.applifecycletracker.AppLifecycleTracker
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.app.presentation.utills.timetracker.TimeTracker
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.localstorage_api.RubblesPreferenceStorage
import ru.telbevia.services.remoteconfig.FeatureRemoteConfigController
import ru.telbevia.services.remoteconfig.VarioqubFeatureRemoteConfigController

/**
 * The Application: builds the app-wide graph once and hands it out through [appComponent].
 */
class App : Application(), Configuration.Provider {

    /**
     * injectApp in onCreate sets every field below; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var rubblesPreferenceStorage: RubblesPreferenceStorage

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var timeTracker: TimeTracker

    @Inject
    lateinit var featureRemoteConfigController: FeatureRemoteConfigController

    @Inject
    lateinit var varioqubFeatureRemoteConfigController: VarioqubFeatureRemoteConfigController

    @Inject
    lateinit var notificationInteractor: NotificationInteractor

    @Inject
    lateinit var wrapperMessagingService: WrapperMessagingService

    @Inject
    lateinit var deeplinkService: DeeplinkService

    @Inject
    lateinit var appLifecycleTracker: AppLifecycleTracker

    @Inject
    lateinit var appStartManager: AppStartManager

    @Inject
    lateinit var rubblesTrackEventUseCase: RubblesTrackEventUseCase

    @Inject
    lateinit var commonUtilsRepository: CommonUtilsRepository

    // WorkManager is created on first use with this configuration (BaseActivity injects it).
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Set first, so anything that reads App.instance during the setup below already finds it.
        instance = this
        // FirebaseInitProvider does this first on a device; the host may create no providers.
        FirebaseApp.initializeApp(this)
        // YandexAnalytics reports through AppMetrica, which refuses every call until activated.
        AppMetrica.activate(this, AppMetricaConfig.newConfigBuilder(getString(R.string.appmetrica_api_key)).build())
        // The survey campaigns that MainActivity starts (IxreNiaOwner) run through the SDK set up here.
        IxreNia.setup(this, getString(R.string.ixrenia_app_id))
        // Built after the SDK setup and before any injected field is touched; the component gets
        // this application as its context.
        appComponent = DaggerAppComponent.builder().setContext(this).build()
        appComponent.injectApp(this)

        // Must follow injectApp because the tracker is injected. ProcessLifecycleOwner reports the
        // process as a whole, so the tracker sees the app entering foreground and background
        // rather than single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleTracker)

        val appVersion = commonUtilsRepository.appVersion
        // Both controllers get the same app version and channel, and each one is configured before
        // it is activated.
        featureRemoteConfigController.configure(appVersion, FLAVOR_CHANNEL)
        featureRemoteConfigController.activate()
        varioqubFeatureRemoteConfigController.configure(appVersion, FLAVOR_CHANNEL)
        varioqubFeatureRemoteConfigController.activate()

        // Runs last because it takes three injected objects along with this application.
        Rubbles.initialize(this, rubblesTrackEventUseCase, commonUtilsRepository, rubblesPreferenceStorage)
    }

    companion object {
        private const val FLAVOR_CHANNEL = ""

        @JvmStatic
        lateinit var instance: App
            private set

        @JvmStatic
        lateinit var appComponent: AppComponent
            private set
    }
}
