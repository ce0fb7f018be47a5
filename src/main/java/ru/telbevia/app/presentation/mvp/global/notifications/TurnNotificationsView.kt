/*
 * Two display callbacks: one asks the user to enable notifications, the other confirms they are
 * enabled.
 */
package ru.telbevia.app.presentation.mvp.global.notifications

/**
 * MVP-представление для управления уведомлениями.
 */
interface TurnNotificationsView {
    fun showNotificationsPrompt()

    fun showNotificationsEnabled()
}
