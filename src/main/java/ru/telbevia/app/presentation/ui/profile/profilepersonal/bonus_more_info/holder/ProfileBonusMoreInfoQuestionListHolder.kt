/*
 * Hosts the nested question list. Each bind creates a fresh ProfileBonusMoreInfoQuestionsAdapter
 * with the given callback, attaches it to the inner RecyclerView and submits the items.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import ru.telbevia.app.databinding.ItemProfileBonusMoreInfoQuestionListBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.ProfileBonusMoreInfoQuestionsAdapter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusQuestion

class ProfileBonusMoreInfoQuestionListHolder(
        private val binding: ItemProfileBonusMoreInfoQuestionListBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(items: List<BonusQuestion>, callback: ProfileBonusMoreInfoQuestionHolder.Callback) {
        val adapter = ProfileBonusMoreInfoQuestionsAdapter(callback)
        with (binding.bonusRecycler) {
            // Change animations are turned off on the inner recycler. Rebinding a changed question
            // then skips the default change animation and leaves only the holder's own fade.
            if (itemAnimator is SimpleItemAnimator) {
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }
            this.adapter = adapter
        }
        adapter.submitList(items)
    }
}
