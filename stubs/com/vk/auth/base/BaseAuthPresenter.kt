// Stand-in for com.vk.auth.base.BaseAuthPresenter of VK SuperApp Kit's auth UI, which no registry serves:
// a plain presenter base of the kit's auth screens and its sign-in observer, with the members the carried
// presenters override; no VK sign-in runs here, so the observer is never called.
package com.vk.auth.base

import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer

abstract class BaseAuthPresenter<V : AuthView> : AuthPresenter<V> {

    open inner class PresenterAuthObserver {
        open fun onIncorrectLoginData(authState: VkAuthState, answer: AuthAnswer) = Unit
    }
}
