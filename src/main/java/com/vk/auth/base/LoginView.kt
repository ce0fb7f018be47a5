/*
 * Auth view that can prefill credentials and lock its inputs.
 */
package com.vk.auth.base

interface LoginView : AuthView {

    fun fillCredentials(login: String, password: String?)

    fun setInputLocked(lock: Boolean)
}
