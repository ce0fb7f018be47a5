/*
 * Starts VK OAuth for an external service by choosing between opening a provider app and the web
 * flow. authenticate takes the provider package from the given user, or looks it up among the
 * silent-auth services when no user is given. Each candidate package passes through
 * providerFilter, and a rejected or missing package becomes an empty Optional. The Optional is
 * mapped to an OpenProvider or OpenWeb argument on the main thread and passed to startOAuth.
 * Failures are logged and shown through the view, which also wraps the lookup in progress.
 */
package com.vk.auth.external

import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.oauth.vk.VkExternalAuthStartArgument
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.core.util.Optional
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.client.VkProviderFilter
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class VkExternalAuthDelegate(private val view: VkExternalAuthContract.View) {

    private val context = VkClientAuthLib.getApplicationContext()
    private val servicesProvider = VkClientAuthLib.getSilentAuthProvidersFetcherProvider().getSilentAuthServicesProvider()
    private val providerFilter: VkProviderFilter

    init {
        // Filtering applies only when an external auth method is configured; otherwise the default
        // filter is used and a debug message records the unexpected use.
        providerFilter = if (VkClientAuthLib.getExternalAuthMethod() != VkExternalServiceAuthMethod.NONE) {
            VkExternalAuthProviderFilter(context)
        } else {
            VKCLogger.logDebug("wtf, why do use VkExternalAuthDelegate for a non external service?")
            VkProviderFilter.DEFAULT
        }
    }

    /**
     * Returns the subscription so the caller can dispose it. A given user must carry a provider
     * package name, or requireNotNull throws before anything is subscribed.
     */
    fun authenticate(user: SilentAuthInfo?): Disposable {
        val userProviderPackage = user?.let {
            requireNotNull(it.providerPackageName) {
                "Provided user without provider info. User have to be retrieved using IPC."
            }
        }

        return view.wrapProgress(getProviderPackage(userProviderPackage))
            .map {
                it.toStartArgument()
            }
            .subscribe({
                startAuth(it)
            }, {
                handleError(it)
            })
    }

    private fun getProviderPackage(userProviderPackage: String?): Single<Optional<String>> {
        return if (userProviderPackage != null) {
            Single.just(Optional.ofNullable(checkProviderPackage(userProviderPackage)))
        } else {
            // Looking up the provider touches the package manager, so it is done off the main thread
            Single.s {
                findUserProviderPackage()
            }
                .subscribeOn(Schedulers.c())
        }
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun findUserProviderPackage(): Optional<String> {
        // Only the first returned service is considered, and an empty list gives an empty
        // Optional.
        val provider = servicesProvider.getSilentAuthServices(true).firstOrNull()
        return Optional.ofNullable(provider?.packageName?.let(::checkProviderPackage))
    }

    private fun checkProviderPackage(packageName: String): String? {
        return packageName.takeIf(providerFilter::accepts) ?: run {
            VKCLogger.logInfo("User was found, but provider $packageName is old.")
            null
        }
    }

    private fun handleError(throwable: Throwable) {
        VKCLogger.logThrowable(throwable)
        view.showError(VkAuthErrorsUtils.forError(context, throwable).text)
    }

    private fun startAuth(argument: VkExternalAuthStartArgument) {
        VkClientAuthLib.startOAuth(VkOAuthService.VK, VkOAuthService.createArgs(argument))
    }

    companion object {

        private fun Optional<String>.toStartArgument(): VkExternalAuthStartArgument {
            // An empty Optional means no usable provider, so OpenWeb(null) is chosen instead.
            return get()?.let(VkExternalAuthStartArgument::OpenProvider)
                ?: VkExternalAuthStartArgument.OpenWeb(null)
        }

    }
}
