/*
 * Contract for Yandex sign-in: starting with the caller's SelectorMethods origin and deeplink
 * params, launching through an activity result launcher, cancelling, handling the
 * YandexAuthResult, and checking availability.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.delegates

import androidx.activity.result.ActivityResultLauncher
import com.yandex.authsdk.YandexAuthResult
import ru.telbevia.domain.models.analytic.SelectorMethods

interface YandexAuthDelegate {

    fun startAuth(whereFrom: SelectorMethods?, deeplinkParams: String?)

    fun authorizeWithCallback(onAuthCallback: () -> Unit)

    fun launchAuth(launcher: ActivityResultLauncher<*>)

    fun cancelAuth()

    fun handleAuthResult(result: YandexAuthResult)

    fun isYandexAuthAvailable(): Boolean
}
