/*
 * Lists bonus statements on the more-info screen. Rows are diffed by title and then by content,
 * and each row is bound to a ProfileBonusMoreInfoStatementHolder with the shared callback.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.telbevia.app.databinding.ItemProfileBonusMoreInfoStatementBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.holder.ProfileBonusMoreInfoStatementHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusStatement

class ProfileBonusMoreInfoStatementsAdapter(
    private val callback: ProfileBonusMoreInfoStatementHolder.Callback
) : ListAdapter<BonusStatement, ProfileBonusMoreInfoStatementHolder>(object : DiffUtil.ItemCallback<BonusStatement>() {
    /**
     * Title is the row identity, so an old and a new statement with the same title count as one
     * row even if other fields differ; if two statements in one list share a title, the differ
     * cannot tell them apart.
     */
    override fun areItemsTheSame(oldItem: BonusStatement, newItem: BonusStatement) = oldItem.title == newItem.title
    /**
     * Once two statements match by title, equals decides whether the row is rebound.
     */
    override fun areContentsTheSame(oldItem: BonusStatement, newItem: BonusStatement) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProfileBonusMoreInfoStatementHolder(
            ItemProfileBonusMoreInfoStatementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ProfileBonusMoreInfoStatementHolder, position: Int) {
        holder.bind(getItem(position), callback)
    }
}
