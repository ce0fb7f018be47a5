package xyz.dramenia.ui

import android.app.Application
import ru.ixrenia.pub.sdk.IxreNia
import ru.ixrenia.pub.sdk.UxFbAttributes
import ru.ixrenia.pub.sdk.UxFbOnEventsListener
import ru.ixrenia.pub.sdk.UxFbOnLogListener
import ru.ixrenia.pub.sdk.UxFbSettings
import ru.ixrenia.pub.sdk.UxFbTheme

/**
 * The [IxreNia] instance made by [IxreNia.setup]: builds the SDK graph ([FeedbackComponent]), which
 * injects the [FeedbackSdk] and the adapters that carry the theme, settings and listeners, and
 * hands every campaign start to [FeedbackSdk.trackEvent].
 */
internal class IxreNiaImpl(
    application: Application,
    override val appId: String,
    settings: UxFbSettings,
    campaignListener: UxFbOnEventsListener?,
    logListener: UxFbOnLogListener?
) : IxreNia {

    lateinit var feedbackSdk: FeedbackSdk
    lateinit var themeWrapper: UxFbThemeAdapter
    lateinit var themeConfig: SettingsHolder
    lateinit var settingsConfig: LogListenerAdapter
    lateinit var cacheConfig: EventListenerAdapter

    init {
        FeedbackComponent.FeedbackComponentHolder
            .create(application, appId, settings, campaignListener, logListener)
            .injectScreen(this)
    }

    override var theme: UxFbTheme
        get() = themeWrapper.theme
        set(value) {
            themeWrapper.theme = value
        }

    override val settings: UxFbSettings
        get() = themeConfig.settings

    override var logListener: UxFbOnLogListener?
        get() = settingsConfig.logListener
        set(value) {
            settingsConfig.logListener = value
        }

    override var campaignListener: UxFbOnEventsListener?
        get() = cacheConfig.listener
        set(value) {
            cacheConfig.listener = value
        }

    /** The custom params of the latest campaign start. */
    override var properties: Map<String, String> = emptyMap()
        private set

    override fun startCampaign(eventName: String): String =
        startCampaign(eventName, UxFbAttributes(), emptyMap())

    override fun startCampaign(eventName: String, properties: Map<String, String>): String =
        startCampaign(eventName, UxFbAttributes(), properties)

    override fun startCampaign(eventName: String, attributes: UxFbAttributes): String =
        startCampaign(eventName, attributes, emptyMap())

    override fun startCampaign(
        eventName: String,
        attributes: UxFbAttributes,
        properties: Map<String, String>
    ): String {
        this.properties = properties
        return feedbackSdk.trackEvent(eventName, AttributesValues(attributes), properties)
    }

    /**
     * Closes the campaign dialog on screen. The SDK shows one campaign at a time and its session
     * does not keep the event that started it, so [eventName] does not narrow the choice.
     */
    override fun stopCampaign(eventName: String) {
        feedbackSdk.campaignManagerHelper.dialog?.cancelFeedbackDialog()
    }
}
