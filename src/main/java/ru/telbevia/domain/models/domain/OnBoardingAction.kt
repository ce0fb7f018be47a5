/*
 * Names the onboarding actions, each carrying its lowercase string form in value.
 */
package ru.telbevia.domain.models.domain

enum class OnBoardingAction(val value: String) {
    START("start"),
    SKIP("skip"),
    SHOW("show"),
    PREVIOUS("previous"),
    NEXT("next"),
    FINAL("final")
}
