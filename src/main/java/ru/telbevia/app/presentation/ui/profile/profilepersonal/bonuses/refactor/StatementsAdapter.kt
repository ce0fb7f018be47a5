/*
 * Shows bonus statements in a RecyclerView with StatementHolder rows, each bound with its item and
 * the shared callback.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.telbevia.app.databinding.ItemBonusStatementBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder.StatementHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusStatement

class StatementsAdapter(
    private val callback: StatementHolder.Callback
) : ListAdapter<BonusStatement, StatementHolder>(object : DiffUtil.ItemCallback<BonusStatement>() {
    /**
     * Statements match by title, so when a statement's title changes in a new list, the differ
     * treats it as a removal plus an insertion rather than a change.
     */
    override fun areItemsTheSame(oldItem: BonusStatement, newItem: BonusStatement) = oldItem.title == newItem.title
    /**
     * For statements with matching titles, a difference under equals rebinds the row.
     */
    override fun areContentsTheSame(oldItem: BonusStatement, newItem: BonusStatement) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StatementHolder(ItemBonusStatementBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StatementHolder, position: Int) {
        holder.bind(getItem(position), callback)
    }
}
