/*
 * Binds one statement row. The title is always shown. The subtitle, bottom info and icon are
 * optional resource IDs, and each view is hidden when its ID is null. A tap anywhere on
 * statementRoot resolves statement.url as a string resource and passes the text to
 * Callback.onUrlClick.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.holder

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemProfileBonusMoreInfoStatementBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusStatement
import ru.telbevia.core_ui.getViewHolderContext

class ProfileBonusMoreInfoStatementHolder(
        private val binding: ItemProfileBonusMoreInfoStatementBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(statement: BonusStatement, callback: Callback) {
        binding.title.text = getViewHolderContext().getString(statement.title)
        with (binding.subtitle) {
            // Both branches set isVisible, so a recycled row that showed a subtitle before is
            // hidden when this statement has none. bottomInfo and icon follow the same pattern.
            statement.subtitle?.let {
                isVisible = true
                text = context.getString(it)
            } ?: run {
                isVisible = false
            }
        }
        with (binding.bottomInfo) {
            statement.info?.let {
                isVisible = true
                text = context.getString(it)
            } ?: run {
                isVisible = false
            }
        }
        with (binding.icon) {
            statement.icon?.let {
                isVisible = true
                setImageDrawable(AppCompatResources.getDrawable(context, it))
            } ?: run {
                isVisible = false
            }
        }
        binding.statementRoot.setOnClickListener { onStatementClick(callback, this, statement, it) }
    }

    private fun onStatementClick(
            callback: Callback,
            holder: ProfileBonusMoreInfoStatementHolder,
            statement: BonusStatement,
            view: View
    ) {
        // url is a string resource ID, so the link text is read from the holder's context when the
        // row is clicked, not when it is bound.
        callback.onUrlClick(holder.getViewHolderContext().getString(statement.url))
    }

    interface Callback {
        fun onUrlClick(url: String)
    }
}
