/*
 * Connects the credentials manager to the Google Play services credentials client and converts
 * between VkAuthCredentials and Google Credential objects. Loaders and savers are inner classes
 * created per fragment or activity. Each operation builds a client, sends one request and handles
 * it in a completion listener. When the r() check fails with a resolvable exception, the
 * resolution is started for result with the caller's request code, so the outcome reaches the
 * host's activity result callback, where extractCredentials reads the chosen credential. Deletion
 * uses the application context and only logs its outcome.
 */
package com.vk.auth.credentials

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender

import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.core.utils.VKCLogger

internal class VkGoogleCredentialsManager(
    context: Context
) : VkCredentialsManager {

    /**
     * Only deleteCredentials uses this context; loading and saving build their clients from the
     * fragment's activity or the given activity, which can start resolution screens.
     */
    private val appContext = context.applicationContext

    /**
     * Starts the resolution of a failed [task] if it can be resolved, otherwise passes its exception to [onError].
     */
    private fun resolveOrFail(
        task: Task<*>,
        onError: (Throwable) -> Unit,
        onResolvable: (IntentSender) -> Unit
    ) {
        // Only a ResolvableApiException leads to onResolvable; any other exception value goes
        // straight to onError.
        when (val exception = task.exception) {
            is ResolvableApiException -> {
                try {
                    onResolvable.invoke(exception.resolution.intentSender)
                } catch (e: Throwable) {
                    onError.invoke(e)
                }
            }
            else -> onError.invoke(exception)
        }
    }

    /**
     * Callers get no callback for deletion; the result is only written to the log, with the task's
     * exception when r() is false.
     */
    private fun onDeleteComplete(response: Task<*>) {
        if (response.r()) {
            VKCLogger.logInfo("Smart lock: credential deleted")
        } else {
            VKCLogger.logError("Smart lock: credential failed to delete", response.exception)
        }
    }

    /**
     * A new saver is created on each call and bound to this activity, which receives any
     * resolution result.
     */
    override fun createSaver(activity: Activity): VkCredentialsManager.Saver =
        GoogleSaver(activity)

    override fun deleteCredentials(credentials: VkAuthCredentials) {
        val credentialsClient = Credentials.getClient(
            appContext,
            CredentialsOptions.Builder().build()
        )
        // toCredential leaves out an empty password, so the credential sent here carries just the
        // username as its id.
        credentialsClient.w(credentials.toCredential())
            .addOnCompleteListener { onDeleteComplete(it) }
    }

    override fun createLoader(
        fragment: Fragment
    ): VkCredentialsManager.Loader = GoogleLoader(fragment)

    /**
     * It is declared inner so it can use the outer resolveOrFail.
     */
    private inner class GoogleLoader(
        private val fragment: Fragment
    ) : VkCredentialsManager.Loader {

        private fun onRequestComplete(
            credentialsSelectListener: (VkAuthCredentials) -> Unit,
            failListener: (Throwable) -> Unit,
            requestCode: Int,
            response: Task<CredentialRequestResponse>
        ) {
            if (response.r()) {
                // The !! asserts that a result is present whenever r() is true.
                val credentials = response.result!!.credential
                VKCLogger.logInfo("Smart lock: credential load finished with success (${credentials.id})")
                credentialsSelectListener(credentials.toAuthCredentials())
            } else {
                VKCLogger.logInfo("Smart lock: credential load failed (${response.exception})")

                // On the resolvable path neither failListener nor the funnel is called; the user's
                // choice arrives later through the fragment's activity result callback and
                // extractCredentials.
                resolveOrFail(
                    task = response,
                    onError = {
                        RegistrationFunnel.onCredentialsLoadFailed()
                        failListener.invoke(it)
                    },
                    onResolvable = {
                        fragment.startIntentSenderForResult(it, requestCode, null, 0, 0, 0, null)
                    }
                )
            }
        }

        // Returns null when the intent has no Credential extra under this key, for example when
        // the chooser was cancelled.
        override fun extractCredentials(data: Intent): VkAuthCredentials? =
            data.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")?.toAuthCredentials()

        override fun requestCredentials(
            requestCode: Int,
            credentialsSelectListener: (VkAuthCredentials) -> Unit,
            failListener: (Throwable) -> Unit
        ) {
            // The funnel records the start before any client call, but it records a failure only
            // on the non-resolvable path.
            RegistrationFunnel.onCredentialsLoadStarted()

            val credentialsClient = Credentials.getClient(
                fragment.requireActivity(),
                CredentialsOptions.Builder().build()
            )
            credentialsClient.request(
                CredentialRequest.Builder().b(true).build()
            ).addOnCompleteListener {
                onRequestComplete(
                    credentialsSelectListener,
                    failListener,
                    requestCode,
                    it
                )
            }
        }
    }

    private inner class GoogleSaver(
        private val activity: Activity
    ) : VkCredentialsManager.Saver {

        /**
         * Unlike the loader, this reports no funnel events, and a failure is not logged before it
         * is passed on.
         */
        private fun onSaveComplete(
            successListener: () -> Unit,
            failListener: (Throwable) -> Unit,
            requestCode: Int,
            response: Task<*>
        ) {
            if (response.r()) {
                VKCLogger.logInfo("Smart lock: credential save finished with success")
                successListener.invoke()
            } else {
                resolveOrFail(
                    task = response,
                    onError = failListener,
                    onResolvable = {
                        activity.startIntentSenderForResult(it, requestCode, null, 0, 0, 0, null)
                    }
                )
            }
        }

        override fun save(
            requestCode: Int,
            credentials: VkAuthCredentials,
            successListener: () -> Unit,
            failListener: (Throwable) -> Unit
        ) {
            // Only the save client is built with forceEnableSaveDialog().
            val credentialsClient = Credentials.getClient(
                activity,
                CredentialsOptions.Builder().forceEnableSaveDialog().build()
            )
            credentialsClient.z(credentials.toCredential())
                .addOnCompleteListener {
                    onSaveComplete(
                        successListener,
                        failListener,
                        requestCode,
                        it
                    )
                }
        }
    }

    private companion object {
        /**
         * Converts a Google credential into [VkAuthCredentials].
         */
        private fun Credential.toAuthCredentials(): VkAuthCredentials = VkAuthCredentials(
            username = this.id,
            password = this.Z0()
        )

        /**
         * Converts [VkAuthCredentials] into a Google credential, leaving out an empty password.
         */
        private fun VkAuthCredentials.toCredential(): Credential {
            // The username becomes the Credential id, which toAuthCredentials maps back to
            // username.
            val builder = Credential.Builder(username)
            // A null or empty password is never set. For example, a password of "" produces a
            // credential that has only an id.
            if (!password.isNullOrEmpty()) {
                builder.b(password)
            }
            return builder.build()
        }
    }
}
