/*
 * Lists bonus questions for the more-info screen. QuestionDiff decides which rows changed, each
 * row is inflated into a ProfileBonusMoreInfoQuestionHolder, and every bound row gets the same
 * callback.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.telbevia.app.databinding.ItemProfileBonusMoreInfoQuestionBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.holder.ProfileBonusMoreInfoQuestionHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.QuestionDiff
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusQuestion

class ProfileBonusMoreInfoQuestionsAdapter(
    private val callback: ProfileBonusMoreInfoQuestionHolder.Callback
) : ListAdapter<BonusQuestion, ProfileBonusMoreInfoQuestionHolder>(QuestionDiff()) {

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProfileBonusMoreInfoQuestionHolder(
            ItemProfileBonusMoreInfoQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ProfileBonusMoreInfoQuestionHolder, position: Int) {
        // Unlike QuestionsAdapter, this passes no last-row flag; the holder gets only the item and
        // the callback.
        holder.bind(getItem(position), callback)
    }
}
