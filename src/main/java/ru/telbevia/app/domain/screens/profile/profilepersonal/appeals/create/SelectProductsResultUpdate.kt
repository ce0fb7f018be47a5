/*
 * Swaps the SelectProducts step for one holding the ids of all given products in their list order,
 * using IsSelectProductsStep to find it. An empty list still writes a step with no ids.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProductsStepContract

internal class SelectProductsResultUpdate(
    private val interactor: CreateAppealInteractor,
    private val products: List<SelectProductsStepContract.Item>
) : (MutableList<Step>) -> Unit {
    override fun invoke(updateSteps: MutableList<Step>) {
        interactor.replaceSteps(updateSteps, Step.SelectProducts(products.map { it.id }), IsSelectProductsStep)
    }
}
