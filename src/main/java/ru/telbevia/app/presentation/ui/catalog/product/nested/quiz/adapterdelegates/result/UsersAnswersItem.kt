/*
 * Holds the quiz result title and styled answer text, and supplies the adapter delegate that
 * inflates the row layout and copies both values into its two text views.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.adapterdelegates.result

import android.text.SpannableStringBuilder
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemQuizUserAnswersBinding

data class UsersAnswersItem(
  val title: String,
  val result: SpannableStringBuilder,
) : Diffable<Long> {

  /**
   * The layout resource id is the diff id, so every instance counts as the same item.
   */
  override val id = R.layout.item_quiz_user_answers.toLong()

  companion object {

    fun delegate() = DelegateBuilder<UsersAnswersItem, ItemQuizUserAnswersBinding>(
      ItemQuizUserAnswersBinding::inflate,
      { item, _, _ ->
        item is UsersAnswersItem
      }
    ).apply {
      bind {
        binding.titleText.text = item.title
        binding.resultText.text = item.result
      }
    }.build()
  }
}
