/*
 * Sends confirmation codes while reporting progress to an attached view, through either a suspend
 * call or an Rx Completable.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.delegates

import io.reactivex.Completable
import kotlinx.coroutines.Deferred

interface ConfirmationCodeDelegate {
    fun attachView(view: ConfirmationCodeDelegateView?)
    suspend fun createAuthOperation(id: String, operation: Deferred<Any>)

    fun requestCode(contact: String): Completable
}
