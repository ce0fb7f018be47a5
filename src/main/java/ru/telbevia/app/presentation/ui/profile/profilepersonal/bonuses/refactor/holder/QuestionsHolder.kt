/*
 * Shows the bonus FAQ as a nested list plus a show-all or hide-all toggle. Each bind builds a new
 * QuestionsAdapter with the given callback, installs it and submits the items. The toggle's label,
 * its chevron and the value it reports all depend on whether exactly five items are passed.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemBonusQuestionsBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.QuestionsAdapter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusQuestion
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.getViewHolderContext

class QuestionsHolder(private val binding: ItemBonusQuestionsBinding)
    : RecyclerView.ViewHolder(binding.root) {
    fun bind(items: List<BonusQuestion>, callback: QuestionHolder.Callback) {
        val adapter = QuestionsAdapter(callback)
        binding.bonusRecycler.run {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            this.adapter = adapter
        }
        adapter.submitList(items)
        binding.bonusQuestionShowAll.setOnClickListener {
            // Five items report true and show the show-all title with a down chevron; any other
            // count, such as 3 or 12, reports false and shows the hide-all title with an up
            // chevron.
            callback.onExpandedChanged(items.size == 5)
        }
        binding.bonusQuestionShowAllTitle.text = getViewHolderContext().getString(
                if (items.size == 5) {
                    R.string.bonus_show_all_title
                } else {
                    R.string.bonus_hide_all_title
                }
        )
        binding.bonusQuestionShowAllImg.setImageDrawable(getViewHolderContext().getDrawableCompat(
                if (items.size == 5) {
                    R.drawable.ic_chevron_down
                } else {
                    R.drawable.ic_chevron_up
                }
        ))
    }
}
