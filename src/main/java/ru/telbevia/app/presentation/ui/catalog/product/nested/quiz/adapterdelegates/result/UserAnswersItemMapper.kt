/*
 * Builds the quiz result item, one template line per answered question with the question part in
 * bold. Each user answer is matched by question id in the full list, then by answer id among that
 * question's answers; a pair with no matching question or answer adds nothing.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.adapterdelegates.result

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.domain.models.domain.quiz.Quiz

class UserAnswersItemMapper(
  private val resourceManager: ResourceManager,
) {

  fun mapUserAnswers(
    questions: List<Quiz.QuizQuestion>,
    userAnswers: List<Pair<Quiz.QuizQuestion, Number>>,
  ): UsersAnswersItem {

    val builder = SpannableStringBuilder()

    userAnswers.forEach { (answeredQuestion, answerId) ->
      questions.find { it.id == answeredQuestion.id }?.let { question ->
        val builderEndIndexBeforeAdd = builder.lastIndex
        // The answer id arrives as a Number and is widened to Long to compare with answer ids.
        question.answers.find { it.id == answerId.toLong() }?.let { answer ->
          val questionTextClean = question.name.replace("?", "")
          if (builder.isNotEmpty()) builder.append("\n")
          builder.append(
            resourceManager.getFormattedString(
              R.string.quiz_user_answer_template,
              questionTextClean,
              answer.name
            )
          )
          // Bold the question part that follows the line break
          builder.setSpan(
            StyleSpan(Typeface.BOLD),
            builderEndIndexBeforeAdd + 1,
            builderEndIndexBeforeAdd + questionTextClean.length + 2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
          )
        }
      }
    }
    return UsersAnswersItem(
      title = resourceManager.getString(R.string.quiz_result_title),
      result = builder
    )
  }
}
