/*
 * Wires a VK sign-in view to a PKCE-style code flow. On attach it generates a random state and
 * code verifier, configures a OneTap view with the state, the scopes and the verifier's SHA-256
 * challenge, and registers callbacks. A received auth code is passed to the delegate with the same
 * verifier and state, and then the nearest container fragment's bottom navigation is shown.
 * Failures are logged and shown as a toast. The fragment is held weakly, and the view's click
 * listener is removed on destroy.
 */
package ru.telbevia.app.presentation.ui.profile.auth.utils

import android.util.Base64
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vk.id.auth.AuthCodeData
import com.vk.id.auth.VKIDAuthUiParams
import com.vk.id.onetap.xml.OneTap
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Locale
import java.util.UUID
import kotlin.random.asKotlinRandom
import ru.telbevia.app.presentation.global.base.BaseContainerFragment
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.VkAuthDelegate
import ru.telbevia.core_ui.showLongToast
import ru.telbevia.domain.models.analytic.SelectorMethods
import timber.log.Timber

/**
 * Реализация коллбэка авторизации VK, связанная с [Lifecycle] фрагмента.
 */
internal class VkClientAuthCallbackImpl(
    fragment: Fragment,
    private val vkAuthDelegate: VkAuthDelegate,
    private val signInByVk: View?,
    private val whereFrom: SelectorMethods?,
    private val deeplinkParams: String?
) : DefaultLifecycleObserver {

    /**
     * Weak so that this observer, reachable from the view's listeners, does not keep the fragment
     * alive; every use tolerates get() returning null.
     */
    private val fragmentRef = WeakReference(fragment)

    fun attachToLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)

        signInByVk?.setOnClickListener { vkAuthDelegate.resetAuth() }

        // State and verifier are created once per attach and captured by the onAuthCode lambda, so
        // the code exchange receives the verifier whose hash was sent as the challenge.
        val oauth = generateState()
        val codeVerifier = generateCodeVerifier()

        // Views other than OneTap get only the reset click listener.
        if (signInByVk is OneTap) {
            signInByVk.setFastAuthEnabled(true)
            signInByVk.setAuthParams(
                VKIDAuthUiParams.Builder().apply {
                    state = oauth
                    scopes = setOf("phone", "email", "vkid.personal_info")
                    codeChallenge = computeCodeChallenge(codeVerifier)
                }.build()
            )
            signInByVk.setCallbacks(
                onAuth = { _, _ -> },
                onFail = { _, fail ->
                    FirebaseCrashlytics.getInstance().log(fail.description)
                    Timber.e(fail.description)
                    showAuthError()
                },
                onAuthCode = { data: AuthCodeData, fast: Boolean ->
                    handleAuthCode(whereFrom, deeplinkParams, data.deviceId, data.code, codeVerifier, oauth)
                }
            )
        }
    }

    /** Ищет ближайший [BaseContainerFragment] среди родителей фрагмента. */
    private fun findContainerFragment(fragment: Fragment?): BaseContainerFragment? {
        if (fragment == null) {
            return null
        }
        if (fragment is BaseContainerFragment) {
            return fragment
        }
        // Walks up parentFragment recursively. A fragment with no container ancestor yields null,
        // and then no bottom nav is shown.
        return findContainerFragment(fragment.parentFragment)
    }

    private fun generateCodeVerifier(): String {
        val random = SecureRandom().asKotlinRandom()
        // The upper bound is exclusive, so the verifier is 43 to 128 characters, drawn from a
        // 64-character URL-safe pool.
        val length = random.nextInt(43, 129)
        val charPool = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_-"
        return (1..length)
            .map { charPool[random.nextInt(charPool.length)] }
            .joinToString(separator = "")
    }

    private fun computeCodeChallenge(codeVerifier: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(codeVerifier.toByteArray(Charset.forName("ISO_8859_1")))
        return Base64.encodeToString(
            digest,
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
    }

    private fun generateState(): String {
        return UUID.randomUUID().toString().uppercase(Locale.ROOT)
    }

    @Suppress("SameParameterValue")
    fun handleAuthCode(
        whereFrom: SelectorMethods?,
        deeplinkParams: String?,
        deviceId: String,
        code: String,
        codeVerifier: String,
        state: String
    ) {
        vkAuthDelegate.handleAuthCode(whereFrom, deeplinkParams, deviceId, code, codeVerifier, state)
        findContainerFragment(fragmentRef.get())?.showBottomNav()
    }

    fun showAuthError() {
        fragmentRef.get()?.let { frag ->
            val msg = frag.getString(ru.telbevia.app.R.string.sign_in_by_vk_error)
            frag.showLongToast(msg)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        signInByVk?.setOnClickListener(null)
    }

    companion object
}
