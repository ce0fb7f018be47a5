/*
 * Describes one statement entry through resource ids. title and url are required, while icon,
 * subtitle and info default to null.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BonusStatement(
    @StringRes val title: Int,
    @StringRes val url: Int,
    @DrawableRes val icon: Int? = null,
    @StringRes val subtitle: Int? = null,
    @StringRes val info: Int? = null,
)
