/*
 * The diff callback for the more-info list. Items count as the same entry when their Type matches,
 * and as unchanged only when equals holds, so new data under the same type rebinds that row in
 * place instead of replacing it.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info

import androidx.recyclerview.widget.DiffUtil
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.model.ProfileBonusInfoMorePart

class ProfileBonusMoreInfoDiff : DiffUtil.ItemCallback<ProfileBonusInfoMorePart>() {
    override fun areItemsTheSame(
        oldItem: ProfileBonusInfoMorePart,
        newItem: ProfileBonusInfoMorePart
    ): Boolean = oldItem.type == newItem.type

    override fun areContentsTheSame(
        oldItem: ProfileBonusInfoMorePart,
        newItem: ProfileBonusInfoMorePart
    ): Boolean = oldItem == newItem
}
