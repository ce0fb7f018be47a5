/*
 * Records that the image-scale onboarding was shown by setting its preference flag to true.
 */
package ru.telbevia.app.domain.screens.catalog.products

import ru.telbevia.localstorage_api.PreferenceStorage

class ChangeImageScaleAnimationOnBoardingStatusUseCase(
    private val prefs: PreferenceStorage
) {
    fun markOnBoardingShown() {
        prefs.isScaleAnimationOnboardingShown = true
    }
}
