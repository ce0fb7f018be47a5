/*
 * Links a sign-in view to the fragment lifecycle and to VK client auth events. register adds the
 * object both as a lifecycle observer and as an auth callback. On resume it follows the
 * GOOGLE_SIGN_IN_LK feature flag to show or hide the view and sets its click listener. On pause it
 * drops both, and on destroy it leaves the auth library. A finished auth is passed to the nearest
 * BaseContainerFragment ancestor.
 */
package ru.telbevia.app.presentation.ui.profile.auth.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.VkClientAuthCallback
import com.vk.auth.main.VkClientAuthLib
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.presentation.global.base.BaseContainerFragment
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.GoogleAuthDelegate
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.services.remoteconfig.Feature
import ru.telbevia.services.remoteconfig.FeatureData
import ru.telbevia.services.remoteconfig.FeatureObserver

internal class GoogleClientAuthCallbackImpl(
    fragment: Fragment,
    private val authDelegate: GoogleAuthDelegate,
    private val viewProvider: () -> View,
    private val featureObserver: FeatureObserver,
    private val schedulersProvider: SchedulersProvider
) : VkClientAuthCallback,
    DefaultLifecycleObserver {
    /**
     * Held weakly so this callback does not keep the fragment alive while it stays registered with
     * the auth library. get() may return null, and findContainerFragment treats that as no target.
     */
    private val fragmentRef = WeakReference(fragment)
    private val disposables = CompositeDisposable()

    fun register(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        VkClientAuthLib.addAuthCallback(this)
    }

    override fun onAuth(authResult: AuthResult) {
        super.onAuth(authResult)
        // Notifies only the first BaseContainerFragment found walking up from the fragment. If the
        // fragment is gone or no ancestor matches, the result is dropped.
        fragmentRef.get().findContainerFragment()?.onAuthCompleted()
    }

    /**
     * Recursive walk that ends at null. For example, for a child of a child of a container, it
     * returns the container after two parentFragment steps.
     */
    private fun Fragment?.findContainerFragment(): BaseContainerFragment? {
        return when (this) {
            null -> null
            is BaseContainerFragment -> this
            else -> parentFragment.findContainerFragment()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        VkClientAuthLib.removeAuthCallback(this)
        // clear disposes the current subscriptions but keeps the container usable, unlike dispose.
        disposables.clear()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Ends feature updates while paused. onResume subscribes again, so only one subscription
        // is active per resumed period.
        disposables.clear()
        withView {
            setOnClickListener(null)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Work runs on the IO scheduler and emissions arrive on the main thread, where the view
        // can safely change visibility.
        featureObserver.observeFeatureConfig(Feature.GOOGLE_SIGN_IN_LK)
            .subscribeOn(schedulersProvider.getIoScheduler())
            .observeOn(schedulersProvider.getMainScheduler())
            .subscribe(::handleFeatureData)
            .also(disposables::add)

        withView {
            setOnClickListener(::onSignInClicked)
        }
    }

    // Runs the body on the provided view, skipping it if the view can't be obtained
    private fun withView(body: View.() -> Unit) {
        runCatching { viewProvider.invoke() }
            .getOrNull()
            ?.let(body)
    }

    private fun onSignInClicked(view: View) {
        // A click is only forwarded to the delegate's tracking call; the clicked view is not used.
        authDelegate.trackGoogleAuth()
    }

    private fun handleFeatureData(featureData: FeatureData) {
        val enabled = featureData.isEnabled
        // The two branches cover both values, so each emission either shows the view or hides it
        // with hideGone.
        when {
            enabled -> withView { show() }
            !enabled -> withView { hideGone() }
        }
    }
}
