/*
 * Loads FAQ questions for the bonus screen. It shows a loading state on the main dispatcher,
 * fetches the question sections, maps the items of the matching section to BonusQuestion entries,
 * then stores and refreshes them through the presenter.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusQuestion

internal suspend fun CoroutineScope.fetchQuestions(presenter: BonusRegistrationPresenter) {
    // This is launched as a child coroutine, so the fetch below starts without waiting for the
    // loading state to appear.
    launch(presenter.dispatcherProvider.main) {
        presenter.showQuestionsLoading()
    }
    // Questions are only taken from the FAQ section with this code; nothing changes if it is absent.
    val section = presenter.bonusCardInteractor
        .getBonusQuestions()
        .firstOrNull { it.code == "programma-hoff-bonus" }
    if (section != null) {
        // Ids and the two useful counts are converted to strings, and every question starts with
        // its last flag set to false.
        presenter.setQuestions(
            section.items.map { question ->
                BonusQuestion(
                    question.id.toString(),
                    question.name,
                    question.detailText,
                    question.propertyUsefulYes.toString(),
                    question.propertyUsefulNo.toString(),
                    false,
                )
            },
        )
        // This runs only after setQuestions, so the update sees the new list.
        presenter.updateQuestions(false)
    }
}
