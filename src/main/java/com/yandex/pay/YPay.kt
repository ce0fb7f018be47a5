package com.yandex.pay

import android.content.Context
import com.yandex.pay.di.sdk.SdkComponentHolder

/**
 * This is the starting point for interacting with the SDK.
 */
object YPay {

    /**
     * Only this object can change it; the default follows the system setting.
     */
    var locale: Locale = Locale.SYSTEM
        private set

    var themeColorScheme: YPayThemeColorScheme = YPayThemeColorScheme.SYSTEM
        private set

    /**
     * Creates a [PaymentSession] for the given [Context] and [sessionKey].
     * [PaymentSession] corresponds to a single payment process, so you should
     * pass it to an instance of [YPayLauncher] inside [YPayContractParams].
     *
     * @param context - Application context
     * @param config - Config with merchant data and API environment
     * @param sessionKey: This key identifies [PaymentSession], so that you can have
     * multiple sessions per one [Context]. If omitted, a default key is used.
     */
    fun createPaymentSession(
        context: Context,
        config: YPayConfig,
        sessionKey: PaymentSessionKey = defaultSessionKey
    ): PaymentSession {
        // Initialization runs on every call and always comes before the facade is asked for the
        // session.
        initializeSdk(context)
        return SdkComponentHolder.getComponent(context).paymentSessionFacade.getSession(sessionKey, config)
    }

    private fun initializeSdk(context: Context) {
        SdkComponentHolder.getComponent(context).crashHandlerInitializer.install()
    }

    /**
     * Every call that omits sessionKey uses this same key, so those calls share one key.
     */
    private val defaultSessionKey = PaymentSessionKey("YandexPaySessionKey")
}
