package ru.ixrenia.pub.sdk

import android.app.Application
import android.util.Log
import xyz.dramenia.ui.EventException
import xyz.dramenia.ui.EventLogger
import xyz.dramenia.ui.LogListenerAdapter
import xyz.dramenia.ui.SettingsHolder
import xyz.dramenia.ui.IxreNiaImpl

/**
 * SDK interface
 *
 * @property appId is required app identification attribute
 * @property settings list of SDK parameters that
 * tune settings of SDK update procedure,
 * logging level and default theme
 * @property theme default theme is applied before any campaign is loaded
 * and is used if campaign-specific theme was not set
 * @property logListener is set of functions that are called
 * depending on SDK event happens
 * @property campaignListener is set of functions that are called
 * depending on Campaign event happens
 * @property properties  return custom campaign params
 */
interface IxreNia {
    /**
     * Default theme is applied before any campaign is loaded
     * and is used if campaign-specific theme was not set
     */
    var theme: UxFbTheme

    /**
     * Is required app identification attribute
     */
    val appId: String

    /**
     * List of SDK parameters:
     * Use it to fine tune feedback work for you
     * There are two block of setting that group them:
     * update callback and network. Also custom logging levels
     */
    val settings: UxFbSettings

    /**
     * logging functions stack: use it to put own logging implementation
     * in the stack: it is called every time SDK event happens
     */
    var logListener: UxFbOnLogListener?
    /**
     * campaign listeners stack: use it to put own listener
     * implementation in the stack: it is called every time
     * campaign event happens
     */
    var campaignListener: UxFbOnEventsListener?

    /**
     * Return custom campaign params
     */
    val properties: Map<String, String>

    /**
     * Type of campaign start:
     *  [eventName] function robust start: call it without any additional
     *         objects. Use when there is no one
     *  [eventName]
     *  [properties]  robust start with additional custom campaign properties
     *  [eventName]
     *  [attributes] additional campaign-specific attributes
     *  [eventName]
     *  [attributes]
     *  [properties]  robust start with additional campaign-specific
     *  attributes and custom campaign parameters
     */
    fun startCampaign(eventName: String): String

    fun startCampaign(eventName: String, properties: Map<String, String>): String

    fun startCampaign(eventName: String, attributes: UxFbAttributes): String

    fun startCampaign(
        eventName: String,
        attributes: UxFbAttributes,
        properties: Map<String, String>
    ): String

    fun stopCampaign(eventName: String = "")

    companion object {

        /**
         * Get [IxreNia] singleton
         */
        @Volatile
        private var ixreNiaInstance: IxreNia? = null

        // Null until setup has completed without an exception.
        val sdk: IxreNia?
            get() = ixreNiaInstance

        /**
         * SDK setup uses [application] to allow SDK init
         * internally
         *  @param appId -- is required application identification attribute
         *  @param settings -- contain update callback options and
         *      logging level
         *         [application] Application reference
         *         [appId] -- application identification attribute, you must not
         *  use blank appId
         *         [settings] is SDK settings class
         *          [campaignListener] is a fun used to notify about Campaign
         *          events
         *          [logListener] is a fun used to notify about SDK
         *          events
          */
        fun setup(
            application: Application,
            appId: String,
            settings: UxFbSettings = UxFbSettings.default,
            campaignListener: UxFbOnEventsListener? = null,
            logListener: UxFbOnLogListener? = null
        ) {
            // Only the first successful setup creates the instance. Later calls are ignored,
            // including their appId, settings and listeners.
            if (ixreNiaInstance == null) {
                try {
                    // If construction throws, ixreNiaInstance stays null, so sdk keeps
                    // returning null and setup can be called again.
                    ixreNiaInstance = IxreNiaImpl(
                        application, appId, settings, campaignListener, logListener
                    )
                } catch (e: Exception) {
                    // An EventException is reported through a logger built from the caller's
                    // settings and logListener, because no SDK instance exists yet to log it. It
                    // is not rethrown, so setup returns normally.
                    if (e is EventException)
                        EventLogger(SettingsHolder(settings), LogListenerAdapter(logListener), "IxreNia").log(e.event, e.param)
                    else {
                        // Any other exception is written to Logcat with its stack trace and then
                        // rethrown to the caller.
                        Log.e("IxreNia", Log.getStackTraceString(e))
                        throw e
                    }
                }
            }
        }
    }
}
