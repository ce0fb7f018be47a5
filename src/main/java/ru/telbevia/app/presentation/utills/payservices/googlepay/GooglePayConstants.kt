package ru.telbevia.app.presentation.utills.payservices.googlepay

object GooglePayConstants {

    /**
     * Card networks offered by Google Pay. PaymentsUtil copies this list into both the readiness
     * request and the payment request.
     */
    val allowedCardNetworks = listOf("MASTERCARD", "VISA")
    /** Список методов аутентификации которые поддерживает мерчант (может быть сокращен исходя из используемого PSP ) */
    val allowedAuthMethods = listOf("CRYPTOGRAM_3DS")
    /** Допустимая страна для совершения платежа */
    val allowedCountryCodes = listOf("RU")

    /** Параметры для токенизации (используется не сырая карта а токен полученный от PSP) */
    val gatewayParameters = mapOf(
        "gateway" to "sberbank",
        "gatewayMerchantId" to "YOUR_MERCHANT_ID"
    )
    private val encryptionParameters = mapOf(
        "protocolVersion" to "ECv1",
        "publicKey" to "REPLACE_ME"
    )
}
