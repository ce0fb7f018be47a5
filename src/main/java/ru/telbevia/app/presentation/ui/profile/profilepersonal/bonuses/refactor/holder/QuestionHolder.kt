/*
 * Shows one bonus FAQ entry: a title, an HTML answer with clickable links, and a divider. Tapping
 * the header reports the question id. The answer is shown or hidden from the item's expanded flag
 * on each bind, so that state lives in the item, not in the holder.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.holder

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemBonusQuestionBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusQuestion

class QuestionHolder(private val binding: ItemBonusQuestionBinding)
    : RecyclerView.ViewHolder(binding.root) {
    fun bind(
            item: BonusQuestion,
            isLast: Boolean,
            callback: Callback
    ) {
        binding.bonusQuestionTitle.text = item.title
        binding.bonusQuestionDescription.text = Html.fromHtml(item.description, 0)
        // Without this movement method the links parsed from the HTML would render but not respond
        // to taps.
        binding.bonusQuestionDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.bonusQuestionHeader.setOnClickListener { callback.onQuestionSelected(item.id) }
        val content = binding.bonusQuestionContent
        if (item.expanded) {
            showAnswer(content)
        } else {
            hideAnswer(content)
        }
        // The last entry gets no divider below it.
        binding.bonusQuestionDivider.visibility = if (isLast) GONE_VISIBILITY else VISIBLE
    }

    private fun showAnswer(view: View) {
        // Resetting alpha first makes the fade-in start from transparent even if an earlier
        // animation left the view partly visible.
        view.alpha = 0f
        view.visibility = VISIBLE
        view.animate().alpha(1f).setDuration(500).setListener(null)
    }

    private fun hideAnswer(view: View) {
        view.alpha = 1f
        view.visibility = GONE
        view.animate().alpha(0f).setDuration(500).setListener(null)
    }

    interface Callback {
        fun onQuestionSelected(id: String)
        fun onExpandedChanged(isExpanded: Boolean)
    }

    companion object {
        const val GONE_VISIBILITY = 8
    }
}
