/*
 * Switches the questions part to its loading state, then redraws the screen with the loading flag
 * set.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

internal class LoadQuestionsAction(private val presenter: BonusRegistrationPresenter) {

    fun run() {
        presenter.setQuestionsPart(BonusRegistrationPart.Questions.Loading)
        // Main parts are listed before the view items.
        presenter.viewState.updateScreen(presenter.currentParts + presenter.viewItems, isLoading = true)
    }
}
