package ru.telbevia.app.presentation.ui.profile.auth.signup

/**
 * Интерфейс обратного вызова нижней панели
 */
interface ConsentSheetCallback {
    /**
     * Called when a link in the consent text is tapped, just before the sheet closes.
     */
    fun onConsentConfirmed()
}
