/*
 * Holds process-wide analytics state in a singleton and turns app events into requests sent
 * through a track-event use case. initialize must run first: it stores the collaborators in the
 * object's fields, runs setup, marks the object initialized and then calls
 * initManager.runPendingBlocks, while most public calls wrap their work in
 * initManager.waitForInitialize. Every event passes through trackEvent, which merges stored cache,
 * filters, campaign and device properties under the caller's own values. Deep links, push clicks,
 * deliveries and customer identity all feed that path, and push tokens and messages go to
 * RubbleFcmManager. Failures are caught and logged, not thrown.
 */
package ru.telbevia.app.analytic.rubbles

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.work.Configuration
import androidx.work.WorkManager
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telbevia.app.analytic.properties.DeviceProperties
import ru.telbevia.app.analytic.properties.RubblesConstants.TokenType
import ru.telbevia.app.domain.global.models.PushMessageDataModel
import ru.telbevia.app.domain.useCase.analytics.RubblesTrackEventUseCase
import ru.telbevia.app.presentation.utills.CommonUtilsRepository
import ru.telbevia.core_ui.hasSchemeIntent
import ru.telbevia.localstorage_api.RubblesPreferenceStorage
import timber.log.Timber

object Rubbles {

    /**
     * Set by handleCampaign and cleared by anonymize; while set, its campaignProperties are merged
     * into every tracked event.
     */
    private var campaignData: CampaignData? = null

    private var delay = 10.0

    private var fcmManager: RubbleFcmManager? = null
    private var trackEventUseCase: RubblesTrackEventUseCase? = null
    private var commonUtilsRepository: CommonUtilsRepository? = null
    private var preferenceStorage: RubblesPreferenceStorage? = null
    private var deviceProperties: DeviceProperties? = null
    private var callbackField: ((Any) -> Unit)? = null

    val callback: ((Any) -> Unit)?
        get() = callbackField

    private var initialized: Boolean = false
    val isInitialized: Boolean
        get() = initialized
    private val initManager = RubblesInitManager()

    private var context: Context? = null

    /// Makes tracking request
    /// - Parameters:
    ///   - properties: Properties to add to track.
    ///   - timestamp: Timestamp of the event.
    ///   - eventType: Type of the event
    @Synchronized
    fun trackEvent(
        properties: HashMap<String, Any?>,
        timestamp: Double? = currentTimestamp(),
        eventType: String,
    ) = runCatching {
        // Later putAll calls overwrite earlier keys, so the caller's properties win over device,
        // campaign, filter and cache values; for example a cached "platform" is replaced by the
        // "platform" passed in.
        initManager.waitForInitialize {
            val baseProperties: HashMap<String, Any?> = hashMapOf()
            preferenceStorage?.rubblesCache?.let { baseProperties.putAll(it) }
            preferenceStorage?.rubblesFilters?.let { baseProperties.putAll(it) }
            campaignData?.campaignProperties?.let { baseProperties.putAll(it) }
            deviceProperties?.toMap()?.let { baseProperties.putAll(it) }
            // A null timestamp is stored as 0.0, so this key is never dropped by the filter below.
            baseProperties["timestamp"] = timestamp ?: 0.0
            baseProperties.putAll(properties)
            // Drops nulls and values whose text is empty: a screen of "" from trackClickedPush
            // disappears, but an empty map stays, since its text is "{}".
            val filteredProperties = baseProperties.filter { it.value != null && it.value.toString().isNotEmpty() }

            // A new scope is made on every call, so requests do not share a parent job and one
            // failing request does not cancel another.
            val requestScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

            // Errors of the request are logged on the main thread
            val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
                requestScope.launch(Dispatchers.Main) {
                    Timber.d(exception)
                }
            }

            requestScope.launch(coroutineExceptionHandler + Dispatchers.Default) {
                // The cast cannot fail here because null values were removed by the filter above.
                trackEventUseCase?.trackEvent(eventType, HashMap(filteredProperties.mapValues { it.value as Any }))
            }

        }
    }.let { logResultError(it) }

    private fun trackInstallation(campaign: String? = null, campaignId: String? = null, link: String? = null) {
        // Runs once per preference storage: after the first event setRubblesEnabled(true) makes
        // later calls return here.
        if (preferenceStorage?.isRubblesEnabled == true) return
        val properties: HashMap<String, Any?> = hashMapOf()
        campaign?.let { properties["campaign"] = it }
        campaignId?.let { properties["campaign_id"] = it }
        link?.let { properties["link"] = it }
        // Called from setup while initialized is still false; initialize calls runPendingBlocks
        // after setup returns.
        Rubbles.trackEvent(properties = properties, eventType = "Installation")
        preferenceStorage?.setRubblesEnabled(true)
    }

    private fun registerToken(token: String, tokenType: TokenType) = runCatching {
            Timber.d("Received push notification token")
            // Before initialize, fcmManager is null and the !! throws; runCatching catches it and
            // logResultError logs it.
            fcmManager!!.updatePushToken(token, tokenType)
    }.let { logResultError(it) }

    private fun initWorkManager(context: Context) {
        try {
            // WorkManager throws when it is already initialized, so the exception is taken to mean
            // that and only logged.
            WorkManager.initialize(context, Configuration.Builder().build())
        } catch (e: Exception) {
            Timber.d("WorkManager already init, skipping")
        }
    }

    private fun setup(context: Context) {
        initWorkManager(context)
        Rubbles.trackInstallation()
    }

    /**
     * Passes both blocks to runIfInitialized, so the first runs only while isInitialized is false.
     */
    private fun whenInitialized(notInitializedBlock: (() -> Unit)?, initializedBlock: () -> Unit) {
        runIfInitialized(notInitializedBlock, initializedBlock)
    }

    /// Switches the opt-out state kept in the preference storage.
    fun toggleOptOut() {
        if (preferenceStorage?.isRubblesSynced() == true) {
            preferenceStorage?.setRubblesRegion(null)
        } else {
            preferenceStorage?.setRubblesActive(true)
        }
    }

    /// Defines behavior of Rubbles when anonymization was controlled.
    /// Anonymization will fully clear all stored data.
    fun anonymize() = runCatching {
        // Before initialize the empty block runs and nothing is cleared.
        whenInitialized({
        }) {
            initManager.clearPending()
            campaignData = null
            preferenceStorage?.setRubblesSettings(null)
            preferenceStorage?.setRubblesFilters(null)
            preferenceStorage?.setRubblesCache(null)
        }
    }.let { logResultError(it) }


    /// Returns unique identifier that is used to execute tracking
    fun getOrCreateId(): String? {
        return try {
            // Returns null before initialize and on any thrown error, so callers must handle a
            // null id.
            if (!isInitialized) return null
            // When no id is stored, a random UUID is written through setRubblesRegion and the id
            // is then read back from storage.
            preferenceStorage?.rubblesUserId ?: run {
                preferenceStorage?.setRubblesRegion(UUID.randomUUID().toString())
                preferenceStorage?.rubblesUserId
            }
        } catch (exception: Throwable) {
            null
        }
    }

    /// Handles an http deeplink intent.
    /// - Parameter intent: `Intent` of deeplink
    /// - Returns: If returned `true` is interpreted as link was resolved by Rubbles and its parameters were transferred to campaignData.
    fun handleDeepLink(intent: Intent?): Boolean {
        return try {
            // return false exits the function, so intents failing hasSchemeIntent("http") are not
            // tracked; a null data URI makes url!! throw and also yields false.
            val url = if (intent.hasSchemeIntent("http")) intent!!.data else return false
            val campaignData = CampaignData(url!!)
            // The campaign is stored and tracked even when isRubblesLink turns out false.
            handleCampaign(campaignData = campaignData)
            campaignData.isRubblesLink
        } catch (exception: Throwable) {
            false
        }
    }

    private fun handleCampaign(campaignData: CampaignData) {
        this.campaignData = campaignData
        val properties: HashMap<String, Any?> = hashMapOf()
        properties["platform"] = "Android"
        properties["timestamp"] = campaignData.timestamp
        // Campaign properties are added after platform and timestamp, so a campaign key of the
        // same name replaces them.
        properties.putAll(campaignData.campaignProperties)
        this.trackEvent(properties = properties, eventType = "CampaignClick")
    }

    /// Used for push notifications.
    /// - Parameter token: Notification token provided from Firebase
    fun setFcmToken(token: String) = registerToken(token, TokenType.FCM)

    fun setHmsToken(token: String) = registerToken(token, TokenType.HMS)

    /// Returns `true` when the message was handled by Rubbles or its handling failed.
    fun handleNotification(
        messageData: Map<String, Any?>?,
        manager: NotificationManager,
        showNotification: Boolean = true,
    ) = try {
        if (isRubblesMessage(messageData)) {
            fcmManager?.handleRemoteMessage(messageData, manager, showNotification, currentTimestamp())
            true
        } else {
            false
        }

    } catch (exception: Throwable) {
        // A thrown error is reported as handled, so the caller does not process the message
        // further.
        true
    }

    /// Identify customer for Rubbles analytics.
    /// Every gathered data afterwards would be stored linked to customer identifier.
    /// - Parameters:
    ///   - customerIds: Customer identifier for Rubbles
    ///   - properties: Custom properties stored for Rubbles
    fun identifyCustomer(
        customerIds: HashMap<String,Any?>,
        properties: HashMap<String, Any?>,
    )  = runCatching {
        initManager.waitForInitialize {
            // The filters stored here are merged into every later trackEvent call, and
            // isIdentified reads them.
            preferenceStorage?.setRubblesSettings(customerIds)
            preferenceStorage?.setRubblesFilters(properties)
        }
    }.let { logResultError(it) }

    /// Returns `true` while a customer identified through identifyCustomer is kept (until anonymize).
    fun isIdentified(): Boolean = preferenceStorage?.rubblesFilters != null

    /// Tracks a click on a push notification
    fun trackClickedPush(data: PushMessageDataModel, timestamp: Long) = runCatching {
        initManager.waitForInitialize {
            val properties: HashMap<String, Any?> = hashMapOf("status" to "clicked", "platform" to "Android")
            properties["screen"] = data.screen ?: ""
            // A missing id becomes "nd", while a missing screen becomes "" and is then removed by
            // trackEvent's filter.
            properties["messageId"] = data.id ?: "nd"
            properties["dictionary"] = data.dictionary ?: mapOf<String, String>()
            trackEvent(properties = properties, timestamp = timestamp.toDouble(), eventType = "PushNotification")
        }
    }.let { logResultError(it) }

    fun trackDeliveredPush(data: NotificationData?, timestamp: Double) = runCatching {
        initManager.waitForInitialize {
            // Traced: isTrackable false gives shouldTrack true and no event; isTrackable true or
            // data null gives shouldTrack false and the event is sent.
            val shouldTrack = !(data?.isTrackable ?: true)
            val properties: HashMap<String, Any?> =
                hashMapOf("status" to "delivered", "platform" to "Android")
            data?.properties?.forEach {
                // Null values become "", which trackEvent then filters out.
                properties[it.key] = it.value ?: ""
            }
            data?.consentCategoryTracking?.let {
                properties["consent_category_tracking"] = it
            }
            val eventType: String = if (data?.hasCustomEvent == true) {
                // A custom event without a name gives an event type of "".
                data.customEventName ?: ""
            } else {
                "PushNotification"
            }
            if(!shouldTrack) {
                trackEvent(
                    properties = properties,
                    timestamp = timestamp,
                    eventType = eventType,
                )
            }
        }
    }.let { logResultError(it) }

    internal fun isRubblesMessage(messageData: Map<String, Any?>?): Boolean {
        //TODO: пока не работает
        return false
    }

    @Synchronized
    fun initialize(context: Context, rubblesTrackEventUseCase: RubblesTrackEventUseCase, commonUtils: CommonUtilsRepository, rubblesPreferenceStorage: RubblesPreferenceStorage): Result<Unit> = runCatching {
        // Only the first successful call takes effect; later calls return success without
        // replacing any field.
        if(!initialized) {
            this.context = context
            trackEventUseCase = rubblesTrackEventUseCase
            commonUtilsRepository = commonUtils
            preferenceStorage = rubblesPreferenceStorage
            fcmManager = RubbleFcmManager(context, rubblesPreferenceStorage)
            deviceProperties = DeviceProperties(context)
            // The fields are assigned before setup because trackInstallation reads
            // preferenceStorage.
            setup(context)
            initialized = true
            initManager.runPendingBlocks()
        }
    }.onFailure {
        // Queued blocks also run when setup throws, though initialized then stays false.
        initManager.runPendingBlocks()
    }


    internal fun logResultError(runCatching: Result<*>) {
        // Successful results are ignored; only a caught exception is logged.
        runCatching.exceptionOrNull()?.let { Timber.e(it, "Rubbles caught unhandled error") }
    }

    fun <T> runIfInitialized(
        notInitializedBlock: (() -> T)?,
        initializedBlock: () -> T
    ): T? {
        if (!isInitialized) {
            Timber.d("Rubbles SDK was not initialized properly!")
            // Returns null when the object is not initialized and no fallback block is given.
            return notInitializedBlock?.invoke()
        }
        return initializedBlock()
    }
}
