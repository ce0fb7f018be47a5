/*
 * Drives a dialog that picks an order. The base presenter loads items through the interactor's
 * select-order use case, and this class maps them to the next Step, which goes to the delegate's
 * navigateToStep as the result handler. A click marks the item, reports the order's sum to
 * analytics, and commits 350 ms later. Dismissing returns to the interactor's current problem
 * step.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import moxy.InjectViewState

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.Step
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectOrderStepContract
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsStepsContractDelegate
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.BaseSelectDialogPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract

@InjectViewState
class SelectOrderDialogPresenter(
    private val interactor: CreateAppealInteractor,
    private val analytics: Analytics,
    errorHandler: UiErrorHandler,
    private val schedulersProvider2: SchedulersProvider,
    private val appealsStepsContractDelegate: AppealsStepsContractDelegate,
) : BaseSelectDialogPresenter<SelectOrderStepContract.OrderId, Step, SelectOrderStepContract.Item, SelectOrderDialogContract.View>(
    useCase = interactor.createSelectOrderStep(),
    errorHandler = errorHandler,
    schedulersProvider = schedulersProvider2,
    onNextResultHandler = appealsStepsContractDelegate::navigateToStep,
), SelectDialogContract.OnCommitButtonCallback {

    /**
     * Only the first item decides the step. An empty list makes requireNotNull throw, so the
     * Single fails instead of emitting.
     */
    override fun loadItems(items: List<SelectOrderStepContract.Item>): Single<Step> {
        return Single.fromCallable { requireNotNull(items.toStep()) }
    }

    private fun List<SelectOrderStepContract.Item>.toStep(): Step? {
        val item = firstOrNull() ?: return null
        // Payment is checked first. An unpaid cash-and-carry order gives OrderShouldBePayed, a
        // paid cash-and-carry order gives OrderCacheAndCarry, and any other paid order gives
        // SelectProducts.
        return when {
            !item.isPayed -> Step.OrderShouldBePayed
            item.isCacheAndCarry -> Step.OrderCacheAndCarry
            else -> Step.SelectProducts()
        }
    }

    override fun onBeforeDismiss() {
        appealsStepsContractDelegate.navigateBackToStep(interactor.currentProblemStepItem())
    }

    fun onItemSelected(item: SelectOrderStepContract.Item) {
        super.onItemClicked(item)
        // The analytics id falls back from orderId to preOrderId, and then to an empty string.
        analytics.trackOrderTotalSum(
            item.id.orderId ?: item.id.preOrderId ?: "",
            item.amount.toDouble())

        // The commit runs 350 ms after the click, on the main scheduler. The disposable joins the
        // base class's other subscriptions in compositeDisposable.
        val disposable: Disposable = Completable.complete()
            .delay(350, TimeUnit.MILLISECONDS, schedulersProvider2.getMainScheduler())
            .andThen(Completable.fromAction { super.onCommit() })
            .observeOn(schedulersProvider2.getMainScheduler())
            .subscribeOn(schedulersProvider2.getMainScheduler())
            .subscribe()
        compositeDisposable.add(disposable)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This runs after super, so the hide command comes after the base setup. The view state
        // keeps it for views that attach later.
        viewState.hideConfirmButton()
    }

    override fun onExit() {
        // Tell the interactor that the dialog is being left
        presenterScope.launch {
            // The launch does not block, so super.onExit() below runs without waiting for
            // emitFlag.
            interactor.emitFlag(true)
        }

        super.onExit()
    }

    companion object
}
