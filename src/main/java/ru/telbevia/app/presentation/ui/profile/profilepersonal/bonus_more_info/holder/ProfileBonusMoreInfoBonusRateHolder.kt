/*
 * Wraps the bonus-rate row's binding. It has no bind method, so the row shows only what its layout
 * defines.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.holder

import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemProfileBonusMoreInfoBonusRateBinding

class ProfileBonusMoreInfoBonusRateHolder(
    private val binding: ItemProfileBonusMoreInfoBonusRateBinding
) : RecyclerView.ViewHolder(binding.root)
