/*
 * Implements GoogleAuthDelegate by passing trackGoogleAuth straight to the Analytics service, and
 * holds a router and preference storage as well.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.delegates

import com.github.terrakok.cicerone.Router
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.localstorage_api.PreferenceStorage

class GoogleAuthDelegateImpl(
    private var router: Router,
    private val analytics: Analytics,
    private val prefs: PreferenceStorage
) : GoogleAuthDelegate {

    override fun trackGoogleAuth() {
        analytics.trackGoogleAuth()
    }
}
