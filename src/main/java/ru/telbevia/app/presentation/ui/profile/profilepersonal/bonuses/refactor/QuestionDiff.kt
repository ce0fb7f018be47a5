/*
 * Tells RecyclerView's DiffUtil how to match and compare bonus question rows. Rows count as the
 * same item when their ids match, and they are redrawn only when a visible field or the expanded
 * flag changes.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor

import androidx.recyclerview.widget.DiffUtil
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusQuestion

class QuestionDiff : DiffUtil.ItemCallback<BonusQuestion>() {
    /**
     * Including expanded means that toggling a question alone is enough to trigger a rebind of
     * that row.
     */
    override fun areContentsTheSame(
        oldItem: BonusQuestion,
        newItem: BonusQuestion
    ): Boolean = (oldItem.title == newItem.title &&
            oldItem.description == newItem.description &&
            oldItem.propertyUsefulYes == newItem.propertyUsefulYes &&
            oldItem.propertyUsefulNo == newItem.propertyUsefulNo &&
            oldItem.expanded == newItem.expanded)

    /**
     * Identity uses only id, so an edited question keeps its position and gets a change animation
     * instead of remove and insert.
     */
    override fun areItemsTheSame(
        oldItem: BonusQuestion,
        newItem: BonusQuestion
    ): Boolean = oldItem.id == newItem.id
}
