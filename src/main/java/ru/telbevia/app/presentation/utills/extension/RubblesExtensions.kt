/*
 * Logs a push token with its provider, then passes it to Rubbles: GOOGLE goes to the FCM setter,
 * and every other provider goes to the HMS setter.
 */
package ru.telbevia.app.presentation.utills.extension

import ru.telbevia.app.analytic.rubbles.Rubbles
import ru.telbevia.services.push.ServiceProvider
import timber.log.Timber

fun Rubbles.sendPushToken(token: String, provider: ServiceProvider) {
    Timber.tag("PUSH_TOKEN").d("Token: $token\nProvider: $provider")
    when (provider) {
        ServiceProvider.GOOGLE -> setFcmToken(token)
        else -> setHmsToken(token)
    }
}
