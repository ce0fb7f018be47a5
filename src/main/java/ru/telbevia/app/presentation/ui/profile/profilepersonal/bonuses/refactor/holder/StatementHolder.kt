/*
 * Shows one bonus statement row whose title, subtitle, bottom info, icon and link all come from
 * string or drawable resource ids on BonusStatement. Tapping the row resolves the url resource and
 * passes the resulting string to Callback.openLink.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemBonusStatementBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusStatement
import ru.telbevia.core_ui.getViewHolderContext

class StatementHolder(private val binding: ItemBonusStatementBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(statement: BonusStatement, callback: Callback) {
        binding.title.text = getViewHolderContext().getString(statement.title)

        // Each optional part is shown when its id is set and hidden when it is null. Both branches
        // set visibility because a recycled holder may keep the previous row's state.
        statement.subtitle?.let {
            binding.subtitle.visibility = VISIBLE
            binding.subtitle.text = binding.subtitle.context.getString(it.toInt())
        } ?: kotlin.run {
            binding.subtitle.visibility = GONE
        }

        statement.info?.let {
            binding.bottomInfo.run {
                visibility = VISIBLE
                text = context.getString(it.toInt())
            }
        } ?: kotlin.run {
            binding.bottomInfo.visibility = GONE
        }

        statement.icon?.let {
            binding.icon.run {
                visibility = VISIBLE
                setImageDrawable(AppCompatResources.getDrawable(context, it.toInt()))
            }
        } ?: kotlin.run {
            binding.icon.visibility = GONE
        }

        binding.statementRoot.setOnClickListener {
            // The url is resolved from the holder's context at tap time.
            callback.openLink(getViewHolderContext().getString(statement.url))
        }
    }

    interface Callback {
        fun openLink(url: String)
    }
}
