/*
 * Collects identifiers from all injected providers on the IO dispatcher on first use, and caches
 * the merged set for later calls.
 */
package com.yandex.pay.widgets.common.personalization.identificators

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.widgets.common.model.DeviceIdType
import com.yandex.pay.widgets.common.personalization.identificators.providers.IdentifierProvider
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class IdentifiersRepositoryImpl(
    private val providers: Set<@JvmSuppressWildcards IdentifierProvider>,
    private val dispatchers: CoroutineDispatchers,
) : IdentifiersRepository {

    @Volatile
    private var cachedIds: Set<DeviceIdType>? = null

    private val mutex = Mutex()

    override suspend fun getIds(): Set<DeviceIdType> = withContext(dispatchers.io) {
        // This fast path skips the lock when the volatile field already holds a set from an
        // earlier call, even an empty one.
        cachedIds?.let {
            return@withContext it
        }

        mutex.withLock {
            // The cache is checked again under the mutex, so concurrent first callers query the
            // providers only once; null identifiers are dropped and duplicates collapse in the
            // set.
            cachedIds ?: providers
                .fold(mutableListOf<DeviceIdType>()) { resultIds, provider ->
                    resultIds += provider.getIdentifiers().filterNotNull(); resultIds
                }.toSet().also {
                    cachedIds = it
                }
        }
    }
}
