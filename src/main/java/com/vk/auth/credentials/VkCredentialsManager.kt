package com.vk.auth.credentials

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.vk.superapp.api.dto.auth.VkAuthCredentials

/**
 * Loader reads stored credentials, Saver stores them and deleteCredentials removes them. Loading
 * and saving may need the user to choose or confirm. That screen is started with the caller's
 * requestCode, and its result arrives later in the host's activity result callback. The caller
 * must route that result back; for a Loader, use extractCredentials. Each Loader and Saver is
 * bound to the Fragment or Activity passed at creation.
 */
interface VkCredentialsManager {

    /**
     * Creates a [Saver] that starts its confirmation dialogs from [activity].
     *
     * @param activity activity receiving the result callback.
     */
    fun createSaver(activity: Activity): Saver

    /**
     * Delete [credentials] from credentials provider.
     *
     * @param credentials authorization credentials.
     */
    fun deleteCredentials(credentials: VkAuthCredentials)

    /**
     * Creates a [Loader] that starts its credential choosers from [fragment].
     *
     * @param fragment fragment receiving the result callback.
     */
    fun createLoader(fragment: Fragment): Loader

    /**
     * Loading of credentials.
     */
    interface Loader {
        /**
         * Extracts credentials from result [Intent].
         *
         * @param data result of activity, containing credentials.
         */
        fun extractCredentials(data: Intent): VkAuthCredentials?

        /**
         * Start loading operation. If the user has to choose credentials, [data] will be provided in activity
         * result callback only (see [Intent]). Use [extractCredentials] to it convert to [VkAuthCredentials].
         *
         * @param requestCode [Fragment] request code and intent's request code in callback.
         * @param credentialsSelectListener listener for success credentials loading event.
         * @param failListener listener for not success credentials loading event.
         */
        fun requestCredentials(
            requestCode: Int,
            credentialsSelectListener: (VkAuthCredentials) -> Unit,
            failListener: (Throwable) -> Unit
        )
    }

    /**
     * Saving of credentials.
     */
    interface Saver {

        /**
         * Start saving operation in background. [successListener] will called if save
         * operation has no error, instead [failListener] will bo called in case of error.
         * If the user has to confirm saving, a dialog is started with [requestCode]
         * and its result arrives in the activity result callback.
         *
         * @param requestCode [Activity] request code and intent's request code in callback.
         * @param credentials valid authorization credentials.
         * @param failListener listener for error callback.
         * @param successListener listener for success callback.
         */
        fun save(
            requestCode: Int,
            credentials: VkAuthCredentials,
            successListener: () -> Unit,
            failListener: (Throwable) -> Unit
        )
    }
}
