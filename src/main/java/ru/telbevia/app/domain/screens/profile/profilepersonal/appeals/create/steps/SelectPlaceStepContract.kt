/*
 * Sets up a single-choice step that lists places from a repository and reports the chosen ones to
 * a router, by configuring the shared SelectItemUseCase.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps

import io.reactivex.Single
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.IdentifiableItem
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.ItemRepository
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.SelectItemUseCase
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.SelectStrategy
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.State

interface SelectPlaceStepContract {
    data class Item(
        override val id: String,
        val name: String
    ) : IdentifiableItem<String>

    interface SelectPlaceItemsRepository {
        fun loadItems(): Single<List<Item>>
    }

    interface Router {
        fun onItemsSelected(selectedItems: List<Item>)
        /**
         * Has an empty default body, so implementers need only supply onItemsSelected.
         */
        fun close() {}
    }

    /**
     * Starts not loading, with the preselected id if there is one: selection Item("7", "Shop")
     * gives selectedItems ["7"], and a null selection gives an empty list.
     */
    class UseCase(
        selection: Item?,
        router: Router,
        repository: SelectPlaceItemsRepository
    ) : SelectItemUseCase<String, Item>(
        defaultState = State(
            loading = false,
            selectedItems = listOfNotNull(selection?.id)
        ),
        strategy = strategy,
        itemsRouter = router.toItemsRouter(),
        itemRepository = ItemRepository { repository.loadItems() }
    )

    companion object {
        val strategy = SelectStrategy.SINGLE
    }
}
