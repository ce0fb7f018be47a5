/*
 * Writes a token string into encrypted shared preferences under the UserToken key on a background
 * coroutine. An earlier write that is still running is cancelled, so the latest call replaces it.
 */
package com.yandex.pay.domain.usecases

import android.content.Context
import androidx.core.content.edit
import com.yandex.pay.core.utils.ExternalEncryptedSpFactory
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class UpgradeAndSavePersonalizationTokenUseCase(
    appContext: Context,
    private val scopes: CoroutineScopes,
    private val dispatchers: CoroutineDispatchers,
) {

    interface UseCaseFactory {
        fun create(appContext: Context): UpgradeAndSavePersonalizationTokenUseCase
    }

    private val preferences = ExternalEncryptedSpFactory.createEncryptedPreferences(appContext)
    private var job: Job? = null

    fun run(params: String) {
        // Only an active previous job is cancelled, and a finished one is simply replaced.
        job?.takeIf { job?.isActive == true }?.cancel()
        job =
            scopes.createScope().launch(dispatchers.io) {
                // commit = true writes to disk synchronously inside this coroutine rather than
                // scheduling the write.
                preferences.edit(commit = true) { putString("UserToken", params) }
            }
    }
}
