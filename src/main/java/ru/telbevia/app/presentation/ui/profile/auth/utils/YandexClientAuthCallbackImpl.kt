/*
 * Handles a click on the Yandex sign-in view by cancelling any auth in progress, then starting an
 * authorization. Its callback completes sign-in through the delegate and shows the nearest
 * container fragment's bottom navigation. Because the fragment is held weakly, a completion after
 * the fragment is gone still starts auth but skips the bottom nav.
 */
package ru.telbevia.app.presentation.ui.profile.auth.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.telbevia.app.presentation.global.base.BaseContainerFragment
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.YandexAuthDelegate
import ru.telbevia.domain.models.analytic.SelectorMethods

/**
 * Реализация колбэка авторизации Yandex.
 */
internal class YandexClientAuthCallbackImpl(
    fragment: Fragment,
    private val yandexAuthDelegate: YandexAuthDelegate,
    private val signInByYandex: View?,
    private val whereFrom: SelectorMethods?,
    private val deeplinkParams: String?
) : DefaultLifecycleObserver {

    private val fragmentRef = WeakReference(fragment)

    /** Ищет ближайший [BaseContainerFragment] среди родителей фрагмента. */
    private fun findContainerFragment(fragment: Fragment?): BaseContainerFragment? {
        if (fragment == null) {
            return null
        }
        if (fragment is BaseContainerFragment) {
            return fragment
        }
        // Recursive walk up parentFragment; returns null when no ancestor is a
        // BaseContainerFragment.
        return findContainerFragment(fragment.parentFragment)
    }

    fun setYandexAuthListener() {
        signInByYandex?.setOnClickListener {
            yandexAuthDelegate.cancelAuth()
            yandexAuthDelegate.authorizeWithCallback { completeAuth() }
        }
    }

    fun completeAuth() {
        yandexAuthDelegate.startAuth(whereFrom, deeplinkParams)
        findContainerFragment(fragmentRef.get())?.showBottomNav()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clears the view's click listener, which holds this callback.
        signInByYandex?.setOnClickListener(null)
    }
}
