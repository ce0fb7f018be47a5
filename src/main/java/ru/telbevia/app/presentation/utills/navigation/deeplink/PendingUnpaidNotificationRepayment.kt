package ru.telbevia.app.presentation.utills.navigation.deeplink

/**
 * Единоразовый ID заказа из пуша с неоплаченным заказом.
 */
object PendingUnpaidNotificationRepayment {
    /**
     * Volatile makes a value set on one thread visible on others. peek never clears it.
     */
    @Volatile
    private var orderId: String? = null

    fun set(orderId: String) {
        this.orderId = orderId
    }

    fun peek(): String? = orderId

    fun clear() {
        orderId = null
    }
}
