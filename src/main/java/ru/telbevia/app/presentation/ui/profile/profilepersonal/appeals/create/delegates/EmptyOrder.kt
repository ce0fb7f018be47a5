/*
 * Defines a placeholder row for the order-selection list and the adapter delegate that displays
 * it. The delegate inflates the row's layout and claims any item of this type, with no binding or
 * click handling.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemAppealOrderEmptyBinding
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectOrderStepContract

data class EmptyOrder(
    override val id: SelectOrderStepContract.OrderId = SelectOrderStepContract.OrderId("", "", "", "")
) : Diffable<SelectOrderStepContract.OrderId> {

    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            // Only the view-type check is supplied, and there is no bind block, so the inflated
            // layout is shown as it is.
            return DelegateBuilder<EmptyOrder, ItemAppealOrderEmptyBinding>(
                ItemAppealOrderEmptyBinding::inflate,
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is EmptyOrder },
            ).build()
        }
    }
}
