/*
 * Drives the product selection step of appeal creation on top of the generic select-dialog
 * presenter, which is built with the interactor's products step and the steps delegate's
 * navigation callback. Committing tracks analytics and yields the place step. Dismissing navigates
 * back to the problem step when an order id exists, or else to the order step. Exiting sets the
 * interactor flag to true.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import io.reactivex.Single

import kotlinx.coroutines.launch

import moxy.InjectViewState

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.Step
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProductsStepContract
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsStepsContractDelegate
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.BaseSelectDialogPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract

@InjectViewState
class SelectProductsDialogPresenter(
    private val interactor: CreateAppealInteractor,
    private val analytics: Analytics,
    errorHandler: UiErrorHandler,
    schedulersProvider: SchedulersProvider,
    private val appealsStepsContractDelegate: AppealsStepsContractDelegate
) : BaseSelectDialogPresenter<SelectProductsStepContract.ProductId, Step, SelectProductsStepContract.Item, SelectProductsDialogContract.View>(
    interactor.createSelectProductsStep(),
    errorHandler,
    schedulersProvider,
    appealsStepsContractDelegate::navigateToStep
), SelectDialogContract.OnCommitButtonCallback {
    // Committing the selected products always leads to the place selection step.
    override fun loadItems(item: List<SelectProductsStepContract.Item>): Single<Step> {
        // fromCallable delays the analytics event until subscription, so it fires once per
        // subscribe rather than when loadItems is called.
        return Single.fromCallable {
            analytics.trackAppealProductsCommitted()
            Step.SelectPlace()
        }
    }

    override fun onBeforeDismiss() {
        appealsStepsContractDelegate.navigateBackToStep(
            if (interactor.hasOrderId()) interactor.currentProblemStepItem()
            else interactor.currentOrderStep()
        )
    }

    fun onItemSelected(item: SelectProductsStepContract.Item) {
        // The base click handling runs before the selection is tracked.
        super.onItemClicked(item)
        analytics.trackAppealProductSelected()
    }

    override fun onExit() {
        // launch returns at once, so super.onExit does not wait for emitFlag to finish.
        presenterScope.launch {
            interactor
                .emitFlag(true)
        }
        super.onExit()
    }
}
