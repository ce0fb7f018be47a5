/*
 * Fetches the Firebase Cloud Messaging token and reports it through the result callback, paired
 * with ServiceProvider.GOOGLE. When Firebase fails, is cancelled or returns an empty token, it
 * falls back to the token stored in LocalPushToken. A non-empty Firebase token is saved locally
 * before it is reported, so later fallbacks can use it. Failures are recorded to Crashlytics with
 * the user phone and device id as custom keys, and every path logs where its token came from.
 */
package ru.telbevia.services.pushimpl

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import ru.telbevia.app.push_token.LocalPushToken
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.services.push.PushParamsHolder
import ru.telbevia.services.push.ServiceProvider
import ru.telbevia.services.pushimpl.utils.TokenSource
import ru.telbevia.utils.Util
import timber.log.Timber

internal class PushParamsHolderImpl(
    private val localPushTokenRepository: LocalPushToken,
    private val prefs: PreferenceStorage
) : PushParamsHolder {

    @SuppressLint("CheckResult")
    override fun fetchParams(context: Context, result: (Result<Pair<String, ServiceProvider>>) -> Unit) {
        // Shared fallback for real task failures and for an empty token: it records the error,
        // then answers with the stored token or, if there is none, with the original error.
        val taskOnFailureListener = OnFailureListener { error ->
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey(CUSTOM_KEY_PHONE, prefs.userPhone.orEmpty())
                setCustomKey(CUSTOM_KEY_DEVICE_ID, Util.getDeviceId(context))
                recordException(error)
            }
            val localToken = localPushTokenRepository.token

            if (localToken != null) {
                logTokenSource(TokenSource.LOCAL, localToken, false)
                result(Result.success(localToken to ServiceProvider.GOOGLE))
            } else {
                result(Result.failure(error))
                logTokenSource(TokenSource.LOCAL_IS_EMPTY, null, false)
            }
        }

        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { firebaseToken ->
                if (firebaseToken.isEmpty()) {
                    Timber.tag(TAG).w("addOnSuccessListener / empty Firebase token received!")
                    // An empty token is treated as a failure, so it gets the same Crashlytics
                    // report and local fallback.
                    taskOnFailureListener.onFailure(IllegalArgumentException("empty Firebase token received"))
                } else {
                    val isSaved = localPushTokenRepository.saveToken(firebaseToken)
                    logTokenSource(TokenSource.FIREBASE, firebaseToken, isSaved)
                    result(Result.success(firebaseToken to ServiceProvider.GOOGLE))
                }
            }
            .addOnFailureListener(taskOnFailureListener)
            .addOnCanceledListener {
                // Cancellation uses the same local fallback but is not reported to Crashlytics;
                // with no stored token it fails with a generic exception.
                val localToken = localPushTokenRepository.token
                if (localToken != null) {
                    logTokenSource(TokenSource.LOCAL, localToken, false)
                    result(Result.success(localToken to ServiceProvider.GOOGLE))
                } else {
                    result(Result.failure(Exception("Token fetching cancelled")))
                    logTokenSource(TokenSource.LOCAL_IS_EMPTY, null, false)
                }
            }
    }

    /**
     * Only the FIREBASE line includes the save flag, since the other paths never save a token.
     */
    private fun logTokenSource(source: TokenSource, token: String?, isTokenSaved: Boolean) {
        val text = when (source) {
            TokenSource.FIREBASE -> "$source, isTokenSaved: $isTokenSaved, token: $token"
            else -> "$source, token: $token"
        }
        Timber.tag(LOG_TAG).d(text)
    }

    private companion object {

        const val TAG = "PushParamsHolderImpl/GMS"

        const val LOG_TAG = "PUSH_TOKEN_SOURCE"

        const val CUSTOM_KEY_PHONE = "phone"
        const val CUSTOM_KEY_DEVICE_ID = "deviceId"
    }
}
