/*
 * Starts loading the redirection config in the background as soon as it is constructed and caches
 * the result for synchronous reads. A state flow becomes true when that load ends, whether or not
 * it succeeded, and loadConfig waits on it for at most 1500 ms without starting another load, so
 * configData may still be null afterwards.
 */
package com.yandex.pay

import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.data.redirection.RedirectionConfig
import com.yandex.pay.data.redirection.models.RedirectionConfigData
import com.yandex.pay.domain.usecases.GetRedirectionConfigUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class RedirectionConfigImpl(
    private val coroutineScopes: CoroutineScopes,
    private val getRedirectionConfigUseCase: GetRedirectionConfigUseCase,
) : RedirectionConfig {

    /**
     * Written by the loading coroutine and read from callers' threads.
     */
    @Volatile
    private var config: RedirectionConfigData? = null

    private val loadingFinished = MutableStateFlow(false)

    init {
        loadRedirectionConfig()
    }

    override val configData: RedirectionConfigData?
        get() = config

    override suspend fun loadConfig() {
        withTimeoutOrNull(ATTEMPT_TIMEOUT) {
            loadingFinished
                .filter { it }
                .first()
        }
    }

    private fun loadRedirectionConfig() {
        coroutineScopes.createScope().launch {
            // Up to 3 calls share one 1500 ms budget; the first non-null result wins, and running
            // out of attempts or time leaves config null.
            config = withTimeoutOrNull(ATTEMPT_TIMEOUT) {
                repeat(REQUEST_ATTEMPTS) {
                    val config = getRedirectionConfigUseCase.execute(Unit)
                    config?.let { return@withTimeoutOrNull it }
                }
                return@withTimeoutOrNull null
            }
            // Set only after config is assigned, so a caller released from loadConfig sees the
            // final value.
            loadingFinished.value = true
        }
    }

    private companion object {
        const val ATTEMPT_TIMEOUT = 1500L
        const val REQUEST_ATTEMPTS = 3
    }
}
