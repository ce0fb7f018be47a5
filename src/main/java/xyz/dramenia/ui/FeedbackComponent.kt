/*
 * Defines the SDK's dependency component and a process-wide holder that builds it from the
 * application, app id, settings and optional listeners. Callers must run
 * FeedbackComponentHolder.create first. Later calls to create return the same component and ignore
 * their new arguments. Reading instance or getComponent before the first create throws, because
 * the lateinit field is still unset.
 */
package xyz.dramenia.ui

import android.app.Application
import dagger.internal.Preconditions
import ru.ixrenia.pub.sdk.UxFbOnEventsListener
import ru.ixrenia.pub.sdk.UxFbOnLogListener
import ru.ixrenia.pub.sdk.UxFbSettings

internal interface FeedbackComponent {

    val application: Application

    fun injectScreen(screen: IxreNiaImpl)

    companion object {
        /**
         * The component built by [FeedbackComponentHolder.create]; throws before that.
         */
        val instance: FeedbackComponent
            get() = FeedbackComponentHolder.getComponent()
    }

    object FeedbackComponentHolder {
        private lateinit var uxFbComponent: FeedbackComponentImpl

        fun create(
            application: Application,
            appId: String,
            uxFbSettings: UxFbSettings,
            eventsListener: UxFbOnEventsListener?,
            logListener: UxFbOnLogListener?
        ): FeedbackComponent {
            if (!FeedbackComponentHolder::uxFbComponent.isInitialized) {
                val settingsSourceHolder = SettingsHolder(uxFbSettings)
                // Either listener may be null; each adapter receives the value as given.
                val eventDelegate = EventListenerAdapter(eventsListener)
                val logDelegate = LogListenerAdapter(logListener)
                Preconditions.checkNotNull(application)
                Preconditions.checkNotNull(appId)
                Preconditions.checkNotNull(settingsSourceHolder)
                Preconditions.checkNotNull(eventDelegate)
                Preconditions.checkNotNull(logDelegate)
                uxFbComponent = FeedbackComponentImpl(
                    ThemeModule(),
                    application,
                    appId,
                    settingsSourceHolder,
                    eventDelegate,
                    logDelegate
                )
            }
            return uxFbComponent
        }

        fun getComponent() = uxFbComponent

    }
}
