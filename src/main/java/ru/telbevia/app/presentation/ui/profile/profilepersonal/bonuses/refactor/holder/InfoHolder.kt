/*
 * Fills a static info row from a BonusInfo item: the title and subtitle are string resource ids
 * resolved through the holder's context, and the icon is a drawable resource id.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemBonusInfoBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusInfo
import ru.telbevia.app.presentation.utills.extension.getViewHolderContext

class InfoHolder(private val binding: ItemBonusInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: BonusInfo) {
        binding.bonusInfoTitle.text = getViewHolderContext().getString(item.title)
        binding.bonusInfoSubtitle.text = getViewHolderContext().getString(item.subtitle)
        // AppCompatResources is used to load the icon drawable by its resource id.
        binding.bonusInfoIcon.setImageDrawable(AppCompatResources.getDrawable(getViewHolderContext(), item.icon))
    }
}
