/*
 * Renders one expandable question of the bonus FAQ list. bind sets the title and the HTML
 * description, then shows or hides the content from item.expanded. A tap on the header only
 * reports the question id through Callback. The holder never flips expanded itself, so the content
 * changes only when bind runs again with a different item.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.holder

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemProfileBonusMoreInfoQuestionBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusQuestion

class ProfileBonusMoreInfoQuestionHolder(
        private val binding: ItemProfileBonusMoreInfoQuestionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BonusQuestion, callback: Callback) {
        binding.bonusQuestionTitle.text = item.title
        // Flag 0 is the legacy HTML mode. With LinkMovementMethod set on the next line, anchors in
        // the description become tappable links.
        binding.bonusQuestionDescription.text = Html.fromHtml(item.description, 0)
        binding.bonusQuestionDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.bonusQuestionHeader.setOnClickListener { onQuestionClick(callback, item, it) }
        if (item.expanded) {
            binding.bonusQuestionContent.fadeIn()
        } else {
            binding.bonusQuestionContent.fadeOut()
        }
    }

    private fun onQuestionClick(callback: Callback, question: BonusQuestion, view: View) {
        callback.onQuestionSelected(question.id)
    }

    /**
     * Alpha is reset to 0 before the view is shown, so each expanded bind animates from
     * transparent to opaque over 500 ms.
     */
    private fun View.fadeIn() {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(500).setListener(null)
    }
    private fun View.fadeOut() {
        alpha = 1f
        visibility = View.GONE
        animate().alpha(0f).setDuration(500).setListener(null)
    }

    interface Callback {
        fun onQuestionSelected(id: String)
    }

    companion object {
        const val VISIBILITY_GONE: Int = 8
    }
}
