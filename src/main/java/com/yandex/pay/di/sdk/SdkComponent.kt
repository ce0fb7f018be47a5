package com.yandex.pay.di.sdk

import android.content.Context
import com.yandex.pay.core.analytics.api.crashmetrica.CrashHandlerInitializer
import com.yandex.pay.data.session.PaymentSessionFacade
import dagger.BindsInstance
import dagger.Component

/**
 * Dagger component for SDK-level dependencies.
 */
internal interface SdkComponent {

    /**
     * Shared by all callers of this component, so sessions are cached per component.
     */
    val paymentSessionFacade: PaymentSessionFacade
    val crashHandlerInitializer: CrashHandlerInitializer

    /**
     * The context is bound as an instance, so any SDK-level provider can inject it without a
     * module.
     */
    @Component.Factory
    interface Factory {
        /**
         * Creates [SdkComponent] with the provided context.
         *
         * @param context Context required by SDK-level dependencies.
         */
        fun create(@BindsInstance context: Context): SdkComponent
    }
}
