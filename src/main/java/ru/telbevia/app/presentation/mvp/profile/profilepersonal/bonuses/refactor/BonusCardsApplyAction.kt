/*
 * A no-argument callback that switches the screen to the add-card main part, redraws it, and then
 * starts ensureBonusCards on the IO dispatcher inside the scope it was given.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

internal class BonusCardsApplyAction(
    private val presenter: BonusRegistrationPresenter,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        presenter.currentParts =
            presenter.buildMainParts(BonusRegistrationPart.Main.Add)
        presenter.getViewState().updateScreen(presenter.currentParts + presenter.viewItems, true)
        // The redraw happens before this launch, so the add state is already showing while the
        // background work runs. Because the coroutine belongs to the captured scope, cancelling
        // that scope cancels it.
        scope.launch(presenter.dispatcherProvider.io) {
            presenter.ensureBonusCards()
        }
    }
}
