package xyz.dramenia.ui

import android.content.Context
import com.android.volley.VolleyLog
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Only the first call builds the component. Later calls return the same instance and ignore their
 * arguments.
 */
interface FeedbackSdk2 {

    val appId: String
    val context: Context

    object SdkLauncher {
        private lateinit var sdkComponent: SdkComponent

        @JvmStatic
        fun initialize(
            applicationContext: Context,
            appId: String,
            settings: SettingsHolder,
            feedbackEventsListener: EventListenerAdapter,
            feedbackLogListener: LogListenerAdapter,
            feedbackActivityHelper: ActivityTracker
        ): FeedbackSdk2 {

            if (!::sdkComponent.isInitialized) {
                val component = SdkComponent(
                    AttributesModule(),
                    applicationContext,
                    appId,
                    settings,
                    feedbackEventsListener,
                    feedbackLogListener,
                    feedbackActivityHelper
                )
                sdkComponent = component

                component.settings
                val p = component.prefs
                p.record(SdkEvent.INIT_SDK, "SurveyKitSDK", "4.4.0")
                val cacheResult = component.surveyCache.resolve(ApiEndpoint.EMPTY)
                val cacheData = FeedbackDataDecoder.decodeFeedbackPayload(cacheResult.source.encoded())
                // If the decoded cache payload is empty, the cache result's fallbackUrl is
                // recorded as the server instead.
                p.record(SdkEvent.USE_SERVER, cacheData.takeIf { it.isNotEmpty() } ?: cacheResult.fallbackUrl)
                p.record(SdkEvent.USE_CREDENTIALS, "$appId/${applicationContext.getDeviceId()}")
                p.record(SdkEvent.USE_LANGUAGE, Locale.getDefault().toLanguageTag())
                if (settings.isDebugEnabled()) {
                    // Verbose network logging
                    VolleyLog.setTag("FeedbackNetwork")
                    VolleyLog.DEBUG = true
                }
                val pageCache = component.pageCache
                // The page refresh runs in the cache's own scope, so initialize returns before it
                // finishes.
                pageCache.scope.launch { pageCache.update() }
            }

            return sdkComponent
        }

        /**
         * Throws if called before initialize, because the lateinit component is still unset.
         */
        @JvmStatic
        fun getSdkComponent(): SdkComponent {
            return sdkComponent
        }
    }
}
