/*
 * Dagger factory that builds a new ActivityTracker on every get call from the application and
 * settings providers, passed through Dagger's not-null check.
 */
package xyz.dramenia.ui

import android.app.Application
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

class FeedbackDepsFactory(
    private val module: ThemeModule,
    private val application: Provider<Application>,
    private val settingsWrapper: Provider<SettingsHolder>
) : Factory<ActivityTracker> {

    override fun get(): ActivityTracker {
        return Preconditions.checkNotNullFromProvides(
            ActivityTracker(application.get(), settingsWrapper.get())
        )
    }
}
