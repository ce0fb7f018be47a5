package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.IdentifiableItem
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.SelectItemUseCase
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.SelectStrategy
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.State

/**
 * Models the problem-selection step that follows the choice of a claim reason. Its items are that
 * reason's problems, served by SelectProblemItemsRepository. Each item carries flags for whether
 * an attachment or an item is needed, plus HTML help text. UseCase runs it as a single selection
 * and reports through the adapted router.
 */
interface SelectProblemStepContract {
    data class Item(
        override val id: String,
        val problemName: String,
        val needAttachment: Boolean,
        val attachmentHelpHtml: String,
        val needItem: Boolean
    ) : IdentifiableItem<String>

    interface Router {
        fun onItemsSelected(selectedItems: List<Item>)
        /**
         * The empty default body means implementers only need onItemsSelected.
         */
        fun close() {}
    }

    /**
     * State stores ids only, so only the preselected item's id is kept. A null selection starts
     * the step with nothing selected.
     */
    class UseCase(
        claimReason: SelectClaimStepContract.Item,
        selection: Item?,
        router: Router
    ) : SelectItemUseCase<String, Item>(
        defaultState = State(
            loading = false,
            selectedItems = listOfNotNull(selection?.id)
        ),
        strategy = strategy,
        itemsRouter = router.toItemsRouter(),
        itemRepository = SelectProblemItemsRepository(claimReason)
    )

    companion object {
        /**
         * The strategy is kept in the companion because it is read inside the super-constructor
         * call.
         */
        val strategy = SelectStrategy.SINGLE
    }
}
