package com.yandex.pay

import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.yandex.pay.core.analytics.api.crashmetrica.MerchantCallback
import com.yandex.pay.data.redirection.RedirectionConfigProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This is the starting point for launching the payment flow.
 *
 * In simple terms you need to create [PaymentSession] and launch the flow via [YPayLauncher].
 *
 * The integration is built on the activity result API.
 *
 * @param activityResultCaller caller used to register for the activity result.
 */
class YPayLauncher private constructor(
    activityResultCaller: ActivityResultCaller,
    lazyViewModel: Lazy<YPayLauncherViewModel>,
    private val callback: YPayLauncherCallback,
    private val lifecycleScope: LifecycleCoroutineScope,
) {

    /**
     * Creates a launcher bound to [activityResultCaller].
     *
     * Results are delivered to [paymentProcessCallback].
     */
    constructor(
        activityResultCaller: Fragment,
        paymentProcessCallback: YPayLauncherCallback
    ) : this(
        activityResultCaller = activityResultCaller,
        lazyViewModel = activityResultCaller.viewModels(),
        callback = paymentProcessCallback,
        lifecycleScope = activityResultCaller.lifecycleScope,
    )

    /**
     * viewModels() is lazy, so the view model is resolved on first use rather than when the
     * launcher is built.
     */
    private val contract: InternalYPayContract = InternalYPayContract(lazyViewModel)
    /**
     * AndroidX requires registration before the caller reaches STARTED, so the launcher must be
     * built early, such as while the fragment is being created.
     */
    private val launcher = activityResultCaller.registerForActivityResult(contract, ::dispatchResult)

    /**
     * Launches the payment flow.
     *
     * If the session's redirection config is not loaded yet, it is fetched first.
     *
     * @param yPayContractParams [YPayContractParams].
     */
    fun launch(yPayContractParams: YPayContractParams) {
        val paymentSession = yPayContractParams.paymentSession
        val redirectionConfigProvider: RedirectionConfigProvider? = paymentSession as? RedirectionConfigProvider
        // A session that is not a RedirectionConfigProvider takes the else branch: the fetch is
        // skipped, and the launch still runs inside the coroutine.
        if (redirectionConfigProvider?.configData != null) {
            launcher.launch(yPayContractParams)
        } else {
            // Tied to the fragment's lifecycleScope, so the coroutine is cancelled when the
            // lifecycle is destroyed.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    redirectionConfigProvider?.fetchConfig()
                }
                launcher.launch(yPayContractParams)
            }
        }
    }

    /**
     * Registered as the activity result callback, so every YPayResult from the contract arrives
     * here.
     */
    fun dispatchResult(yPayResult: YPayResult) {
        MerchantCallback {
            callback.onResult(yPayResult)
        }
    }
}
