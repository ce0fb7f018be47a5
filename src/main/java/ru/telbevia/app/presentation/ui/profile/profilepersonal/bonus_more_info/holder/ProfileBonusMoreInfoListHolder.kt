/*
 * Row holder that embeds a nested RecyclerView of BonusInfo entries, each shown by a
 * BonusMoreInfoHolder.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemProfileBonusMoreInfoBinding
import ru.telbevia.app.databinding.ItemProfileBonusMoreInfoRecyclerBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusInfo

class ProfileBonusMoreInfoListHolder(
        private val binding: ItemProfileBonusMoreInfoRecyclerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(items: List<BonusInfo>) {
        // Each bind installs a new anonymous adapter over the given list, so rebinding replaces
        // the inner rows wholesale instead of diffing them.
        binding.recycler.adapter = object : RecyclerView.Adapter<BonusMoreInfoHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BonusMoreInfoHolder(
                ItemProfileBonusMoreInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            // Reads the captured list directly, so changing that list after bind without rebinding
            // leaves the inner view out of step.
            override fun onBindViewHolder(holder: BonusMoreInfoHolder, position: Int) = holder.bindItem(items[position])

            override fun getItemCount() = items.size
        }
    }
}
