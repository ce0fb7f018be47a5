/*
 * Names whether onboarding was moved by button or by swipe, with lowercase string forms.
 */
package ru.telbevia.domain.models.domain

enum class OnBoardingMethod(val value: String) {
    BUTTON("button"),
    SWIPE("swipe")
}
