package ru.telbevia.app.domain.global.models

/**
 * Card request starts checked and policy consent unchecked; both change in place.
 */
data class BonusCardPolicyChecks(
    var getBonusCardChecked: Boolean = true,
    var getBonusCardPolicyChecked: Boolean = false
) {
    /** Puts both back to their defaults in place, so every holder of this instance sees it. */
    fun reset() {
        getBonusCardChecked = true
        getBonusCardPolicyChecked = false
    }
}
