/*
 * Drives the consent screen. It holds the current Data, turns its apps into selectable
 * ConsentAppUI entries, and loads the chosen app's scopes into the view through an Rx
 * subscription. Data comes from the client UI info at construction, or a default, and can be
 * replaced through updateData. View updates happen only between onStart and onStop, which the
 * started flag tracks. Selecting an app marks it selected, shows its description and starts a
 * scope load. A new load disposes the one before it, onStop disposes whatever is running, and
 * legal-link clicks go to a LegalInfoOpenerDelegate refreshed with each Data's policy and terms
 * URLs.
 */
package com.vk.auth.ui.consent

import android.content.Context
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.LegalInfoOpenerDelegate
import com.vk.auth.main.VkClientUiInfo
import com.vk.auth.ui.consent.VkConsentScreenContract.ConsentAppUI
import com.vk.auth.ui.consent.VkConsentScreenContract.Data
import com.vk.auth.ui.consent.VkConsentScreenContract.ScopeUI
import com.vk.auth.ui.consent.VkConsentScreenContract.ServiceIcon
import com.vk.auth.utils.VkScopeUtils
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.dto.auth.VkAuthAppScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

internal class VkConsentScreenPresenter(context: Context, private val view: VkConsentScreenContract.View) : VkConsentScreenContract.Presenter {

    /**
     * Holds the single scope request in flight; loadScopes disposes the previous one before
     * replacing it, and onStop disposes and clears it.
     */
    private var disposable: Disposable? = null

    private var consentData: Data
    /**
     * While false, data changes only refresh the legal links and loadScopes returns without
     * subscribing.
     */
    private var started = false
    private var consentApps: List<ConsentAppUI> = emptyList()

    private var legalInfoOpenerDelegate: LegalInfoOpenerDelegate

    /**
     * Rebuilds the entries with nothing selected, so any earlier selection is dropped. For
     * example, three apps show the switcher and then select the first app, loading its scopes.
     * With no apps, the scopes error is shown instead.
     */
    private fun updateConsentApps() {
        val consentApps = consentData.apps.map { ConsentAppUI(it, false) }
        this.consentApps = consentApps
        view.showConsentApps(consentApps)
        if (consentApps.size > 1) {
            view.showAppSwitcher()
        }
        consentApps.firstOrNull()?.let { selectApp(it) } ?: view.showScopesError()
    }

    private fun applyData(data: Data) {
        legalInfoOpenerDelegate.updateLinks(data.policyUrl, data.termsUrl, data.hasCustomTerms)
        if (started) {
            view.showConsentInfo(consentData.title, consentData.subtitle, consentData.isRegistration, consentData.hasCustomTerms)
            updateConsentApps()
        }
    }

    private fun hideProgress() {
        view.hideLoading()
    }

    private fun showProgress(d: Disposable) {
        view.showLoading()
    }

    private fun onScopesError(e: Throwable) {
        view.showScopesError()
    }

    private fun onScopesLoaded(scopes: List<ScopeUI>) {
        view.showScopes(scopes)
    }

    /**
     * Each VkAuthAppScope becomes a ScopeUI. Loading shows on subscribe and is hidden by
     * doFinally, which runs on success, on error or on disposal.
     */
    private fun loadScopes(observable: Observable<List<VkAuthAppScope>>) {
        if (!started) return
        disposable?.dispose()
        disposable = observable
            .map { it.mapToScopesUI() }
            .doOnSubscribe(::showProgress)
            .doFinally(::hideProgress)
            .subscribe(::onScopesLoaded, ::onScopesError)
    }

    override fun onLinkClick(link: String) = legalInfoOpenerDelegate.openLink(link)

    override fun onStart() {
        if (!consentData.isRegistration) RegistrationFunnel.onConsentScreenShown()
        started = true
        view.showConsentInfo(consentData.title, consentData.subtitle, consentData.isRegistration, consentData.hasCustomTerms)
        updateConsentApps()
    }

    /**
     * The links update at once, while the view refresh waits for onStart if the screen is stopped.
     */
    override fun updateData(consentData: Data) {
        this.consentData = consentData
        legalInfoOpenerDelegate.updateLinks(consentData.policyUrl, consentData.termsUrl, consentData.hasCustomTerms)
        if (started) {
            view.showConsentInfo(this.consentData.title, this.consentData.subtitle, this.consentData.isRegistration, this.consentData.hasCustomTerms)
            updateConsentApps()
        }
    }

    override fun loadSelectedScopes() {
        val selectedApp = consentApps.firstOrNull { it.selected }
        // Falls back to the first app when none is selected
        (selectedApp?.app ?: consentData.apps.firstOrNull())?.scopesProvider?.let { loadScopes(it()) }
    }

    override fun onStop() {
        started = false
        disposable?.dispose()
        disposable = null
        if (!consentData.isRegistration) RegistrationFunnel.onConsentScreenHidden()
    }

    override fun selectApp(app: ConsentAppUI) {
        // Entries are matched by the wrapped app, not by the ConsentAppUI passed in, so its own
        // selected flag has no effect.
        consentApps = consentApps.map { it.copy(selected = it.app == app.app) }
        view.showConsentApps(consentApps)
        val actualApp = app.app
        view.setConsentDescription(actualApp.description)
        loadScopes(actualApp.scopesProvider.invoke())
    }

    override fun setLegalInfoOpenerDelegate(legalInfoOpenerDelegate: LegalInfoOpenerDelegate) {
        this.legalInfoOpenerDelegate = legalInfoOpenerDelegate
    }

    init {
        // Falls back to default data when no client UI info is available.
        consentData = AuthLibBridge.clientUiInfo?.createData() ?: Data.createDefault()
        legalInfoOpenerDelegate = LegalInfoOpenerDelegate(context)

        // At this point started is still false, so only the legal links are set.
        applyData(consentData)
    }

    companion object {
        private fun VkClientUiInfo.createData(): Data = VkConsentScreenContract.Data.create(
            serviceName = appName,
            serviceLogo = ServiceIcon.Local(icon56, false)
        )

        private fun List<VkAuthAppScope>.mapToScopesUI(): List<ScopeUI> = map {
            ScopeUI(it.title, it.description, VkScopeUtils.getScopeIcon(it))
        }
    }
}
