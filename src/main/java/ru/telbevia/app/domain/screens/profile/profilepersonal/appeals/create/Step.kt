/*
 * Models the steps of creating an appeal as a sealed set of cases, so a `when` over Step can be
 * exhaustive. Most cases are data classes holding the value picked at that step, with null as the
 * default until a choice exists. The three objects carry no data.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectClaimStepContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectOrderStepContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectPlaceStepContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProblemStepContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProductsStepContract

sealed class Step {
    data class SelectOrder(
        val orderId: SelectOrderStepContract.OrderId? = null
    ) : Step()

    data class SelectClaim(
        val reason: SelectClaimStepContract.Item? = null
    ) : Step()

    data class SelectPlace(
        val reason: SelectPlaceStepContract.Item? = null
    ) : Step()

    data class SelectProblem(
        val reason: SelectProblemStepContract.Item? = null
    ) : Step()

    /**
     * A null list is the default and is not equal to an empty list under data class equality, so
     * the two stay distinct states.
     */
    data class SelectProducts(
        val products: List<SelectProductsStepContract.ProductId>? = null
    ) : Step()

    /**
     * The only step whose default is not all-null: isRequired starts true. The description pairs a
     * claim item and a problem item, and either may be null.
     */
    data class SelectAttachments(
        val isRequired: Boolean = true,
        val description: DescriptionInfo? = null,
        val items: List<AppealAttachment>? = null
    ) : Step() {
        data class DescriptionInfo(
            val claim: SelectClaimStepContract.Item?,
            val problem: SelectProblemStepContract.Item?
        )
    }

    data class SelectComment(
        val comment: String? = null
    ) : Step()

    /**
     * Each object has a single instance and holds no selection.
     */
    object FirstLineSupport : Step()

    object OrderShouldBePayed : Step()

    object OrderCacheAndCarry : Step()
}
