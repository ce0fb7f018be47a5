/*
 * Drives the claim selection step of appeal creation. The base presenter is built with the step
 * from interactor.createSelectClaimStep() and with the delegate's navigateToStep as a function
 * reference. When items are picked, loadItems maps them to the next Step through resolveNextStep,
 * which reads only the first item. The confirm button is hidden on first attach, because
 * onItemSelected commits a pick straight away.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import io.reactivex.Single

import kotlinx.coroutines.launch

import moxy.InjectViewState

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.Step
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectClaimStepContract
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsStepsContractDelegate
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.BaseSelectDialogPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract

@InjectViewState
class SelectClaimDialogPresenter(
    private val interactor: CreateAppealInteractor,
    errorHandler: UiErrorHandler,
    schedulersProvider: SchedulersProvider,
    private val appealsStepsContractDelegate: AppealsStepsContractDelegate
) : BaseSelectDialogPresenter<String, Step, SelectClaimStepContract.Item, SelectClaimDialogContract.View>(
    interactor.createSelectClaimStep(),
    errorHandler,
    schedulersProvider,
    appealsStepsContractDelegate::navigateToStep
), SelectDialogContract.OnCommitButtonCallback {

    companion object {
        /**
         * A non-empty problem with needTreatment gives SelectProblem, and a non-empty problem
         * without it gives FirstLineSupport. An empty problem gives the interactor's current
         * comment step, and an empty list gives null.
         */
        private fun resolveNextStep(
            item: List<SelectClaimStepContract.Item>,
            presenter: SelectClaimDialogPresenter
        ): Step? = item.firstOrNull()?.let {

            when {
                it.problem.isNotEmpty() -> when {
                    item.first().needTreatment -> Step.SelectProblem()
                    else -> Step.FirstLineSupport
                }
                else -> presenter.interactor.currentCommentStep()
            }
        }

    }

    override fun loadItems(item: List<SelectClaimStepContract.Item>): Single<Step> =
        Single.fromCallable { return@fromCallable requireNotNull(resolveNextStep(item, this)) }

    fun onItemSelected(item: SelectClaimStepContract.Item) {
        // One tap both selects the item and commits it, in this order.
        super.onItemClicked(item)
        super.onCommit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.hideConfirmButton()
    }

    override fun onExit() {
        // The flag emission is launched, not awaited, so super.onExit runs without waiting for it.
        presenterScope.launch {
            interactor.emitFlag(true)
        }
        super.onExit()
    }
}
