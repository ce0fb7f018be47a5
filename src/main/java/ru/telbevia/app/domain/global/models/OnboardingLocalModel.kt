/*
 * Onboarding page built from bundled resource ids; inherited button text and request type stay
 * null.
 */
package ru.telbevia.app.domain.global.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OnboardingLocalModel(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val imageRes: Int
): OnboardingModel()
