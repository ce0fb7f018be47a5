package xyz.dramenia.ui

import android.app.Application
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

internal class FeedbackSdkFactory(
    val module: ThemeModule,
    val applicationProvider: Provider<Application>,
    val appIdProvider: Provider<String>,
    val themeWrapperProvider: Provider<UxFbThemeAdapter>,
    val settingsWrapperProvider: Provider<SettingsHolder>,
    val eventsListenerWrapperProvider: Provider<EventListenerAdapter>,
    val logListenerWrapperProvider: Provider<LogListenerAdapter>,
    val lifecycleManagerProvider: Provider<ActivityTracker>
) : Factory<FeedbackSdk> {
    /**
     * Builds a new FeedbackSdk on every get(), since nothing is cached here. Settings go to
     * create before theme, the reverse of the constructor order, so keep that order when editing.
     */
    override fun get(): FeedbackSdk {
        val application = applicationProvider.get()
        val appId = appIdProvider.get()
        val themeWrapper = themeWrapperProvider.get()
        val settingsWrapper = settingsWrapperProvider.get()
        val eventsListenerWrapper = eventsListenerWrapperProvider.get()
        val logListenerWrapper = logListenerWrapperProvider.get()
        val lifecycleManager = lifecycleManagerProvider.get()
        return Preconditions.checkNotNullFromProvides(
            FeedbackSdk.create(
                application,
                appId,
                settingsWrapper,
                themeWrapper,
                eventsListenerWrapper,
                logListenerWrapper,
                lifecycleManager
            )
        )
    }
}
