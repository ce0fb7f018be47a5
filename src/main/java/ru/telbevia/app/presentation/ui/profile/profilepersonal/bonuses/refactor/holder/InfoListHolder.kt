/*
 * Shows a list of BonusInfo as a nested list inside one row of an outer RecyclerView. Each bind
 * call installs an anonymous adapter on the inner recyclerView; that adapter inflates one
 * ItemBonusInfoBinding per row and passes items[position] to InfoHolder.bind.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemBonusInfoBinding
import ru.telbevia.app.databinding.ItemBonusRecyclerBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusInfo

class InfoListHolder(private val binding: ItemBonusRecyclerBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(items: List<BonusInfo>) {
        // A new adapter on every bind means a recycled row never keeps the previous list. An empty
        // list gives zero inner rows.
        binding.recyclerView.adapter = object : RecyclerView.Adapter<InfoHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                InfoHolder(ItemBonusInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: InfoHolder, position: Int) = holder.bind(items[position])

            override fun getItemCount() = items.size
        }
    }
}
