/*
 * Declares the quiz screen's contract: its states (loading, or content with a title, list items
 * and two button flags), the actions the user can send, and the single side effect, an error
 * message to show.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.nested.quiz

class QuizContract {
    sealed class ScreenState {
        object Loading : ScreenState()

        data class Content(
            val title: String? = null,
            val items: List<Any> = emptyList(),
            val showResultBtn: Boolean = false,
            val showPreviousQuestionBtn: Boolean = false
        ): ScreenState()
    }

    sealed class Action {
        object ShowResult : Action()

        object PreviousQuestion : Action()

        object Exit : Action()

        data class ChooseAnswer(val answerId: Long) : Action()
    }

    sealed class SideEffect {
        data class ShowError(val message: String) : SideEffect()
    }
}
