/*
 * Plugs the payment flow into the Activity Result API. createIntent stores the params in the
 * shared holder, picks a payment strategy from the session's redirection config and builds that
 * strategy's intent. parseResult turns the returned result back into a YPayResult. The holder and
 * the token use case link the two calls, so createIntent must run before parseResult for event
 * reporting and the token upgrade to take place. parseResult then clears the holder.
 */
package com.yandex.pay

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.pay.data.redirection.RedirectionConfigProvider
import com.yandex.pay.domain.usecases.UpgradeAndSavePersonalizationTokenUseCase
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.PaymentStrategyResolver
import com.yandex.pay.internal.strategy.error.ErrorResultStrategy

internal class InternalYPayContract(
    private val lazyHolder: Lazy<YPayContractInfoHolder>
) : ActivityResultContract<YPayContractParams, YPayResult>() {

    /**
     * Set during createIntent and used in parseResult to upgrade the personalization token. It
     * stays null when the session has no component or factory.
     */
    private var upgradeTokenUseCase: UpgradeAndSavePersonalizationTokenUseCase? = null

    private val contractInfoHolder: YPayContractInfoHolder get() = lazyHolder.value

    private fun findEventsReporter(): PayContractEventsReporter? {
        return contractInfoHolder.params?.paymentSession?.getSessionComponent()?.payContractEventsReporter
    }

    private fun resolveStrategy(
        context: Context,
        input: YPayContractParams,
        configProvider: RedirectionConfigProvider?
    ): PaymentStrategy {
        val redirectParams = configProvider?.configData

        // A missing config is only reported. The resolver still runs and receives null redirect
        // params.
        if (redirectParams == null) {
            val eventsReporter = findEventsReporter()
            eventsReporter?.reportRedirectionConfigLoadFailure()
        }

        upgradeTokenUseCase = contractInfoHolder
            .params?.paymentSession
            ?.getSessionComponent()
            ?.upgradeAndSavePersonalizationTokenUseCaseFactory
            ?.create(context.applicationContext)

        return PaymentStrategyResolver(context, redirectParams).resolve(input)
    }

    override fun createIntent(context: Context, input: YPayContractParams): Intent {
        // This must come first, because findEventsReporter and resolveStrategy read the session
        // from these stored params.
        contractInfoHolder.params = input

        val paymentData = input.paymentData

        if (paymentData is PaymentData.PaymentUrlFlowData) {
            findEventsReporter()?.reportOrderToken(paymentData.paymentUrl)
        }

        val strategy = resolveStrategy(
            context,
            input,
            contractInfoHolder.params?.paymentSession as? RedirectionConfigProvider
        )

        findEventsReporter()?.reportStrategy(strategy)

        return try {
            strategy.buildIntent(context, input)
        } catch (e: Exception) {
            ErrorResultStrategy().buildIntent(context, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): YPayResult {
        val strategy = PaymentStrategy.resolveResult(
            resultCode,
            intent,
            processPersonalizationTokenCallback = {
                upgradeTokenUseCase?.run(it.value)
            }
        )

        findEventsReporter()?.reportResult(strategy)

        // After this, the reporter can no longer be found until createIntent stores new params.
        contractInfoHolder.clear()

        return strategy
    }
}
