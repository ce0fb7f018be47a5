/*
 * Loads the saved accounts on a background scheduler, turns each entry into a UserItem with its
 * cached notification count, and passes the list to the carousel base through setUsers. The login
 * and sign-up handlers log the click, set the auth-without-password flow type, then route. The
 * terms and policy callbacks open their links through linksBridge. Selecting a user stores the
 * choice, reloads the list and, for more than one user, scrolls back to the first position.
 */
package com.vk.auth.init.exchange

import android.os.Bundle
import com.vk.auth.init.carousel.BaseProfileCarouselPresenter
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.UsersStore
import com.vk.auth.terms.TermsPresenter
import com.vk.core.extensions.parseUri
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.analytics.RegistrationStatFlowType
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.dto.auth.UserItem
import com.vk.superapp.bridges.linksBridge
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

open class ExchangeLoginPresenter(savedState: Bundle?) : BaseProfileCarouselPresenter<ExchangeLoginView>(savedState), TermsPresenter {

    private var firstLoad = true

    override val screen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.EXCHANGE_LOGIN

    /**
     * Left empty on purpose: clearing the carousel needs no extra work on this screen.
     */
    override fun onCarouselCleared() {}

    private fun onUsersLoaded(usersEntity: List<UsersStore.UserEntry>) {
        val allUser = usersEntity.map {
            UserItem(
                userId = it.userId,
                exchangeToken = it.exchangeToken,
                name = it.name,
                photo = it.avatar,
                notificationCount = notificationsCountCache.get(it.userId.value, -1),
                profileType = it.profileType
            )
        }

        setUsers(allUser)
    }

    override fun onPolicyClick() {
        linksBridge.openLink(appContext, parseUri(authModel.getPrivacyPolicyLink()))
    }

    fun onSignUpClick() {
        statSender.onElementClick(screen, AuthStatSender.Status.EXCHANGE_LOGIN, AuthStatSender.Element.SIGN_UP_BUTTON)

        RegistrationFunnel.onExchangeLoginSignUpClick()
        RegistrationStatParamsFactory.setFlowType(RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD)

        // Marks this sign-up as started from exchange login before the router opens it.
        signUpDataHolder.setFromExchangeLogin(true)
        signUpRouter.openSignUp()
    }

    fun onAuthLibActionClick() {
        AuthLibBridge.runAction()
    }

    open fun onLoginClick() {
        statSender.onElementClick(screen, AuthStatSender.Status.EXCHANGE_LOGIN, AuthStatSender.Element.LOGIN_BUTTON)

        RegistrationStatParamsFactory.setFlowType(RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD)
        authRouter.openLogin(false)
    }

    override fun onTermsClick() {
        linksBridge.openLink(appContext, parseUri(authModel.getTermsLink()))
    }

    override fun loadUsers(fromCache: Boolean) {
        // Loading runs on the Schedulers.c() scheduler and results arrive on the main thread, so
        // setUsers touches the view safely. The error handler is empty, so a failed load leaves
        // the current list as it is.
        val disposable = usersStore.loadUsersAsync(appContext, fromCache)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.c())
            .subscribe({ onUsersLoaded(it) }, { })
        // Registered with the base class so the subscription is tracked with the presenter.
        addDisposable(disposable)
    }

    override fun selectUser(users: List<UserItem>, index: Int) {
        // Example: with three users and index 2, users[2].userId is stored as selected, the list
        // is reloaded, and the view scrolls to position 0.
        usersStore.selectUser(appContext, users[index].userId)
        reloadUsers()
        if (users.size > 1) {
            view?.scrollToUser(users, 0)
        }
    }
}
