/*
 * Models a cancel outcome as done (with a refund flag, false by default), a business message, or a
 * throwable.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.details.refund

sealed class CancelResult {
    data class Done(val isRefund: Boolean = false) : CancelResult()
    data class BusinessError(val message: String) : CancelResult()
    data class Error(val throwable: Throwable) : CancelResult()
}
