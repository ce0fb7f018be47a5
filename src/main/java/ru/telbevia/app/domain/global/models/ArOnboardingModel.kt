/*
 * Pairs one drawable resource id with one string resource id.
 */
package ru.telbevia.app.domain.global.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ArOnboardingModel(
        @DrawableRes val imageRes: Int,
        @StringRes val titleRes: Int
)
