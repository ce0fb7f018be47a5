package ru.telbevia.app.presentation.utills.payservices.samsungpay

import android.content.Context
import android.os.Bundle

import com.google.gson.Gson
import com.samsung.android.sdk.samsungpay.v2.PartnerInfo
import com.samsung.android.sdk.samsungpay.v2.SamsungPay
import com.samsung.android.sdk.samsungpay.v2.SpaySdk
import com.samsung.android.sdk.samsungpay.v2.StatusListener
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet

import ru.telbevia.app.data.global.network.model.SPayTokenModel
import ru.telbevia.app.domain.global.enums.SamsungPayStatus

import timber.log.Timber

/**
 * Класс для работы с SamsungPay
 */
class SamsungPayService(context: Context) {

    // Основной объект SamsungPay для управления сервисом и проверки статуса
    private val samsungPay: SamsungPay
    // Менеджер для создания и обработки платежей через SPay
    private val paymentManager: PaymentManager
    // Флаг, указывающий готов ли SamsungPay к использованию
    // (true — при статусах SPAY_READY и SPAY_NOT_READY)
    private var samsungPayReady = false

    // ID заказа, используемый в платеже
    private var orderId: Long = 0
    // Сумма заказа, отображаемая в кастомном окне платежа
    private var orderSum: Double = 0.0
    // Слушатель событий, связанных с транзакцией (обновление карты, ошибки, успех)
    private var transactionInfoListener: PaymentManager.CustomSheetTransactionInfoListener? = null
    // Функция обратного вызова для возврата результата
    var resultCallback: ((String, Boolean) -> Unit)? = null
        /**
         * Assigned only in startPayment. Each new payment replaces the previous callback.
         */
        private set

    /**
     * Готов ли S Pay к использованию
     */
    var isReady: Boolean
        get() = samsungPayReady
        set(value) { samsungPayReady = value }

    /**
     * Проверка наличия слушателя транзакции
     * Возвращает true если слушатель зарегистрирован, false если отсутствует
     */
    val hasTransactionListener: Boolean
        get() = transactionInfoListener != null

    /**
     * SamsungPay and PaymentManager each get their own PartnerInfo, built from the same service ID
     * and the in-app payment service type.
     */
    init {
        // Инициализация SamsungPay с указанием серверного идентификатора и типа сервиса
        val samsungBundle = Bundle().apply {
            putString(
                "PartnerServiceType",
                SpaySdk.ServiceType.INAPP_PAYMENT.toString()
            )
        }
        val partnerInfo = PartnerInfo("YOUR_SAMSUNG_PAY_SERVICE_ID", samsungBundle)
        samsungPay = SamsungPay(context, partnerInfo)

        // Инициализация PaymentManager для работы с платежами
        val paymentBundle = Bundle().apply {
            putString(
                "PartnerServiceType",
                SpaySdk.ServiceType.INAPP_PAYMENT.toString()
            )
        }
        val paymentPartnerInfo = PartnerInfo("YOUR_SAMSUNG_PAY_SERVICE_ID", paymentBundle)
        paymentManager = PaymentManager(context, paymentPartnerInfo)
    }

    /**
     * Создание элемента управления для отображения суммы заказа
     */
    private fun createAmountControl(orderSum: Double?): AmountBoxControl {
        // The sheet shows the amount in RUB. A null sum is shown as 0.0.
        return AmountBoxControl(AMOUNT_CONTROL_ID, "RUB").apply {
            /* setAmountTotal - выставляет итоговую сумму
             (итоговая сумма — это сумма платежа после применения всех скидок,
             а также добавления всех доплат)
               _price_only_  — выставляет надпись, которая появится над итоговой суммой платежа
              */
            setAmountTotal(orderSum ?: 0.0, _PRICE_ONLY_)
        }
    }

    /**
     * Создание информации о платеже
     */
    private fun buildPaymentInfo(
        orderId: Long,
        orderSum: Double?
    ): CustomSheetPaymentInfo {
        // Stored so onCardInfoUpdated can re-apply the same total when the user switches cards. A
        // null sum is stored as 0.0.
        this.orderId = orderId
        this.orderSum = orderSum ?: 0.0

        // These are the same two networks as the Google Pay configuration.
        val allowedBrands = ArrayList<SpaySdk.Brand>().apply {
            add(SpaySdk.Brand.VISA)
            add(SpaySdk.Brand.MASTERCARD)
        }

        val customSheet = CustomSheet().apply {
            // The control is registered under AMOUNT_CONTROL_ID. onCardInfoUpdated looks it up by
            // that ID and casts it to AmountBoxControl, so the ID and the type must stay in step.
            addControl(createAmountControl(orderSum))
        }

        return CustomSheetPaymentInfo.Builder()
            .setMerchantId("YOUR_MERCHANT_ID")
            .setMerchantName("Оплата заказа в приложении Domovik")
            .setOrderNumber(orderId.toString())
            .setPaymentProtocol(CustomSheetPaymentInfo.PaymentProtocol.PROTOCOL_3DS)
            .setAddressInPaymentSheet(CustomSheetPaymentInfo.AddressInPaymentSheet.DO_NOT_SHOW)
            .setAllowedCardBrands(allowedBrands)
            .setCardHolderNameEnabled(true)
            .setRecurringEnabled(false)
            .setCustomSheet(customSheet)
            .build()
    }

    /**
     * Активация SamsungPay если он требует активации
     */
    fun activateSamsungPay() {
        samsungPay.activateSamsungPay()
    }

    /**
     * Проверка доступности SamsungPay для текущего мерчанта
     * @param payStatus функция обратного вызова, принимающая статус SamsungPay
     */
    fun checkSamsungPayStatus(payStatus: (SamsungPayStatus) -> Unit) {
        samsungPay.getSamsungPayStatus(object : StatusListener {
            override fun onSuccess(status: Int, bundle: Bundle?) {
                // Only SPAY_READY and SPAY_NOT_READY set isReady. Any unknown status is reported
                // as NOT_SUPPORTED.
                when (status) {
                    // Не поддерживается
                    SpaySdk.SPAY_NOT_SUPPORTED -> {
                        payStatus.invoke(SamsungPayStatus.NOT_SUPPORTED)
                    }
                    // Готов к использованию
                    SpaySdk.SPAY_READY -> {
                        isReady = true
                        payStatus.invoke(SamsungPayStatus.READY)
                    }
                    // Не готов: требуется активация или обновление
                    SpaySdk.SPAY_NOT_READY -> {
                        // If errorReason is neither setup-not-completed nor app-update, payStatus
                        // is never called for this status, but isReady still becomes true.
                        val errorCode = bundle?.get("errorReason")
                        // Если SamsungPay требует активации
                        if (errorCode == SpaySdk.ERROR_SPAY_SETUP_NOT_COMPLETED) {
                            payStatus.invoke(SamsungPayStatus.NEED_ACTIVATE)
                        }
                        else if (errorCode == SpaySdk.ERROR_SPAY_APP_NEED_TO_UPDATE) {
                            payStatus.invoke(SamsungPayStatus.NEED_UPDATE)
                        }
                        isReady = true
                    }
                    // Для добавления статуса, который пока не существует
                    else -> {
                        payStatus.invoke(SamsungPayStatus.NOT_SUPPORTED)
                    }
                }
            }

            // A failed status query is reported as NOT_SUPPORTED rather than passed on as an error
            // code.
            override fun onFail(errorCode: Int, bundle: Bundle?) {
                Timber.d("checkSamsungPayStatus onFail() : $errorCode")
                payStatus.invoke(SamsungPayStatus.NOT_SUPPORTED)
            }
        })
    }

    /**
     * Инициализация слушателя транзакции Samsung+ для обработки событий,
     * связанных с платежом, таких как обновление данных о карте, успешное завершение
     * транзакции или ошибки
     */
    fun registerTransactionListener() {
        // Each call builds a new listener that replaces the previous one. startPayment calls this
        // before every payment.
        transactionInfoListener = object : PaymentManager.CustomSheetTransactionInfoListener {

            /**
             * Вызывается при обновлении данных о карте или состояния транзакции.
             */
            override fun onCardInfoUpdated(
                selectedCardInfo: CardInfo?,
                customSheet: CustomSheet?
            ) {
                // Получение элемента управления суммой из кастомного окна
                val amountBoxControl: AmountBoxControl =
                    customSheet?.getSheetControl(AMOUNT_CONTROL_ID) as AmountBoxControl

                // Выставляет итоговую сумму и надпись _price_only_ над итоговой суммой.
                // _price_only_ прекрасно подходит для сумм, не содержащих скидки или доплаты,
                // и означает, что выставляемая сумма — это просто сумма
                amountBoxControl.setAmountTotal(orderSum, _PRICE_ONLY_)

                // Обновление контрола с новой суммой
                customSheet.updateControl(amountBoxControl)

                // Применение изменений к окну
                try {
                    // Exceptions from updateSheet are only logged. The card change does not stop
                    // the payment flow.
                    paymentManager.updateSheet(customSheet)
                } catch (exception: IllegalStateException) {
                    Timber.e(exception.localizedMessage.toString())
                } catch (exception: NullPointerException) {
                    Timber.e(exception.localizedMessage.toString())
                }
            }

            /**
             * Вызывается при ошибке выполнения транзакции
             * (например, пользователь отменил оплату или произошла другая проблема)
             */
            override fun onFailure(errorCode: Int, errorData: Bundle?) {
                // Уведомляем пользователя об ошибке
                resultCallback?.invoke("Произошла ошибка при оплате: $errorCode", false)
            }

            /**
             * Вызывается при успешном завершении транзакции
             * Содержит данные о платеже, включая DPAN и FPAN для анализа
             */
            override fun onSuccess(
                response: CustomSheetPaymentInfo?,
                paymentCredential: String?,
                extraPaymentData: Bundle?
            ) {
                // The try only guards the logging of the last four digits. The finally block still
                // reports the result when reading the card metadata throws.
                try {
                    // Логирование DPAN и FPAN
                    val dpan = response!!.cardInfo.cardMetaData.getString("last4Dpan", "Null")
                    val fpan = response.cardInfo.cardMetaData.getString("last4Fpan", "Null")
                    Timber.e("DPAN & FPAN: $dpan, $fpan")
                } catch (e: NullPointerException) {
                    Timber.e(e.localizedMessage.toString())
                } finally {
                    // The Boolean tells the two cases apart. With true, the string is a payment
                    // token. With false, it is a message for the user.
                    if (paymentCredential != null) {
                        // The credential is parsed as JSON. If data.token is absent, the raw
                        // credential string is passed on as the token.
                        val tokenModel = Gson().fromJson(paymentCredential, SPayTokenModel::class.java)
                        // Если токен не найден, используется исходная строка
                        val token = tokenModel?.data?.token ?: paymentCredential

                        resultCallback?.invoke(token, true) ?: run {
                            resultCallback?.invoke("Произошла ошибка при оплате", false)
                        }
                    } else {
                        resultCallback?.invoke("Произошла ошибка при оплате", false)
                    }
                }
            }
        }
    }

    /**
     * Запуск процесса оплаты через SamsungPay
     * orderId идентификатор заказа для платежа
     * orderSum сумма платежа
     * lambda функция обратного вызова для получения результата
     */
    fun startPayment(orderId: Long, orderSum: Double?, lambda: (String, Boolean) -> Unit) {
        // Сохранение callback для передачи результатов
        resultCallback = lambda

        // Any exception while building or starting the payment is reported through the callback as
        // a failure, then logged.
        try {
            // Регистрация слушателя транзакции
            registerTransactionListener()

            // Создание информации о платеже
            val paymentInfo = buildPaymentInfo(orderId, orderSum)

            // Запуск процесса оплаты через менеджер
            paymentManager.startInAppPayWithCustomSheet(paymentInfo, transactionInfoListener)

        } catch (exception: Exception) {
            // Обработка ошибок при запуске платежа
            resultCallback?.invoke("Произошла ошибка при оплате", false)
            Timber.e("SamsungPay: ${exception.message}")
        }
    }

    /**
     * Очистка слушателя транзакции
     */
    fun clearTransactionListener() {
        // After this, hasTransactionListener is false. The next startPayment registers a fresh
        // listener.
        transactionInfoListener = null
    }

    /**
     * Открытие страницы обновления SamsungPay
     */
    fun openUpdatePage() {
        samsungPay.goToUpdatePage()
    }

    companion object {
        // Константы для работы с SamsungPay
        private const val AMOUNT_CONTROL_ID = "AMOUNT_CONTROL_ID" // ID для контрола с суммой
        /**
         * Passed to setAmountTotal so the sheet shows the total as a plain price, without
         * discounts or surcharges.
         */
        private const val _PRICE_ONLY_ =
            "_price_only_" // Значение для отображения только цены в окне платежа
    }
}
