package ru.telbevia.app.presentation.utills.payservices.yandexpay

import android.content.Context
import androidx.fragment.app.Fragment
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.MerchantUrl
import com.yandex.pay.PaymentData
import com.yandex.pay.YPay
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.YPayConfig
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayLauncher
import com.yandex.pay.YPayLauncherCallback
import com.yandex.pay.YPayResult
import timber.log.Timber

/**
 * Сервис для совершения онлайн платежей через сервис Yandex Pay из приложения.
 *
 * @property context контекст приложения.
 */
class YandexPayService(
    private val context: Context
) {
    /** Среда окружения для сервиса.*/
    private val environment: YPayApiEnvironment = YPayApiEnvironment.PROD

    /** Параметры конфигурации Yandex Pay.*/
    private val config: YPayConfig by lazy {
        // Built on first use by pay(). The environment is always PROD, so every session created
        // from this config uses the production environment.
        YPayConfig(
            MerchantData(
                MerchantId("YOUR_MERCHANT_ID"),
                MerchantName("Shop"),
                MerchantUrl("https://shop.example/")
            ),
            environment
        )
    }

    /** Объект инструмента для взаимодействия с Yandex Pay SDK.*/
    private var launcher: YPayLauncher? = null

    /**
     * Метод регистрации инструмента для взаимодействия с Yandex Pay SDK.
     *
     * @param fragment фрагмент, который является хозяином инструмента.
     * @param onSuccess функция, которая должна выполняться при успешном результате оплаты.
     * @param onError функция, которая должна выполняться при возникнования ошибки во время оплаты.
     * @param onCancelled функция, которая должна выполняться при отмене оплаты.
     */
    fun registerLauncher(
        fragment: Fragment,
        onSuccess: () -> Unit,
        onError: () -> Unit,
        onCancelled: () -> Unit
    ) {
        // Each call replaces the previous launcher, so only the callbacks from the latest
        // register() receive results. It must run before startPayment(), or there is no launcher.
        launcher = YPayLauncher(fragment, object : YPayLauncherCallback {
            override fun onResult(yPayResult: YPayResult) = handleResult(
                onSuccess = onSuccess,
                onCancelled = onCancelled,
                onError = onError,
                result = yPayResult
            )
        })
    }

    /**
     * Метод создания запроса на оплату через Yandex Pay.
     *
     * @param paymentUrl ссылка на оплату базового заказа.
     */
    fun startPayment(paymentUrl: String) {
        // A new session is created for every payment, from the stored context and the shared
        // config.
        val session = YPay.createPaymentSession(context, config)
        val data = PaymentData.PaymentUrlFlowData(paymentUrl)
        val params = YPayContractParams(session, data)
        // If registerLauncher() was never called, launcher is null and the request is dropped without any
        // callback running.
        launcher?.launch(params)
    }

    /**
     * Kept in the companion so the handler holds no reference to the service. Each result reaches
     * exactly one of the three callbacks.
     */
    private companion object {
        /**
         * Метод обработки результата платежа.
         *
         * @param onSuccess функция, которая должна выполняться при успешном результате оплаты.
         * @param onError функция, которая должна выполняться при возникнования ошибки во время оплаты.
         * @param onCancelled функция, которая должна выполняться при отмене оплаты.
         * @param result результат операции полученный от Yandex Pay.
         */
        private fun handleResult(
            onSuccess: () -> Unit,
            onCancelled: () -> Unit,
            onError: () -> Unit,
            result: YPayResult
        ) {
            when (result) {
                is YPayResult.Success -> {
                    Timber.tag("YANDEX_PAY_TAG").d("Success payment")
                    onSuccess()
                }
                is YPayResult.Cancelled -> {
                    Timber.tag("YANDEX_PAY_TAG").d("Payment cancelled")
                    onCancelled()
                }
                is YPayResult.Failure -> {
                    // The failure detail goes only to the log; onError is called without
                    // arguments.
                    Timber.tag("YANDEX_PAY_TAG")
                        .d("Payment failed with error: ${result.errorMsg}")
                    onError()
                }
            }
        }
    }
}
