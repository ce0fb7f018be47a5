/*
 * Runs a branching quiz screen: on creation it loads one quiz by id, then shows questions where
 * each chosen answer names the next question, until an answer with no next question shows a
 * summary built from the recorded answers. The loaded quiz, the current question and the ordered
 * answer list are shared across all actions, and most actions do nothing until loading has set the
 * quiz. Asking for the result joins the recorded answers into a code, picks the quiz result whose
 * code matches exactly (or the default result), resolves that link into a deeplink and opens the
 * matching product list.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.nested.quiz

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase
import ru.telbevia.app.domain.useCase.quiz.GetQuizUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvi.MVI
import ru.telbevia.app.presentation.mvi.create
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.quiz.QuizContract.Action
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.quiz.QuizContract.ScreenState
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.quiz.QuizContract.SideEffect
import ru.telbevia.app.presentation.utills.extension.orZeroLong
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkCatalog
import ru.telbevia.app.presentation.utills.navigation.deeplink.parser.DeeplinkCatalogParser
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.domain.quiz.Quiz
import ru.telbevia.navigation_api.Screens

/**
 * Screen state starts as Loading through the delegated MVI store, and the init block starts
 * loading at once, so the quiz id must be fixed at construction.
 */
class QuizViewModel(
    private val quizId: Int,
    private val getQuizUseCase: GetQuizUseCase,
    private val getUniversalLinkUseCase: GetUniversalLinkUseCase,
    private val quizStateMapper: QuizStateMapper,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val resourceManager: ResourceManager,
    private val router: Router,
    private val screens: Screens
) : ViewModel(), MVI<ScreenState, Action, SideEffect> by create(ScreenState.Loading) {

    /**
     * The saved state handle passed to create is ignored, so nothing here survives process death
     * beyond what the quiz id reloads.
     */
    class QuizViewModelFactory(
        private val quizId: Int,
        private val getQuizUseCase: GetQuizUseCase,
        private val getUniversalLinkUseCase: GetUniversalLinkUseCase,
        private val quizStateMapper: QuizStateMapper,
        private val analytics: Analytics,
        private val resourceManager: ResourceManager,
        private val errorHandler: UiErrorHandler,
        private val router: Router,
        private val screens: Screens
    ) : AbstractSavedStateViewModelFactory() {

        override fun <T : ViewModel> create(
            key: String, modelClass: Class<T>, handle: SavedStateHandle
        ): T {
            // Any other model class fails here with IllegalArgumentException, so the unchecked
            // cast below only runs for QuizViewModel.
            require(modelClass == QuizViewModel::class.java)
            return QuizViewModel(
                quizId = quizId,
                getQuizUseCase = getQuizUseCase,
                getUniversalLinkUseCase = getUniversalLinkUseCase,
                quizStateMapper = quizStateMapper,
                analytics = analytics,
                resourceManager = resourceManager,
                errorHandler = errorHandler,
                router = router,
                screens = screens
            ) as T
        }

        /**
         * Holds the dependencies together with the quiz id, and each build() call returns a new
         * factory wrapping them.
         */
        class Factory(

            private val getQuizUseCase: GetQuizUseCase,
            private val getUniversalLinkUseCase: GetUniversalLinkUseCase,
            private val quizStateMapper: QuizStateMapper,
            private val analytics: Analytics,
            private val resourceManager: ResourceManager,
            private val errorHandler: UiErrorHandler,
            private val router: Router,
            private val screens: Screens,
            private val quizId: Int,
        ) {
            fun build() = QuizViewModelFactory(
                quizId = quizId,
                getQuizUseCase = getQuizUseCase,
                getUniversalLinkUseCase = getUniversalLinkUseCase,
                quizStateMapper = quizStateMapper,
                analytics = analytics,
                resourceManager = resourceManager,
                errorHandler = errorHandler,
                router = router,
                screens = screens
            )
        }
    }

    /**
     * Stays null until getQuiz returns, and methods that need it return early or skip their work
     * while it is null.
     */
    private var quiz: Quiz? = null

    private var currentQuestion: Quiz.QuizQuestion? = null

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Ordered (question, answer id) pairs, used both as a back stack and as the input for the
     * result code.
     */
    private val userAnswers: MutableList<Pair<Quiz.QuizQuestion, Long>> = mutableListOf()

    init {
        loadQuiz()
    }

    fun handleAction(action: Action) {
        when (action) {
            is Action.ChooseAnswer -> chooseAnswer(action.answerId)
            is Action.ShowResult -> showResult()
            is Action.Exit -> exitQuiz()
            is Action.PreviousQuestion -> showPreviousQuestion()
        }
    }

    private fun loadQuiz() {
        // Failures from the IO coroutine are switched back to the main dispatcher before being
        // handled, so the error side effect is emitted from main.
        CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                errorHandler.handleError(throwable) { errorMessage ->
                    emitSideEffect(SideEffect.ShowError(errorMessage))
                }
            }
        }.let { exceptionHandler ->
            viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                val loadedQuiz = getQuizUseCase.getQuiz(quizId)
                quiz = loadedQuiz
                updateState {
                    ScreenState.Content(
                        title = loadedQuiz.name
                    )
                }
                // Replaces the title-only Content state with the first question's state right
                // after it is set.
                showQuestion(loadedQuiz.firstQuestionId)
            }
        }
    }

    /**
     * Reopens the question of the most recent answer and removes that answer from userAnswers, so a
     * later choice replaces it.
     */
    private fun showPreviousQuestion() {
        // With no recorded answers nothing happens. With [(q1, a), (q2, b)], the pair (q2, b) is
        // dropped and q2 is shown again.
        userAnswers.removeLastOrNull()?.let { answer ->
            answer.first?.let { question -> showQuestion(question.id) }
        }
    }

    private fun showQuestion(questionId: Long) {
        // An id not found among the questions leaves both currentQuestion and the state unchanged.
        quiz?.questions?.find { question -> question.id == questionId }?.let { question ->
            currentQuestion = question
            updateState {
                // The quiz name and first question id are passed alongside the question, with an
                // empty name or zero id when they are missing.
                quizStateMapper.buildQuestionState(
                    title = quiz?.name.orEmpty(),
                    question = question,
                    firstQuestionId = quiz?.firstQuestionId.orZeroLong()
                )
            }

            if (questionId == quiz?.firstQuestionId.orZeroLong()) {
                analytics.trackQuizFinished(quizName = quiz?.name ?: return@let)
            }
        }
    }

    private fun chooseAnswer(answerId: Long) {
        // Answers arriving before the first question is shown are ignored.
        if (currentQuestion == null) return

        // The pair is recorded before the answer id is checked, so an id not in the question's
        // answers is still stored and, having no next question, ends the quiz.
        userAnswers.add(Pair(currentQuestion ?: return, answerId))

        val answer = currentQuestion?.answers?.find { answerItem -> answerItem.id == answerId }
        val nextQuestionId = answer?.nextQuestionId
        // A missing or zero next question id ends the quiz
        if (nextQuestionId != 0L && nextQuestionId != null) {
            showQuestion(nextQuestionId)
        } else {
            showUserAnswersState()
        }
    }

    private fun showUserAnswersState() {
        // Without a loaded quiz no summary is built.
        val currentQuiz = quiz ?: return

        analytics.trackQuizStarted(quizName = currentQuiz.name)

        updateState {
            // Passes every quiz question together with the live answer list, not a copy.
            quizStateMapper.buildResultState(
                title = quiz?.name.orEmpty(),
                questions = currentQuiz.questions,
                userAnswers = userAnswers
            )
        }
    }

    private fun showResult() {
        // Errors while resolving the result link are shown to the user
        CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                errorHandler.handleError(throwable) { errorMessage ->
                    emitSideEffect(SideEffect.ShowError(errorMessage))
                }
            }
        }.let { handler ->
            viewModelScope.launch(handler + Dispatchers.IO) {
                // If the quiz never loaded, the coroutine finishes without navigating.
                quiz?.let { quiz ->
                    val userAnswersCode = buildUserAnswersCode()

                    // The code must equal a result's code exactly, including answer order. For
                    // example, answers (3, 7) then (5, 2) give the template applied to 3 and 7, a
                    // semicolon, then the template applied to 5 and 2.
                    val resultLink = quiz.results.find { result ->
                        result.code == userAnswersCode
                    }?.link ?: quiz.defaultResult

                    // The resolved deeplink is handled inside this same IO coroutine.
                    handleDeeplink(getUniversalLinkUseCase.getUniversalLink(resultLink))
                }
            }
        }
    }

    private fun exitQuiz() {
        router.exit()
    }

    /**
     * Each pair is formatted through a string resource with the question id and the answer id,
     * joined by semicolons with none after the last pair.
     */
    private fun buildUserAnswersCode() = buildString {
        userAnswers.forEachIndexed { index, answer ->
            val text = resourceManager.getFormattedString(
                R.string.quiz_user_answer_code_template,
                answer.first.id,
                answer.second
            )
            append(text)
            if (index != userAnswers.lastIndex) {
                append(";")
            }
        }
    }

    private fun handleDeeplink(deeplinkNetModel: DeeplinkNetModel) {
        // Only catalog deeplinks lead anywhere, and any other parsed type is dropped without
        // feedback.
        val deeplink = DeeplinkCatalogParser().parse(deeplinkNetModel.data)

        (deeplink as? DeeplinkCatalog)?.let {
            quiz?.name?.let { quizName -> analytics.trackQuizSkipped(quizName) }

            val screen = screens.toProductsScreen(
                id = it.id,
                query = quiz?.name.orEmpty(),
                filterMap = HashMap<String, Any>(it.filter ?: hashMapOf()),
                sortBy = it.sortBy ?: SortParams.POPULAR,
            )
            router.navigateTo(screen)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the RxJava container together with the ViewModel, while coroutines end with
        // viewModelScope.
        disposables.dispose()
    }

    companion object
}
