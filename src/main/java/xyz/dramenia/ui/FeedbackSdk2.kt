/*
 * Builds one shared AppComponent on the first initialize call and returns it as the FeedbackSdk2
 * instance. Every later call returns that same component and ignores its arguments. On the first
 * build, initialize logs the SDK version, the server, the credentials and the language. It turns
 * on Volley debug logging when the settings ask for it, and it starts a page-cache refresh in the
 * background. getSdkComponent works only after initialize, because reading an unset lateinit
 * throws.
 */
package xyz.dramenia.ui

import android.content.Context
import com.android.volley.VolleyLog
import kotlinx.coroutines.launch
import java.util.Locale

interface FeedbackSdk2 {

    val appId: String
    val context: Context

    object SdkLauncher {
        private lateinit var sdkComponent: AppComponent

        @JvmStatic
        fun initialize(
            applicationContext: Context,
            appId: String,
            settings: SettingsHolder,
            feedbackEventsListener: EventListenerAdapter,
            feedbackLogListener: LogListenerAdapter,
            feedbackActivityHelper: ActivityTracker
        ): FeedbackSdk2 {

            // Only the first call builds anything, so a later call with a different appId or
            // context gets the original component back.
            if (!::sdkComponent.isInitialized) {
                val component = AppComponent(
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
                val logger = component.logEvents
                logger.log(LogMessage.INIT_SDK, "SurveyKitSDK", "4.4.0")
                val cacheResult = component.surveyCache.create(ApiEndpoint.EMPTY)
                val cacheData = FeedbackDataDecoder.decodeFeedbackPayload(cacheResult.baseUrl)
                // If the decoded cache payload is empty, the URL built from the base address is
                // recorded as the server instead.
                logger.log(LogMessage.USE_SERVER, cacheData.takeIf { it.isNotEmpty() } ?: cacheResult.build())
                // Credentials are logged as appId and device id joined by a slash.
                logger.log(LogMessage.USE_CREDENTIALS, "$appId/${getDeviceId(applicationContext)}")
                logger.log(LogMessage.USE_LANGUAGE, Locale.getDefault().toLanguageTag())
                if (settings.isDebugEnabled()) {
                    // Verbose network logging
                    VolleyLog.setTag("FeedbackNetwork")
                    VolleyLog.DEBUG = true
                }
                val pageCache = component.pageCache
                // The refresh runs in the cache's own coroutine scope, so initialize returns
                // without waiting for it.
                pageCache.scope.launch { pageCache.update() }
            }

            return sdkComponent
        }

        /**
         * Throws UninitializedPropertyAccessException if initialize has not run yet.
         */
        @JvmStatic
        fun getSdkComponent(): AppComponent {
            return sdkComponent
        }
    }
}
