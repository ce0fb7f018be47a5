/*
 * Holds back the auth result, and any sign-up request that arrives, while credentials are being
 * saved. saveCredentials either passes the result straight to the activity or starts the saver and
 * records the result. When saving ends, through the saver's callbacks or through onActivityResult
 * with REQUEST_CODE, the held result is delivered first, then the sign-up, and the state is reset.
 * restoreState must run before saveCredentials because it creates the saver. saveState and
 * restoreState carry the pending values across activity recreation.
 */
package com.vk.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.vk.auth.api.models.AuthResult
import com.vk.auth.credentials.VkCredentialsManager
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.SignUpData
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.core.utils.VKCLogger

internal class CredentialsActivitySaverDelegate(
    private val activity: DefaultAuthActivity,
) {

    companion object {
        private const val KEY_OF_SAVING_STARTED = "CredentialsActivitySaverDelegate_savingStarted"
        private const val KEY_OF_AUTH_RESULT = "CredentialsActivitySaverDelegate_authResult"
        private const val KEY_OF_USER_ID = "CredentialsActivitySaverDelegate_userId"
        private const val KEY_OF_SIGN_UP_DATA = "CredentialsActivitySaverDelegate_signUpData"
        private const val REQUEST_CODE = 13573

        /**
         * This flag lives in the companion object, so it is shared by every instance in the
         * process. It is also written to and read back from the saved bundle.
         */
        private var savingStarted: Boolean = false
    }

    private var saver: VkCredentialsManager.Saver? = null

    private var authResult: AuthResult? = null
    private var userId: Long = 0L
    private var signUpData: SignUpData? = null

    /**
     * A matching request code delivers the held result and sign-up just as finishSaving does.
     * RESULT_OK counts as success in the funnel, and any other result code counts as failure.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) {
            authResult?.let { activity.onAuthResult(it) }
            signUpData?.let { activity.openSignUp(userId, it) }

            savingStarted = false
            authResult = null
            userId = 0
            signUpData = null
        }

        if (resultCode == Activity.RESULT_OK) {
            RegistrationFunnel.onSavingSucceeded()
        } else {
            RegistrationFunnel.onSavingFailed()
        }
    }

    fun saveCredentials(authResult: AuthResult) {
        // While a save is in progress, any further result is ignored and never delivered.
        if (savingStarted) return

        val saver = saver
        val credentials = authResult.authCredentials
        // With no credentials, or no saver (restoreState not yet called, or no credentials
        // manager), the result goes straight to the activity.
        if (credentials == null || saver == null) {
            activity.onAuthResult(authResult)
            return
        }

        savingStarted = true
        this.authResult = authResult

        RegistrationFunnel.onSavingStarted()
        saver.save(
            REQUEST_CODE,
            credentials,
            {
                RegistrationFunnel.onSavingSucceeded()
                finishSaving()
            },
            {
                RegistrationFunnel.onSavingFailed()
                VKCLogger.logThrowable(it)
                finishSaving()
            }
        )
    }

    fun restoreState(savedState: Bundle?) {
        // The saver is null whenever the bridge has no credentials manager. saveCredentials then
        // skips saving.
        saver = AuthLibBridge.credentialsManager?.createSaver(activity)

        // With a null bundle, every field resets: false, null, 0 and null.
        savingStarted = savedState?.getBoolean(KEY_OF_SAVING_STARTED) ?: false
        authResult = savedState?.getParcelable(KEY_OF_AUTH_RESULT)
        userId = savedState?.getLong(KEY_OF_USER_ID) ?: 0L
        signUpData = savedState?.getParcelable(KEY_OF_SIGN_UP_DATA)
    }

    fun saveState(outState: Bundle) {
        outState.putBoolean(KEY_OF_SAVING_STARTED, savingStarted)
        outState.putParcelable(KEY_OF_AUTH_RESULT, authResult)
        outState.putLong(KEY_OF_USER_ID, userId)
        outState.putParcelable(KEY_OF_SIGN_UP_DATA, signUpData)
    }

    fun onSignUpData(
        userId: Long,
        signUpData: SignUpData
    ) {
        // During a save, the sign-up is stored for delivery after the auth result. Otherwise it
        // opens at once and the stored values are cleared.
        if (savingStarted) {
            this.userId = userId
            this.signUpData = signUpData
        } else {
            activity.openSignUp(userId, signUpData)
            this.signUpData = null
            this.userId = 0L
        }
    }

    /**
     * The auth result is delivered before the sign-up, and every field is reset so that the next
     * save can start.
     */
    private fun finishSaving() {
        authResult?.let { activity.onAuthResult(it) }
        signUpData?.let { activity.openSignUp(userId, it) }

        savingStarted = false
        authResult = null
        userId = 0L
        signUpData = null
    }
}
