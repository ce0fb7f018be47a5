/*
 * Holds, for each backend environment, the payments base URL, the frontback base URL and the
 * service token, so one enum value selects all three at once.
 */
package com.yandex.pay.widgets.common.network.api

internal enum class NetworkEnvironment(
    val paymentsUrl: String,
    val frontbackUrl: String,
    val serviceToken: String
) {
    PROD(
        paymentsUrl = "https://payments.example/",
        frontbackUrl = "https://mobile-backend.example/",
        serviceToken = "YOUR_SERVICE_TOKEN"
    ),
    /**
     * SANDBOX shares the production frontback URL and token and differs only in its payments URL.
     */
    SANDBOX(
        paymentsUrl = "https://sandbox.payments.example/",
        frontbackUrl = "https://mobile-backend.example/",
        serviceToken = "YOUR_SERVICE_TOKEN"
    ),
    /**
     * TESTING is the only entry with its own frontback URL and token.
     */
    TESTING(
        paymentsUrl = "https://test.payments.example/",
        frontbackUrl = "https://mobile-backend-test.example/",
        serviceToken = "YOUR_TESTING_SERVICE_TOKEN"
    )
}
