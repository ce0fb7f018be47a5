package ru.telbevia.app.domain.global.models

/**
 * Card request starts checked and policy consent unchecked; both change in place.
 */
data class BonusCardPolicyChecks(
    var getBonusCardChecked: Boolean = true,
    var getBonusCardPolicyChecked: Boolean = false
)
