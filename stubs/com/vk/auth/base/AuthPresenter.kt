// Stand-in for com.vk.auth.base.AuthPresenter of VK SuperApp Kit's auth UI (VK Connect), which no
// registry serves: the presenter side of an auth screen over its view, that each screen's contract
// extends; a screen attaches its view to it. The kit's screens are not opened here.
package com.vk.auth.base

interface AuthPresenter<V : AuthView> {
    fun attachView(view: V)
}
