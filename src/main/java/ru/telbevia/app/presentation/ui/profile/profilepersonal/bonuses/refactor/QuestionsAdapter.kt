/*
 * Shows bonus questions in a RecyclerView, diffing them with QuestionDiff and binding each row
 * through QuestionHolder together with the shared callback.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.telbevia.app.databinding.ItemBonusQuestionBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder.QuestionHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusQuestion

class QuestionsAdapter(
    private val callback: QuestionHolder.Callback
) : ListAdapter<BonusQuestion, QuestionHolder>(QuestionDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        QuestionHolder(ItemBonusQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: QuestionHolder, position: Int) {
        // The middle flag is true only for the final row: with 3 items, position 2 gets true and
        // positions 0 and 1 get false.
        holder.bind(getItem(position), position == itemCount - 1, callback)
    }
}
