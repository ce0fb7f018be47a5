/*
 * Adds a password-screen observer whose incorrect-login-data handling only calls the presenter's
 * abstract onIncorrectPassword.
 */
package com.vk.auth.base

import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer

abstract class BasePasswordAuthPresenter<V : AuthView> : BaseAuthPresenter<V>() {

    protected abstract fun onIncorrectPassword()

    open inner class BasePasswordPresenterAuthObserver : PresenterAuthObserver() {

        override fun onIncorrectLoginData(authState: VkAuthState, answer: AuthAnswer) {
            // Both authState and answer are ignored; the presenter alone decides what the user
            // sees.
            onIncorrectPassword()
        }
    }
}
