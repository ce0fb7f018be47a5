/*
 * Attaches a Google sign-in callback object to a fragment. Each attachAuthCallback call builds a
 * new GoogleClientAuthCallbackImpl. The object gets the given fragment, delegate and view source
 * plus this class's scheduler and feature dependencies, and is tied to the fragment's lifecycle.
 */
package ru.telbevia.app.presentation.ui.profile.auth.utils

import android.view.View
import androidx.fragment.app.Fragment
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.GoogleAuthDelegate
import ru.telbevia.services.remoteconfig.FeatureObserver

class GoogleAuthUtils(
    private val schedulersProvider: SchedulersProvider,
    private val featureObserver: FeatureObserver
) {

    fun attachAuthCallback(
        fragment: Fragment,
        googleAuthDelegate: GoogleAuthDelegate,
        viewProvider: () -> View
    ) {
        // The callback is not stored here. The lifecycle observer list keeps it after
        // registration, so calling this twice for one fragment registers two independent
        // callbacks.
        GoogleClientAuthCallbackImpl(
            fragment = fragment,
            authDelegate = googleAuthDelegate,
            viewProvider = viewProvider,
            featureObserver = featureObserver,
            schedulersProvider = schedulersProvider
        ).register(lifecycle = fragment.lifecycle)
    }
}
