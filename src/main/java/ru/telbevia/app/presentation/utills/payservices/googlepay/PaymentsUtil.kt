/*
 * Builds the JSON requests for the Google Pay API and creates its payments client. Each request
 * starts as a fresh copy of a shared base carrying API version 2.0. The readiness request then
 * gets only a card payment method. The payment data request adds a gateway tokenization
 * specification built from GooglePayConstants, plus transaction and merchant data. JSON errors in
 * either request builder give null instead of an exception.
 */
package ru.telbevia.app.presentation.utills.payservices.googlepay

import android.app.Activity

import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet

import java.math.BigDecimal

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PaymentsUtil {
    /**
     * Divisor that formatPrice uses to turn micro-unit amounts into whole currency units.
     */
    val microsPerUnit = "1000000".toBigDecimal()

    private val baseRequest =
        JSONObject().apply {
            put("apiVersion", 2)
            put("apiVersionMinor", 0)
        }

    /**
     * Built once from the constant lists and shared by every card payment method object this
     * object creates.
     */
    private val allowedCardNetworksArray = JSONArray(GooglePayConstants.allowedCardNetworks)
    private val allowedAuthMethodsArray = JSONArray(GooglePayConstants.allowedAuthMethods)

    private fun cardPaymentMethod(): JSONObject {
        val cardPaymentMethod = JSONObject()
        val parameters = JSONObject().apply {
            put("allowedAuthMethods", allowedAuthMethodsArray)
            put("allowedCardNetworks", allowedCardNetworksArray)
            put("billingAddressRequired", true)
            put("billingAddressParameters", JSONObject().apply {
                put("format", "MIN")
            })
        }

        cardPaymentMethod.put("type", "CARD")
        cardPaymentMethod.put("parameters", parameters)

        return cardPaymentMethod
    }

    private fun tokenizedCardPaymentMethod(): JSONObject {
        // Starts from a freshly built card method, so the readiness request's card method never
        // gains a tokenization specification.
        return cardPaymentMethod().apply {
            put("tokenizationSpecification", gatewayTokenizationSpecification())
        }
    }

    private fun gatewayTokenizationSpecification(): JSONObject {
        // This RuntimeException is not a JSONException, so getPaymentDataRequest does not turn it
        // into null; it reaches the caller.
        if (GooglePayConstants.gatewayParameters.isEmpty()) {
            throw RuntimeException(
                "Please edit the Constants.java file to add gateway name " +
                        "and other parameters your processor requires"
            )
        }

        return JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")
            put("parameters", JSONObject(GooglePayConstants.gatewayParameters))
        }
    }

    private fun merchantInfo(): JSONObject {
        return JSONObject().put("merchantName", "ru.domovik.app")
    }

    private fun transactionInfo(price: String): JSONObject {
        return JSONObject().apply {
            put("countryCode", "RU")
            put("currencyCode", "RUB")
            put("totalPriceStatus", "FINAL")
            // Put into the request exactly as the caller passes it, with no parsing or rounding
            // here.
            put("totalPrice", price)
            put("checkoutOption","COMPLETE_IMMEDIATE_PURCHASE")
        }
    }

    fun createPaymentsClient(activity: Activity): PaymentsClient {
        return Wallet.getPaymentsClient(
            activity,
            Wallet.WalletOptions.Builder()
                .setEnvironment(1)
                .setTheme(1)
                .build()
        )
    }

    fun getPaymentDataRequest(price: String): JSONObject? {
        try {
            // Parsing the base's string yields a new object, so these puts never alter the shared
            // baseRequest.
            return JSONObject(baseRequest.toString()).apply {
                put("allowedPaymentMethods", JSONArray().put(tokenizedCardPaymentMethod()))
                put("transactionInfo", transactionInfo(price))
                put("merchantInfo", merchantInfo())
                val shippingAddressParameters = JSONObject().apply {
                    put("phoneNumberRequired", false)
                    put("allowedCountryCodes", JSONArray(GooglePayConstants.allowedCountryCodes))
                }
                put("shippingAddressRequired", false)
                put("shippingAddressParameters", shippingAddressParameters)
            }

        } catch (e: JSONException) {
            // Callers receive null rather than an exception when any put fails.
            return null
        }
    }

    fun getIsReadyToPayRequest(): JSONObject? {
        try {
            // Sends the card method without a tokenization specification, unlike the payment data
            // request.
            return JSONObject(baseRequest.toString()).put(
                "allowedPaymentMethods", JSONArray().put(cardPaymentMethod())
            )

        } catch (e: JSONException) {
            return null
        }
    }
}
