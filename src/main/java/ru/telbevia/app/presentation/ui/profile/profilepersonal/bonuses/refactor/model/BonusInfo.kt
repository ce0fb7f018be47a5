/*
 * Holds string resource ids for a title and subtitle plus a drawable icon, describing one info
 * entry.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BonusInfo(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @DrawableRes val icon: Int
)
