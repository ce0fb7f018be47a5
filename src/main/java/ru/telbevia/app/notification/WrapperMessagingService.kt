/*
 * Connects push-service callbacks to push-token registration, delivery tracking and notification
 * display. The init block adds a listener to PushWrapper. New or re-fetched tokens are reported to
 * analytics and, depending on the trigger and the current notification permission, registered with
 * or removed from two backends. Incoming messages are tracked and then shown either by Rubbles or
 * by NotificationService. Each backend call runs in its own coroutine on a shared IO scope, and
 * the BFF calls go through executeCallWithTokenRefresh, which serializes the refresh-and-retry
 * step with one mutex.
 */
package ru.telbevia.app.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.json.JSONException

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.analytic.rubbles.NotificationData
import ru.telbevia.app.analytic.rubbles.NotificationPayload
import ru.telbevia.app.analytic.rubbles.Rubbles
import ru.telbevia.app.analytic.rubbles.currentTimestamp
import ru.telbevia.app.data.global.network.SessionManager
import ru.telbevia.app.domain.global.models.PushMessageModel
import ru.telbevia.app.library.coreapi.common.ErrorHandler
import ru.telbevia.app.library.coreapi.network.ErrorWrapper
import ru.telbevia.app.notification.service.NotificationService
import ru.telbevia.app.notification.usecase.PushTokenBffUseCase
import ru.telbevia.app.notification.usecase.PushTokenUseCase
import ru.telbevia.app.presentation.utills.CommonUtilsRepository
import ru.telbevia.app.presentation.utills.extension.areNotificationsFullyEnabled
import ru.telbevia.app.presentation.utills.extension.sendPushToken
import ru.telbevia.app.push_token.LocalPushToken
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.services.push.PushParamsHolder
import ru.telbevia.services.push.PushWrapper
import ru.telbevia.services.push.RemoteMessageWrapper
import ru.telbevia.services.push.ServiceProvider

import timber.log.Timber

/**
 * Constructing an instance is what wires the push callbacks, because init adds serviceListener to
 * PushWrapper right away.
 */
class WrapperMessagingService(
    private val context: Context,
    private val profileGlobal: ProfileGlobal,
    private val analytics: Analytics,
    private val pushUseCase: PushTokenUseCase,
    private val pushTokenBffUseCase: PushTokenBffUseCase,
    private val tokenSource: PushParamsHolder,
    private val localPushTokenRepository: LocalPushToken,
    private val prefs: PreferenceStorage,
    private val commonUtils: CommonUtilsRepository,
    private val errorHandler: ErrorHandler,
    private val sessionManager: SessionManager
) {

    /**
     * SupervisorJob lets one failed launch end without cancelling the scope or the calls running
     * beside it, such as the paired register and BFF calls.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Shared by every executeCallWithTokenRefresh call, so concurrent unauthorized failures
     * refresh the session and retry one at a time.
     */
    private val mutex = Mutex()
    /**
     * Resolved on first use through the application context, so it is created only once a message
     * needs it.
     */
    private val notificationManager by lazy { context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    private val serviceListener = object : PushWrapper.Listener {
        override fun onNewToken(token: String, provider: ServiceProvider) {
            when {
                // An empty token only sends device info and registers nothing.
                token.isEmpty() -> {
                    sendDeviceInfo()
                }
                else -> {
                    Rubbles.sendPushToken(token, provider)
                    AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
                    localPushTokenRepository.saveToken(token)
					// The token is reported, passed to AppsFlyer and saved locally whatever the
					// permission is, but it is registered with the backends only when
					// notifications are fully enabled.
					if(isNotificationEnabled) {
						registerPushToken(token, provider)
					}
                }
            }
        }

        override fun onActualizeToken(triggeredBy: PushWrapper.TriggeredBy, phone: String?) {
            analytics.trackHasPermission(isNotificationEnabled)
            // The result arrives in a callback. A failed fetch sends device info and ends the
            // callback without any register or unregister.
            tokenSource.fetchParams(context) { result ->
                val (token, provider) = result.getOrNull() ?: let {
                    sendDeviceInfo()
                    return@fetchParams
                }

                when (triggeredBy) {
                    PushWrapper.TriggeredBy.FIRST_LAUNCH -> {
						// On first launch, registration happens only on Android 13 (TIRAMISU) and
						// above, and the notification permission is not checked here.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
							registerPushToken(token, provider)
						}
					}
					PushWrapper.TriggeredBy.OPEN_APP,
					PushWrapper.TriggeredBy.USER_REGISTER,
                    PushWrapper.TriggeredBy.USER_AUTH -> {
						// There is no fallback branch. With notifications off and the user logged
						// out, nothing is sent. With notifications off and the user logged in, the
						// token is unregistered.
						when {
							isNotificationEnabled -> registerPushToken(token, provider)
							shouldPromptForPush -> unregisterPushToken(token, provider, triggeredBy)
						}
					}
					// This trigger always unregisters, whatever the permission state.
					PushWrapper.TriggeredBy.ONBOARDING_NOTIFICATION_SLIDE -> unregisterPushToken(
						token,
						provider,
						triggeredBy
					)
                    PushWrapper.TriggeredBy.USER_DELETE -> {
						// This path forwards phone, and unregisterPushToken reads it with !! for
						// USER_DELETE, so callers must pass a non-null phone for this trigger.
						if (!isNotificationEnabled) unregisterPushToken(token, provider, triggeredBy, phone)
					}
                    else -> {}
                }
            }
        }

        override fun onMessageReceived(context: Context, remoteMessage: RemoteMessageWrapper) {
            Timber.tag("PUSH_FROM").d(remoteMessage.from.toString())
            Timber.tag("PUSH_NOTIFICATION").d(remoteMessage.notification.toString())
            Timber.tag("PUSH_DATA").d(remoteMessage.data.toString())

            val isFromRubbles = Rubbles.isRubblesMessage(remoteMessage.data)
            Timber.tag("PUSH_IS_FROM_Rubbles").d(isFromRubbles.toString())

            // Analytics receives the data before the uninstall-tracking check below, so those
            // pushes still reach it.
            analytics.trackData(remoteMessage.data)

            // Uninstall-tracking pushes are not shown or tracked
            if (remoteMessage.data.containsKey("af-uinstall-tracking")) return

            // Both branches record delivery the same way. Only the display path differs.
            when {
                isFromRubbles -> {
                    trackRemoteMessage(Rubbles, remoteMessage.data)
                    Rubbles.handleNotification(remoteMessage.data, notificationManager)
                    Timber.tag("RUBBLES_HANDLE_REMOTE_MESSAGE").d(remoteMessage.data.toString())
                }
                else -> {
                    trackRemoteMessage(Rubbles, remoteMessage.data)
                    handleRemoteMessage(remoteMessage)
                }
            }
        }
    }

    init {
        PushWrapper.addListener(serviceListener)
    }

    /**
     * Used instead of token registration whenever no usable token is available.
     */
    private fun sendDeviceInfo() {
        val deviceInfo = mapOf(
            "brand" to Build.MANUFACTURER,
            "deviceUid" to commonUtils.deviceId,
            "deviceType" to commonUtils.deviceType.toString(),
            "osType" to commonUtils.platform,
            "osVersion" to commonUtils.osVersion,
            "appVersion" to commonUtils.appVersion,
            "google_service" to commonUtils.checkGooglePlayServices().toString()
        )
        analytics.sendData(deviceInfo)
    }

    /**
     * True for a logged-in user whose notifications are not fully enabled.
     */
    private val shouldPromptForPush get() = !isNotificationEnabled && prefs.isLogged

    private fun handleRemoteMessage(remoteMessageWrapper: RemoteMessageWrapper) {
        try {
            // The data map's string form is parsed into a model. A JsonSyntaxException is recorded
            // and logged, and no notification is shown for that message.
            val pushMessageModel = Gson().fromJson(
                remoteMessageWrapper.data.toString(),
                PushMessageModel::class.java
            )

            NotificationService.sendNotification(
                remoteMessageWrapper.notification,
                pushMessageModel,
                notificationManager,
                context,
            )
        } catch (ex: JsonSyntaxException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            Timber.tag(TAG).d(ex)
        }
    }

    /**
     * Re-evaluated on every read, so each branch sees the permission as it is at that moment.
     */
    private val isNotificationEnabled get() = context.areNotificationsFullyEnabled()

    private fun registerPushToken(token: String, provider: ServiceProvider) {
        if (token.isEmpty()) return

        // Ties the AppsFlyer customer id to the profile only when the profile id is present.
        if (profileGlobal.id.isNotNullOrEmpty()) {
            val afClient = AppsFlyerLib.getInstance()
            afClient.setCustomerUserId(profileGlobal.id)
        }

        // The subscribe event is sent before either network call starts, so it is tracked even if
        // both calls later fail.
        sendSubscribeEvent(token, provider)

        // The exception handler moves logging and crash reporting to the main dispatcher. The
        // failed coroutine ends without affecting the BFF call.
        scope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                scope.launch(Dispatchers.Main) {
                    Timber.tag(TAG).d(exception)
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
        ) {
            pushUseCase.registerDevice(token)
            // Set only after registerDevice returns without throwing.
            prefs.allowedTokenUnregister = true
        }
        scope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                scope.launch(Dispatchers.Main) {
                    Timber.tag(TAG).d(exception)
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
        ) {
            // Runs independently of the call above, so either backend can succeed while the other
            // fails.
            executeCallWithTokenRefresh {
                pushTokenBffUseCase.registerPushToken(token)
            }
        }
    }
    
    private fun unregisterPushToken(token: String, provider: ServiceProvider, triggeredBy: PushWrapper.TriggeredBy, phoneNumber: String? = null) {
        // The event status reflects the current permission, so it can read "subscribed" even while
        // the token is being removed.
        sendSubscribeEvent(token, provider)
        scope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                scope.launch(Dispatchers.Main) {
                    Timber.tag(TAG).d(exception)
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
        ) {
            pushUseCase.deletePushToken(token)
            // Cleared only after deletePushToken returns without throwing.
            prefs.allowedTokenUnregister = false
        }
        scope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                scope.launch(Dispatchers.Main) {
                    Timber.tag(TAG).d(exception)
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
        ) {
            executeCallWithTokenRefresh {
                // Account deletion removes the registration by phone number, while every other
                // trigger removes it by token.
                when (triggeredBy) {
                    PushWrapper.TriggeredBy.USER_DELETE -> {
                        pushTokenBffUseCase.unregisterPushTokenByPhone(phoneNumber!!)
                    }
                    else -> {
                        pushTokenBffUseCase.unregisterPushToken(token)
                    }
                }
            }
        }
    }

    private fun sendSubscribeEvent(token: String, provider: ServiceProvider) {
        val status = if (isNotificationEnabled) "subscribed" else "unsubscribed"
        val extendedBlackBoxData = HashMap<String, String>().apply {
            put("status", status)
            put("token", token)
            // Huawei tokens carry an extra os_name property. Other providers send only status and
            // token.
            if (provider == ServiceProvider.HUAWEI) {
                put("os_name", "Huawei")
            }
        }
        Rubbles.trackEvent(properties = HashMap<String, Any?>(extendedBlackBoxData), eventType = "PushSubscribe")
    }

    private fun trackRemoteMessage(rubbles: Rubbles, messageData: Map<String, String>) {
        // runCatching swallows any failure here, including a JSONException from buildPayload, so
        // tracking problems never stop the message from being shown. The return inside it leaves
        // trackRemoteMessage, because the lambda is inline.
        runCatching {
            val notificationPayload = buildPayload(messageData, currentTimestamp())
            if (notificationPayload.deliveryTimestamp == null) {
                notificationPayload.deliveryTimestamp = currentTimestamp()
            }
            // Self-check messages are not tracked as received.
            if (notificationPayload.action.type == NotificationPayload.Actions.SELFCHECK) {
                return
            }
            // A received event is sent only when the payload carries consent. Otherwise the
            // message is just logged.
            if (notificationPayload.notificationData.hasConsent) {
                trackPushReceived(
                    notificationPayload.notificationData,
                    notificationPayload.deliveryTimestamp!!,
                    rubbles
                )
            } else {
                Timber.d("Event for delivered notification is not tracked because consent is not given")
            }
        }
    }

    @Throws(JSONException::class)
    private fun buildPayload(data: Map<String, String>, receivedAt: Double): NotificationPayload {
        // Builds the payload from a copy, leaving the caller's map untouched.
        val notificationDataMap = HashMap(data)
        val notificationPayload = NotificationPayload(notificationDataMap)
        val sentAt = notificationPayload.notificationData.timestamp
        // Keeps delivery strictly after sending. For example, with sentAt 1000.0 and receivedAt
        // 999.5 or 1000.0, delivery becomes 1001.0. With receivedAt 1002.0, it stays 1002.0.
        if (sentAt != null && receivedAt <= sentAt) {
            notificationPayload.deliveryTimestamp = sentAt + 1
        } else {
            notificationPayload.deliveryTimestamp = receivedAt
        }
        return notificationPayload
    }

    private fun trackPushReceived(
        notificationData: NotificationData?,
        timestamp: Double,
        rubbles: Rubbles
    ) {
        val extendedBlackBoxData = mutableMapOf<String, Any?>()
        extendedBlackBoxData["status"] = "received"
        extendedBlackBoxData["platform"] = "Android"
        // Properties are copied after status and platform, so a property with either key overrides
        // those defaults.
        notificationData?.properties?.forEach {
            extendedBlackBoxData[it.key] = it.value
        }
        notificationData?.consentCategoryTracking?.let {
            extendedBlackBoxData["consent_category_tracking"] = it
        }
        Timber.tag("TRACK_PUSH_RECEIVED").d(notificationData.toString())
        // When a custom event is flagged but has no name, the event name becomes an empty string.
        val eventName = if (notificationData?.hasCustomEvent == true) {
            (notificationData.customEventName ?: "")
        } else {
            "PushNotification"
        }

        // Entries with null values are dropped before sending.
        rubbles.trackEvent(
            HashMap(extendedBlackBoxData.filterValues { it != null }),
            timestamp,
            eventName
        )
    }

    // Retries the call once after refreshing the auth tokens if it failed as unauthorized
    private suspend fun executeCallWithTokenRefresh(call: suspend () -> Unit) {
        // Failures that map to Unauthorized refresh and retry while holding the mutex, and an
        // error from the retry propagates to the caller's exception handler. Every other error is
        // rethrown unchanged.
        try {
            call()
        } catch (error: Throwable) {
            when (errorHandler.mapError(error)) {
                is ErrorWrapper.Unauthorized -> {
                    mutex.withLock {
                        sessionManager.syncAuthTokens(forceRefresh = true)
                        call()
                    }
                }
                else -> {
                    throw error
                }
            }
        }
    }

    companion object {
        /**
         * Log tag shared by the error logging in this class.
         */
        private const val TAG = "WrapperMessagingService"
    }
}
