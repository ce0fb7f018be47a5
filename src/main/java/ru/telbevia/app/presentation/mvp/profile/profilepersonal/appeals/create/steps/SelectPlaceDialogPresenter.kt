/*
 * Drives the place-selection dialog of the appeal flow. Committing an item submits the draft
 * through the interactor. The result is turned into a PlaceStep, and the constructor lambda routes
 * that step: AlreadyExists opens first-line support, SelectComment moves to the current comment
 * step, and any other step does nothing. Dismissing goes back to the products or problem step, and
 * exiting starts emitFlag(true).
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import io.reactivex.Single
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.Step
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectPlaceStepContract
import ru.telbevia.app.library.coreapi.common.ErrorHandler
import ru.telbevia.app.library.coreapi.network.ErrorWrapper
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsStepsContractDelegate
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.BaseSelectDialogPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract

@InjectViewState
class SelectPlaceDialogPresenter(
    private val analytics: Analytics,
    private val interactor: CreateAppealInteractor,
    uiErrorHandler: UiErrorHandler,
    private val errorHandler: ErrorHandler,
    schedulersProvider: SchedulersProvider,
    private val appealsStepsContractDelegate: AppealsStepsContractDelegate
) : BaseSelectDialogPresenter<String, PlaceStep, SelectPlaceStepContract.Item, SelectPlaceDialogContract.View>(
    interactor.createSelectPlaceStep(),
    uiErrorHandler,
    schedulersProvider,
    { targetStep ->
        when (targetStep) {
            // Receives the step emitted by loadItems, so the branches here match the values
            // produced there.
            PlaceStep.AlreadyExists -> appealsStepsContractDelegate.openFirstLineSupport()
            PlaceStep.SelectComment -> appealsStepsContractDelegate.navigateToStep(interactor.currentCommentStep())
            else -> {}
        }
    }
), SelectDialogContract.OnCommitButtonCallback {
    // A business error means the appeal already exists
    private fun mapErrorToStep(throwable: Throwable): PlaceStep {
        // Only a business error becomes AlreadyExists. Every other failure yields Nothing, and
        // loadItems passes the original error on.
        val error = errorHandler.mapError(throwable)
        if (error is ErrorWrapper.BusinessError) {
            return PlaceStep.AlreadyExists
        }
        return PlaceStep.Nothing
    }

    // The draft submission completing is turned into SelectComment. A failure goes through
    // mapErrorToStep, and only a business error is recovered into a successful AlreadyExists.
    override fun loadItems(item: List<SelectPlaceStepContract.Item>): Single<PlaceStep> {
        return interactor.submitDraft()
            .andThen(Single.just<PlaceStep>(PlaceStep.SelectComment))
            .onErrorResumeNext { throwable: Throwable ->
                val step = mapErrorToStep(throwable)
                // Nothing acts as a marker for unrecovered errors. A network failure maps to
                // Nothing and is re-emitted unchanged, while a business error becomes
                // Single.just(AlreadyExists).
                if (step == PlaceStep.Nothing) Single.error<PlaceStep>(throwable) else Single.just<PlaceStep>(step)
            }
    }

    // The comparison with true makes a null reason count as false, so a missing reason goes back
    // to SelectProblem.
    override fun onBeforeDismiss() {
        appealsStepsContractDelegate.navigateBackToStep(
            when (interactor.currentProblemStepItem().reason?.needItem == true) {
                true -> Step.SelectProducts()
                false -> Step.SelectProblem()
            }
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.hideConfirmButton()
    }

    override fun onExit() {
        // The emit is launched without waiting for it, and the base exit then runs at once.
        presenterScope.launch {
            interactor.emitFlag(true)
        }

        super.onExit()
    }

    // A single tap records the analytics event, then selects the item and commits. The item is
    // selected before the commit so the commit sees it.
    fun commitItem(item: SelectPlaceStepContract.Item) {
        analytics.trackAppealPlaceSelected()
        super.onItemClicked(item)
        super.onCommit()
    }
}
