/*
 * Names the left or right direction for onboarding, each with a lowercase string form.
 */
package ru.telbevia.domain.models.domain

enum class OnBoardingWay(val value: String) {
    LEFT("left"),
    RIGHT("right")
}
