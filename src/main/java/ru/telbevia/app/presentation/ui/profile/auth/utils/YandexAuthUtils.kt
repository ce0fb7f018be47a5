/*
 * Creates a Yandex sign-in callback for the fragment. Only when the delegate reports Yandex auth
 * as available does it install the callback's click listener and show the view; otherwise the view
 * is hidden and gets no listener.
 */
package ru.telbevia.app.presentation.ui.profile.auth.utils

import android.view.View
import androidx.fragment.app.Fragment
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.YandexAuthDelegate
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.analytic.SelectorMethods

/**
 * Привязка Yandex-авторизации к фрагменту.
 */
fun Fragment.bindYandexAuth(
    yandexAuthDelegate: YandexAuthDelegate,
    signInByYandex: View?,
    whereFrom: SelectorMethods?,
    deeplinkParams: String?
) {
    val callback = YandexClientAuthCallbackImpl(
        fragment = this,
        yandexAuthDelegate = yandexAuthDelegate,
        signInByYandex = signInByYandex,
        whereFrom = whereFrom,
        deeplinkParams = deeplinkParams
    )
    // Availability is checked once, at bind time; later changes are not reflected in the view.
    val isAvailable = yandexAuthDelegate.isYandexAuthAvailable()

    if (isAvailable) {
        callback.setYandexAuthListener()
        signInByYandex?.show()
    } else {
        signInByYandex?.hideGone()
    }
}
