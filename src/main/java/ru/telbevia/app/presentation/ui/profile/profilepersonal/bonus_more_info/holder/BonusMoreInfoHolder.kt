/*
 * Fills one bonus info row. The title, subtitle and icon in BonusInfo are resource IDs, and each
 * is resolved through the holder's context.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.holder

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemProfileBonusMoreInfoBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusInfo
import ru.telbevia.app.presentation.utills.extension.getViewHolderContext

class BonusMoreInfoHolder(
        private val binding: ItemProfileBonusMoreInfoBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * No click listener is set here. Every bind overwrites all three views, so a recycled row
     * keeps nothing from the item it showed before.
     */
    fun bindItem(item: BonusInfo) {
        binding.bonusInfoTitle.text = getViewHolderContext().getString(item.title)
        binding.bonusInfoSubtitle.text = getViewHolderContext().getString(item.subtitle)
        binding.bonusInfoIcon.setImageDrawable(AppCompatResources.getDrawable(getViewHolderContext(), item.icon))
    }
}
