/*
 * Loads the personalization token from encrypted shared preferences on the io dispatcher and keeps
 * it in memory after the first successful read.
 */
package com.yandex.pay.widgets.common.personalization.personalizationToken.storage

import android.content.Context
import android.content.SharedPreferences
import com.yandex.pay.core.models.LongPersonalizationToken
import com.yandex.pay.core.utils.ExternalEncryptedSpFactory
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class PrefsTokenProviderImpl(
    appContext: Context,
    private val dispatchers: CoroutineDispatchers
) : PersonalizationTokenProvider {

    /**
     * Lazy, so the encrypted preferences are first built inside getToken on the io dispatcher.
     */
    private val prefs: SharedPreferences by lazy {
        ExternalEncryptedSpFactory.createEncryptedPreferences(appContext)
    }

    private val mutex = Mutex()

    @Volatile
    private var cachedToken: LongPersonalizationToken? = null

    override suspend fun getToken(): LongPersonalizationToken? = withContext(dispatchers.io) {
        // Lock-free fast path once a token is cached; null is never cached, so a missing token is
        // reread on every call.
        cachedToken?.let { return@withContext it }

        mutex.withLock {
            // Rechecked under the lock so concurrent first callers read preferences once when a
            // token exists.
            cachedToken?.let { return@withLock it }

            val token = prefs.getString(PERSONALIZATION_TOKEN_KEY, null)?.let(::LongPersonalizationToken)
            cachedToken = token
            token
        }
    }

    private companion object {
        private const val PERSONALIZATION_TOKEN_KEY = "UserToken"
    }
}
