package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.cancellationcause.CancellationCauseType

/**
 * Receives the cancellation sheet's outcome. onCancellationCompleted reports the chosen cause type
 * whether or not the cancellation succeeded.
 */
interface OrderCancellationCauseSheetCallback {

    /**
     * отобразить сообщение
     */
    fun showMessage(message: String)

    /**
     * отобразить ошибку
     */
    fun showError(message: String)

    /**
     * завершение отмены заказа
     * @param isSuccessful успешность операции
     * @param causeType тип причины отмены
     * */
    fun onCancellationCompleted(isSuccessful: Boolean, causeType: CancellationCauseType)
}
