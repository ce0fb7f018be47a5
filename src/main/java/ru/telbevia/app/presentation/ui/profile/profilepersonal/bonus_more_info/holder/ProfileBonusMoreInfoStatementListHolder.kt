/*
 * Hosts the nested statement list. bind first makes sure the vertical spacing decoration is on the
 * inner recycler. It then installs a new ProfileBonusMoreInfoStatementsAdapter with the callback
 * and submits the items.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.holder

import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProfileBonusMoreInfoRecyclerBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.ProfileBonusMoreInfoStatementsAdapter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusStatement
import ru.telbevia.app.presentation.utills.extension.getViewHolderContext
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.hasItemDecoration
import ru.telbevia.core_ui.createLazyNone

class ProfileBonusMoreInfoStatementListHolder(
        private val binding: ItemProfileBonusMoreInfoRecyclerBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each holder keeps one decoration instance, built through createLazyNone from the dimen_16
     * pixel offset. Reusing that same instance is what lets the hasItemDecoration check find it on
     * later binds.
     */
    private val decorator by createLazyNone {
        SpaceItemDecoration(
            getViewHolderContext().resources.getDimensionPixelOffset(R.dimen.dimen_16),
            SpaceItemDecoration.Orientation.VERTICAL
        )
    }

    fun bind(items: List<BonusStatement>, callback: ProfileBonusMoreInfoStatementHolder.Callback) {
        with (binding.recycler) {
            // The decoration is added only when it is not already present, so repeated binds of a
            // recycled holder do not stack extra spacing.
            if (!hasItemDecoration(decorator)) addItemDecoration(decorator)
        }
        val adapter = ProfileBonusMoreInfoStatementsAdapter(callback)
        binding.recycler.adapter = adapter
        adapter.submitList(items)
    }
}
