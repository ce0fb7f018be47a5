/*
 * Logs a push token and hands it to the Exponea handler for Google or HMS tokens.
 */
package ru.telbevia.app.presentation.utills.extension

import android.content.Context
import com.exponea.sdk.Exponea
import ru.telbevia.services.push.ServiceProvider
import timber.log.Timber

internal fun Exponea.sendPushToken(
    context: Context,
    token: String,
    provider: ServiceProvider,
) {
    Timber.tag("PUSH_TOKEN").i("Token: $token\nProvider: $provider")

    // Any provider other than GOOGLE goes to the HMS handler.
    if (provider == ServiceProvider.GOOGLE) {
        handleNewToken(context = context, token = token)
    } else {
        handleNewHmsToken(context = context, token = token)
    }
}
