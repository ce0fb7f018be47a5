/*
 * Reads credlimText from the remote config on the IO dispatcher and returns it passed through
 * localize, or null when credlimText is null.
 */
package com.yandex.pay.widgets.info.internal.domain

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.widgets.info.internal.domain.utils.localize
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfigState
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class GetCredLimUseCase @Inject constructor(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val remoteConfig: RemoteConfig,
) {

    suspend fun fetchCredLim(): String? = withContext(coroutineDispatchers.io) {
        // getConfig must return RemoteConfigState.Loaded here. Any other state makes the cast
        // throw ClassCastException out to the caller.
        return@withContext remoteConfig.getConfig()
            .let { it as RemoteConfigState.Loaded }
            .credlimText?.localize()
    }
}
