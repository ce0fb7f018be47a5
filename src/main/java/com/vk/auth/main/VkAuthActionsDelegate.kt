package com.vk.auth.main

import com.vk.auth.api.models.AuthResult

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

interface VkAuthActionsDelegate {

    companion object {
        /**
         * Never subscribes to the observables, so a cold sign-up or auth Observable does no work.
         */
        private val DUMMY = object : VkAuthActionsDelegate {
            override fun onSignUp(
                sid: String,
                signUpData: SignUpData,
                signUpObservable: Observable<AuthResult>
            ) = Unit

            override fun onAuth(authObservable: Observable<AuthResult>) = Unit
        }

        /**
         * Простой обработчик, который подписывается на события, не используя их результат
         */
        private val SIMPLE = object : VkAuthActionsDelegate {
            override fun onSignUp(
                sid: String,
                signUpData: SignUpData,
                signUpObservable: Observable<AuthResult>
            ) {
                // Empty consumers for both values and errors start the flow and drop any error, so
                // nothing reaches the RxJava global error handler. The returned Disposable is
                // discarded, so this subscription cannot be cancelled.
                signUpObservable.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
            }

            override fun onAuth(authObservable: Observable<AuthResult>) {
                authObservable.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
            }
        }

        /**
         * Dummy-обработчик, который не делает ничего
         */
        val dummy: VkAuthActionsDelegate
            get() = DUMMY
    }

    /**
     * Обработка результата регистрации
     *
     * @param sid - sid of session
     * @param signUpData - данные регистрации
     * @param signUpObservable - результат регистрации
     */
    fun onSignUp(sid: String, signUpData: SignUpData, signUpObservable: Observable<AuthResult>)

    /**
     * Обработка результата авторизации
     *
     * @param authObservable - результат авторизации
     */
    fun onAuth(authObservable: Observable<AuthResult>)

}
