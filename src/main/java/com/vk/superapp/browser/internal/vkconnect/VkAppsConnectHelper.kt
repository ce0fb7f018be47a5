/*
 * Drives an in-app "connect" screen for a mini app: it fills in the title, connects the app when
 * the continue button is pressed, shows a consent bottom sheet listing the requested permissions,
 * and opens the service's terms and privacy links. Permissions are loaded through the presenter's
 * commands controller or a static factory, and the first value received is cached in a volatile
 * field for later clicks. An open/close callback registered during construction reports a close
 * that happens before connecting. Callers should call release() when done: it unregisters that
 * callback, clears the tracked subscriptions and unbinds the terms controller.
 */
package com.vk.superapp.browser.internal.vkconnect

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.vk.auth.main.LegalInfoOpenerDelegate
import com.vk.auth.terms.TermsControllerNew
import com.vk.auth.terms.TermsPresenter
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.ui.consent.VkConsentScreenContract
import com.vk.auth.ui.consent.VkConsentView
import com.vk.auth.utils.VkConnectToolbarUtils
import com.vk.core.extensions.addTo
import com.vk.core.extensions.hide
import com.vk.core.extensions.inflater
import com.vk.core.extensions.isVisible
import com.vk.core.extensions.onClick
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.bottomsheet.internal.ConsentSnapStrategy
import com.vk.core.ui.utils.CardsDrawable
import com.vk.core.util.Screen
import com.vk.superapp.api.dto.app.AppPermissions
import com.vk.superapp.bridges.authBridge
import com.vk.superapp.bridges.linksBridge
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.uiRouterBridge
import com.vk.superapp.bridges.browser.VkWebAppOpenCallback
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.commands.controller.VkUiCommandsController
import com.vk.superapp.browser.internal.delegates.VkUiView
import com.vk.superapp.browser.ui.VkBrowserView
import com.vk.superapp.ext.withSuperappBridge
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class VkAppsConnectHelper(
    private val view: View,
    private val vkUiPresenter: VkUiView.Presenter,
    private val browserView: VkBrowserView
) {

    /**
     * Taken from the root view and used for strings, layout inflation, attribute colors and
     * opening links.
     */
    private val context: Context = view.context

    /**
     * Holds the terms, policy and connect subscriptions so that release() can clear them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Given to the consent view. Each override opens the link through the base class first, then
     * reports the click if the presenter has analytics.
     */
    private val legalInfoOpenerDelegate = object : LegalInfoOpenerDelegate(context) {

        override fun openVkTermsLink(uri: Uri) {
            super.openVkTermsLink(uri)
            vkUiPresenter.appAnalytics?.onVkTermsClick()
        }

        override fun openVkPrivacyLink(uri: Uri) {
            super.openVkPrivacyLink(uri)
            vkUiPresenter.appAnalytics?.onVkPrivacyClick()
        }

        override fun openServicePrivacyLink(uri: Uri) {
            super.openServicePrivacyLink(uri)
            vkUiPresenter.appAnalytics?.onServicePrivacyClick()
        }

        override fun openServiceTermsLink(uri: Uri) {
            super.openServiceTermsLink(uri)
            vkUiPresenter.appAnalytics?.onServiceTermsClick()
        }
    }

    /**
     * Stays null until the permissions stream emits once. Because it is volatile, a value written
     * in doOnNext is visible to later reads on other threads.
     */
    @Volatile
    private var appPermissions: AppPermissions? = null
    /**
     * Only closing matters here: an analytics event is sent when the app closes while this view is
     * still visible and the app is not connected.
     */
    private val appOpenCloseCallback = object : VkWebAppOpenCallback {
        override fun onAppOpened(appId: Long) {}
        override fun onAppClosed(appId: Long) {
            if (view.isVisible() && !isConnected) {
                vkUiPresenter.appAnalytics?.onClosedWithoutConnect()
            }
        }
    }

    /**
     * Set to true only by onConnectSuccess, and never reset. The close callback reads it to decide
     * whether to report a close without connecting.
     */
    var isConnected = false
        private set

    private val continueButton: VkLoadingButton = view.findViewById(R.id.vk_apps_vkc_continue)
    private val termsController: TermsControllerNew = run {
        val termsPresenter = object : TermsPresenter() {
            private var termsEnabled = true

            // Every click starts a new subscription. Once permissions are cached, no request is
            // made. Any failure shows the generic error toast.
            override fun onTermsClick() {
                getAppPermissionsObservable()
                    .subscribe(
                        { openTermsLink(it) },
                        { showError(it) }
                    ).addTo(disposables)
            }

            override fun onPolicyClick() {
                getAppPermissionsObservable()
                    .subscribe(
                        { openPrivacyLink(it) },
                        { showError(it) }
                    ).addTo(disposables)
            }

            private fun openPrivacyLink(permissions: AppPermissions) {
                // A null link is not skipped. orEmpty turns it into a string, which is passed to
                // openLink like any other link.
                val link = permissions.privacyPolicyLink.orEmpty()
                openLink(link)
                vkUiPresenter.appAnalytics?.onServicePrivacyClick()
            }

            private fun openTermsLink(permissions: AppPermissions) {
                val link = permissions.termsLink.orEmpty()
                openLink(link)
                vkUiPresenter.appAnalytics?.onServiceTermsClick()
            }
        }

        // Passes the continue button's current label, or an empty string if it has none, and hides
        // the checkbox.
        TermsControllerNew(
            presenter = termsPresenter,
            text = view.findViewById(R.id.vk_apps_vkc_terms),
            currentText = view.findViewById<VkLoadingButton>(R.id.vk_apps_vkc_continue).text?.toString().orEmpty(),
            isShowCheckbox = false,
            textColor = context.resolveColor(R.attr.vk_apps_vkc_terms_color)
        )
    }

    /**
     * Inserts the app title into the title format string, then sets a card-style background.
     */
    init {
        view.findViewById<TextView>(R.id.vk_apps_vkc_title).text =
            context.getString(R.string.vk_apps_vkc_title, vkUiPresenter.app.title)
        view.background = CardsDrawable.create(context)

        continueButton.onClick { onContinueClick() }

        // Loads the consent data and keeps the continue button in its loading state while waiting.
        // On success it opens the sheet; on failure it shows a toast.
        view.findViewById<View>(R.id.vk_apps_vkc_more).onClick {
            buildConsentObservable()
                .doOnSubscribe { continueButton.setLoading(true) }
                .x { continueButton.setLoading(false) }
                .subscribe({ showConsentSheet(it) }, { showError(it) })
        }

        // Inserted at index 0 of the presenter's callback list. release() removes it again.
        vkUiPresenter.openCallbacks.add(0, appOpenCloseCallback)
    }

    /**
     * Example: the first terms click sends a request and caches its result in doOnNext; a second
     * click then gets that cached object straight from Observable.just, with no request.
     */
    private fun getAppPermissionsObservable(): Observable<AppPermissions> {
        // Permissions already received are served without another request
        val appPermissionsLocal = appPermissions
        if (appPermissionsLocal != null) {
            return Observable.just(appPermissionsLocal)
                .m0(AndroidSchedulers.mainThread())
                .X(AndroidSchedulers.mainThread())
        }
        // Falls back to the static factory, keyed by appId, when the presenter has no commands
        // controller.
        val permissionsObservable = vkUiPresenter.commandsController?.getPermissionsObservable()
            ?: VkUiCommandsController.createPermissionsObservable(vkUiPresenter.appId)
        return permissionsObservable.doOnNext {
            appPermissions = it
        }
    }

    /**
     * Turns the permissions into consent data. The icon URL is the variant picked for a width of
     * 56 dp, converted to pixels. The permission list is supplied through a lambda that emits
     * vkConnectPermissions, or an empty list when that is null.
     */
    private fun buildConsentObservable(): Observable<VkConsentScreenContract.Data> {
        val app = vkUiPresenter.app
        return getAppPermissionsObservable().map { permissions ->
            VkConsentScreenContract.Data.create(
                title = app.title,
                service = VkConsentScreenContract.ServiceIcon.Remote(app.icon.getImageByWidth(Screen.dp(56)).url, true),
                permissions = {
                    val appScopes = permissions.vkConnectPermissions.orEmpty()
                    Observable.just(appScopes)
                        .m0(AndroidSchedulers.mainThread())
                        .X(AndroidSchedulers.mainThread())
                },
                legalInfoTopLink = { permissions.termsLink.orEmpty() },
                legalInfoBottomLink = { permissions.privacyPolicyLink.orEmpty() },
                canRevoke = true
            )
        }
    }

    private fun showConsentSheet(data: VkConsentScreenContract.Data) {
        // Inflated without a parent view because the bottom sheet hosts it.
        val consentViewContainer = context.inflater().inflate(R.layout.vk_apps_vkc_consent, null)

        consentViewContainer.findViewById<VkConsentView>(R.id.vk_apps_vkc_consent_view).also { consentView ->
            consentView.setAvatarUrl(authBridge.getAvatarUrl())
            consentView.setConsentData(data)
            // The service links are taken from the consent data, so the delegate's service
            // overrides open those URLs.
            legalInfoOpenerDelegate.setServiceLinks(data.serviceTermsLink, data.servicePrivacyLink)
            consentView.setLegalInfoOpenerDelegate(legalInfoOpenerDelegate)
        }

        consentViewContainer.findViewById<VkAuthToolbar>(R.id.vk_apps_vkc_toolbar)
            .setPicture(VkConnectToolbarUtils.getToolbarPicture(context))

        // The snap strategy measures the same container that the sheet displays. SCOPES_SHEET_TAG
        // identifies the sheet when it is shown.
        ModalBottomSheet.Builder(context)
            .withSuperappBridge()
            .setCustomView(consentViewContainer)
            .setPadding(0)
            .setPaddingBottom(0)
            .setWithoutDivider(true)
            .setBackgroundAttr(R.attr.vk_apps_vkc_sheet_background)
            .setSnapStrategy(ConsentSnapStrategy(consentViewContainer))
            .showInActivity(SCOPES_SHEET_TAG)

        vkUiPresenter.appAnalytics?.onScopesShown()
    }

    /**
     * The loading state is reset only on error. On success, onConnectSuccess hides the connect
     * view instead.
     */
    private fun onContinueClick() {
        superappApi.app.connectApp(vkUiPresenter.appId)
            .doOnSubscribe { continueButton.setLoading(true) }
            .doOnError { continueButton.setLoading(false) }
            .subscribe(::onConnectSuccess, ::showError)
            .addTo(disposables)
    }

    /**
     * Marks the helper as connected, which stops the close callback from reporting. It then
     * notifies the commands controller, if there is one, and asks the browser view to hide the
     * connect view. The boolean result is not read.
     */
    private fun onConnectSuccess(result: Boolean) {
        isConnected = true
        vkUiPresenter.appAnalytics?.onConnected()
        vkUiPresenter.commandsController?.notifyAppConnected()
        browserView.setVkConnectVisible(false)
    }

    private fun openLink(link: String) {
        // If parsing throws, the result is null and nothing is opened, without any error being
        // shown.
        val uri = runCatching { Uri.parse(link) }.getOrNull()
        if (uri != null) linksBridge.openLink(context, uri)
    }

    /**
     * Undoes the setup done in init. CompositeDisposable.clear disposes the tracked subscriptions
     * but leaves the container usable.
     */
    fun release() {
        vkUiPresenter.openCallbacks.remove(appOpenCloseCallback)
        disposables.clear()
        termsController.unbind()
    }

    /**
     * Only hides the view and records analytics. Subscriptions and the callback stay in place
     * until release().
     */
    fun hide() {
        view.hide()
        vkUiPresenter.appAnalytics?.onConnectScreenHidden()
    }

    /**
     * Every failure shows the same generic toast, and the throwable's details are not displayed.
     */
    fun showError(t: Throwable) {
        uiRouterBridge.showToast(context.getString(R.string.vk_apps_error_has_occured))
    }

    companion object {
        private const val SCOPES_SHEET_TAG = "vkMiniAppsScopes"
    }
}
