/*
 * Drives a pick-from-list screen by loading items from the repository on attach and turning user
 * actions into selection changes or router calls. Load events pass through private internal
 * actions and public ones through reduce, and both return a copy of the current state. Selection
 * is kept as item IDs, which Next maps back to items for the router and an optional handler.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

abstract class SelectItemUseCase<ID, T : IdentifiableItem<ID>>(
    defaultState: State<ID, T>,
    private val strategy: SelectStrategy,
    private val itemsRouter: ItemsRouter<ID, T>,
    private val itemRepository: ItemRepository<ID, T>,
    private val preselectIfOnlyOne: Boolean = false
) : BaseUseCase<State<ID, T>, Action<ID, T>>(defaultState) {

    /**
     * Load-lifecycle events that only onAttached raises; they are reduced against the current
     * state rather than going through reduce.
     */
    private sealed class InternalAction<ID, T : IdentifiableItem<ID>> {
        class StartLoad<ID, T : IdentifiableItem<ID>> : InternalAction<ID, T>()
        data class ItemsLoaded<ID, T : IdentifiableItem<ID>>(val items: List<T>) : InternalAction<ID, T>()
        data class LoadingError<ID, T : IdentifiableItem<ID>>(val throwable: Throwable) : InternalAction<ID, T>()
    }

    private fun reduceInternal(action: InternalAction<ID, T>): State<ID, T> {
        return when (action) {
            // Starting a new load also clears any previous error
            is InternalAction.StartLoad -> state.copy(loading = true, error = null)
            is InternalAction.ItemsLoaded ->
                preselectIfOnlyOne(
                    state.copy(
                        loading = false,
                        items = action.items
                    )
                )

            is InternalAction.LoadingError ->
                state.copy(
                    loading = false,
                    error = action.throwable
                )
        }
    }

    override fun onAttached() {
        updateState(reduceInternal(InternalAction.StartLoad()))
        // A fetch failure is mapped to a state with the error set and loading cleared, so it still
        // reaches updateState as a state rather than failing the stream.
        disposables.add(
            itemRepository.fetchAll()
                .map { reduceInternal(InternalAction.ItemsLoaded(it as List<T>)) }
                .onErrorReturn { reduceInternal(InternalAction.LoadingError(it)) }
                .subscribe(::updateState)
        )
    }

    /**
     * Starts as a no-op, so Next with no registered handler only reaches the router; setting
     * another handler replaces the old one.
     */
    private var onNextHandler: (List<T>) -> Unit = {}

    protected open fun notifyNextHandler(result: List<T>) {
        onNextHandler.invoke(result)
    }

    fun setOnNextHandler(onNextHandler: (List<T>) -> Unit) {
        this.onNextHandler = onNextHandler
    }

    // Selects the only loaded item when enabled and nothing is selected yet
    protected open fun preselectIfOnlyOne(state: State<ID, T>): State<ID, T> {
        if (!preselectIfOnlyOne || state.items.count() != 1 || state.selectedItems.isNotEmpty()) {
            return state
        }
        return state.copy(selectedItems = state.items.map { it.id })
    }

    protected override fun reduce(
        action: Action<ID, T>,
        currentState: State<ID, T>
    ): State<ID, T> {
        return when (action) {
            is Action.ClickOnItem -> {
                // With MULTIPLE and selection [1, 2], clicking item 2 gives [1] and clicking item
                // 3 gives [1, 2, 3]; SINGLE always yields just the clicked ID.
                val newSelectedItems = when (strategy) {
                    SelectStrategy.SINGLE -> listOf(action.item.id)
                    SelectStrategy.MULTIPLE -> currentState.selectedItems.toMutableList()
                        .apply {
                            if (contains(action.item.id)) {
                                remove(action.item.id)
                            } else {
                                add(action.item.id)
                            }
                        }
                }
                currentState.copy(selectedItems = newSelectedItems)
            }

            is Action.SelectAll -> {
                val newSelectedItems = when (strategy) {
                    // With SINGLE, select-all never selects anything and only clears the
                    // selection.
                    SelectStrategy.SINGLE -> {
                        listOf()
                    }
                    SelectStrategy.MULTIPLE -> {
                        if (action.selected) currentState.items.map { it.id } else listOf()
                    }
                }
                currentState.copy(selectedItems = newSelectedItems)
            }

            is Action.Cancel -> {
                itemsRouter.close()
                currentState
            }

            is Action.Next -> {
                // Keeps the order of the loaded items and drops any selected ID with no matching
                // loaded item; an empty result leaves the state unchanged.
                val selectedItems = currentState.items.filter { it.id in currentState.selectedItems }
                if (selectedItems.isEmpty()) return currentState
                // The router gets the result before the handler, and loading is then set to true;
                // only the load events in onAttached change loading otherwise.
                itemsRouter.onResult(selectedItems)
                notifyNextHandler(selectedItems)
                currentState.copy(loading = true)
            }
        }
    }
}
