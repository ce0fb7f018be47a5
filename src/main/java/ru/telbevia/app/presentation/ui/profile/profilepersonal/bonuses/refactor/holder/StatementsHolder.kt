/*
 * Shows a vertical list of bonus statements inside one row. Each bind installs a new
 * StatementsAdapter with the given callback and submits the items.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder

import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemBonusRecyclerBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.StatementsAdapter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusStatement
import ru.telbevia.app.presentation.utills.extension.getViewHolderContext
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.createLazyNone
import ru.telbevia.core_ui.hasItemDecoration

class StatementsHolder(private val binding: ItemBonusRecyclerBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built on first use and kept for the holder's life, so the check in bind finds the same
     * instance.
     */
    private val decorator by createLazyNone {
        SpaceItemDecoration(
                getViewHolderContext().resources.getDimensionPixelOffset(R.dimen.dimen_16),
                orientation = SpaceItemDecoration.Orientation.VERTICAL
        )
    }

    fun bind(items: List<BonusStatement>, callback: StatementHolder.Callback) {
        val adapter = StatementsAdapter(callback)
        // Rebinding a recycled holder would otherwise add the spacing again and double the gaps
        // between rows.
        if (!binding.recyclerView.hasItemDecoration(decorator)) {
            binding.recyclerView.addItemDecoration(decorator)
        }
        binding.recyclerView.adapter = adapter
        adapter.submitList(items)
    }
}
