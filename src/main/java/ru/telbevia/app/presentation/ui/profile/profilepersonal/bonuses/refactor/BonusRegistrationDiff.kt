/*
 * Tells a list differ when two bonus registration parts are the same row and when that row must be
 * redrawn.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor

import androidx.recyclerview.widget.DiffUtil
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

class BonusRegistrationDiff : DiffUtil.ItemCallback<BonusRegistrationPart>() {
    /**
     * Rows are matched by type, so two parts with the same type count as one row.
     */
    override fun areItemsTheSame(oldItem: BonusRegistrationPart, newItem: BonusRegistrationPart): Boolean =
        oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: BonusRegistrationPart, newItem: BonusRegistrationPart): Boolean =
        oldItem == newItem
}
