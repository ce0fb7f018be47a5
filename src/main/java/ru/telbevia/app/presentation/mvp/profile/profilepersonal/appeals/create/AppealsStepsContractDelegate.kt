/*
 * Turns the appeal flow's Step values into router calls. navigateToStep covers forward navigation
 * and sends any step it does not list to the final screen. navigateBackToStep covers backward
 * navigation and ignores steps it does not list. Both pass the interactor's hasOrderId to the
 * screens that need it.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.Step

class AppealsStepsContractDelegate(
    private val router: AppealsCreateDialogContract.Router,
    private val interactor: CreateAppealInteractor
) {

    /**
     * Step.FirstLineSupport is handled here but not in navigateBackToStep. Going back to it
     * therefore does nothing.
     */
    fun navigateToStep(currentStep: Step) {
        when (currentStep) {
            is Step.FirstLineSupport -> router.toFirstLineSupport()
            is Step.OrderCacheAndCarry -> router.toCacheAndCarryStep1(interactor.hasOrderId())
            is Step.OrderShouldBePayed -> router.toNotPayed(interactor.hasOrderId())
            is Step.SelectClaim -> router.toSelectClaim()
            is Step.SelectOrder -> router.toSelectOrder()
            is Step.SelectPlace -> router.toSelectPlace()
            is Step.SelectProblem -> router.toSelectProblem()
            is Step.SelectProducts -> router.toSelectProducts()
            else -> router.toFinalise()
        }
    }

    fun navigateBackToStep(currentStep: Step) {
        when (currentStep) {
            is Step.SelectClaim -> router.toSelectClaim()
            is Step.SelectOrder -> router.toSelectOrder()
            is Step.SelectPlace -> router.toSelectPlace()
            is Step.SelectProblem -> router.toSelectProblem()
            is Step.OrderShouldBePayed -> router.toNotPayed(interactor.hasOrderId())
            is Step.SelectProducts -> router.toSelectProducts()
            is Step.OrderCacheAndCarry -> router.toCacheAndCarryStep1(interactor.hasOrderId())
            else -> Unit
        }
    }

    /**
     * Opens first-line support directly, without going through Step matching.
     */
    fun openFirstLineSupport(){
        router.toFirstLineSupport()
    }
}
