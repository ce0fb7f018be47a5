/*
 * Syncs auth tokens first, then asks the cart repository to notify its listeners.
 */
package ru.telbevia.app.presentation.ui.core

internal class LoadBasketSessionSync(
    private val activity: MainActivity,
) {
    suspend fun run() {
        activity.sessionManager.syncAuthTokens()
        activity.cartRepository.notifyCart()
    }
}
