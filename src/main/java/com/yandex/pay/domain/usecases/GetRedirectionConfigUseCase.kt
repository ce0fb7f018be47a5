/*
 * Loads the redirection configuration for the current merchant on the IO dispatcher and maps the
 * network DTOs to domain models. doExecute asks the mobile payment API for the config, keyed by
 * the merchant id from the session config. A returned response is converted by
 * toRedirectionConfigData: feature flags become names, and each host app DTO becomes a HostApp
 * whose strategy name is resolved through RedirectionStrategy.fromName. The Chrome tabs flag is
 * copied as is.
 */
package com.yandex.pay.domain.usecases

import com.yandex.pay.SessionConfig
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.network.models.features.FeatureFlag
import com.yandex.pay.data.network.mobpayment.MobilePaymentApiImpl
import com.yandex.pay.data.network.mobpayment.models.redirection.HostAppDto
import com.yandex.pay.data.network.mobpayment.models.redirection.RedirectionConfigResponseDto
import com.yandex.pay.data.redirection.models.HostApp
import com.yandex.pay.data.redirection.models.RedirectionConfigData
import com.yandex.pay.data.redirection.models.RedirectionStrategy
import kotlinx.coroutines.Dispatchers

internal class GetRedirectionConfigUseCase(
    private val mobilePaymentApi: MobilePaymentApiImpl,
    private val sessionConfig: SessionConfig,
) : UseCase<Unit, RedirectionConfigData?>(Dispatchers.IO) {

    private fun toHostApp(hostAppDto: HostAppDto): HostApp {
        return HostApp(
            minPaySdkVersionForRedirect = hostAppDto.minPaySdkVersionForRedirect,
            minAmVersionForRedirect = hostAppDto.minAmVersionForRedirect,
            packageName = hostAppDto.packageName,
            fingerprints = hostAppDto.fingerprints,
            redirectionStrategy = RedirectionStrategy.fromName(hostAppDto.strategy)
        )
    }

    /**
     * Collecting flag names into a set drops duplicates and their order, while host apps keep the
     * order of the response.
     */
    private fun toRedirectionConfigData(redirectionConfigResponseDto: RedirectionConfigResponseDto): RedirectionConfigData {
        return RedirectionConfigData(
            requiredFeatureFlags = redirectionConfigResponseDto.requiredFeatureFlags.map { it.name }.toSet(),
            hostApps = redirectionConfigResponseDto.hostApps.map { toHostApp(it) },
            chromeTabEnabled = redirectionConfigResponseDto.chromeTabsEnabled
        )
    }


    /**
     * A null API response gives a null result rather than a default config, so callers must handle
     * a missing config.
     */
    override suspend fun doExecute(params: Unit): RedirectionConfigData? {
        return mobilePaymentApi.getRedirectionConfig(
            merchantId = sessionConfig.merchantId.value
        )?.let { toRedirectionConfigData(it) }
    }
}
