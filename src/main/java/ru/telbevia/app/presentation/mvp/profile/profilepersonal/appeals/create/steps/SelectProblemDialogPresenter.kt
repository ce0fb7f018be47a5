/*
 * Drives the problem-selection dialog of the appeal flow. On commit, loadItems picks the next Step
 * from the first selected reason and the interactor's order state, and the base class hands it to
 * navigateToStep. Dismissing returns to the current claim step, and exiting starts emitFlag(true)
 * before the base exit.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import io.reactivex.Single
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.Step
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProblemStepContract
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsStepsContractDelegate
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.BaseSelectDialogPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract

@InjectViewState
class SelectProblemDialogPresenter(
    private val interactor: CreateAppealInteractor,
    errorHandler: UiErrorHandler,
    schedulersProvider: SchedulersProvider,
    private val appealsStepsContractDelegate: AppealsStepsContractDelegate
) : BaseSelectDialogPresenter<String, Step, SelectProblemStepContract.Item, SelectProblemDialogContract.View>(
    interactor.createSelectProblemStep(),
    errorHandler,
    schedulersProvider,
    appealsStepsContractDelegate::navigateToStep
), SelectDialogContract.OnCommitButtonCallback {
    /**
     * The order of the checks decides ties. With needItem true and an order id, an unpaid order
     * gives OrderShouldBePayed even if it is also cache-and-carry. A paid cache-and-carry order
     * gives OrderCacheAndCarry, and any other order gives SelectProducts. Without an order id the
     * result is SelectOrder, needItem false gives SelectPlace, and an empty list gives null.
     */
    private fun resolveStep(item: List<SelectProblemStepContract.Item>): Step? {
        return item.firstOrNull()?.let { reason ->
            when (reason.needItem) {
                true -> {
                    when {
                        interactor.hasOrderId() && interactor.isOrderNotPayed() -> {
                            Step.OrderShouldBePayed
                        }
                        interactor.hasOrderId() && interactor.isCacheAndCarry() -> {
                            Step.OrderCacheAndCarry
                        }
                        interactor.hasOrderId() -> {
                            Step.SelectProducts()
                        }
                        else -> {
                            Step.SelectOrder()
                        }
                    }
                }
                false -> Step.SelectPlace()
            }
        }
    }

    override fun loadItems(item: List<SelectProblemStepContract.Item>): Single<Step> {
        // An empty selection makes requireNotNull throw inside fromCallable, so the failure
        // arrives as an error of the Single.
        return Single.fromCallable { requireNotNull(resolveStep(item)) }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.hideConfirmButton()
    }

    override fun onBeforeDismiss() {
        appealsStepsContractDelegate.navigateBackToStep(interactor.currentClaimStep())
    }

    override fun onExit() {
        presenterScope.launch {
            interactor.emitFlag(true)
        }

        super.onExit()
    }

    /**
     * Selects the item, then commits it, so one tap both chooses and confirms.
     */
    fun commitItem(item: SelectProblemStepContract.Item) {
        super.onItemClicked(item)
        super.onCommit()
    }
}
