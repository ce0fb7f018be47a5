package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.Step

/**
 * Maps interactor steps to router screens.
 */
class AppealsStepsContractDelegate(
    private val router: AppealsCreateDialogContract.Router,
    private val interactor: CreateAppealInteractor
) {

    /**
     * Forward navigation: any step not listed here closes the dialog.
     */
    fun navigateToStep(currentStep: Step) {
        when (currentStep) {
            is Step.FirstLineSupport -> router.openFirstLineSupportStep()
            is Step.OrderCacheAndCarry -> router.openOrderCacheAndCarry(interactor.hasOrderId())
            is Step.OrderShouldBePayed -> router.openOrderShouldBePayed(interactor.hasOrderId())
            is Step.SelectClaim -> router.openClaimStep()
            is Step.SelectOrder -> router.openOrderStep()
            is Step.SelectPlace -> router.openPlaceStep()
            is Step.SelectProblem -> router.openProblemStep()
            is Step.SelectProducts -> router.openProductsStep()
            else -> router.close()
        }
    }

    /**
     * Back navigation: FirstLineSupport and unlisted steps do nothing here, while navigateToStep
     * closes the dialog for them.
     */
    fun navigateBackToStep(currentStep: Step) {
        when (currentStep) {
            is Step.SelectClaim -> router.openClaimStep()
            is Step.SelectOrder -> router.openOrderStep()
            is Step.SelectPlace -> router.openPlaceStep()
            is Step.SelectProblem -> router.openProblemStep()
            is Step.OrderShouldBePayed -> router.openOrderShouldBePayed(interactor.hasOrderId())
            is Step.SelectProducts -> router.openProductsStep()
            is Step.OrderCacheAndCarry -> router.openOrderCacheAndCarry(interactor.hasOrderId())
        }
    }

    fun openFirstLineSupport(){
        router.showSupport("")
    }
}
