/*
 * Defines the claim-type step of appeal creation: its Item, a repository type and a Router. It
 * also has a UseCase that wires these into the shared SelectItemUseCase with the SINGLE strategy.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.IdentifiableItem
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.ItemRepository
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.SelectItemUseCase
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.SelectStrategy
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.State

interface SelectClaimStepContract {
    companion object {
        val strategy = SelectStrategy.SINGLE
    }

    data class Item(
        override val id: String,
        val name: String,
        val needItem: Boolean,
        val needTreatment: Boolean,
        val problem: List<SelectProblemStepContract.Item>,
    ) : IdentifiableItem<String>

    interface SelectClaimStepItemsRepository : ItemRepository<String, Item>

    interface Router {
        fun submitSelection(selectedItems: List<Item>)
        /**
         * The default does nothing, so closing the step has no effect unless an implementation
         * overrides it.
         */
        fun goBack() {}
    }

    /**
     * The default state preselects only the given selection's id, or nothing when selection is
     * null; the Router is wrapped by createRouterAdapter so results and closing reach it.
     */
    class UseCase(
        selection: Item?,
        router: Router,
        repository: SelectClaimStepItemsRepository,
    ) : SelectItemUseCase<String, Item>(
        strategy = strategy,
        defaultState = State(
            false,
            selectedItems = listOfNotNull(selection?.id)
        ),
        itemRepository = repository,
        itemsRouter = createRouterAdapter(router)
    )
}
