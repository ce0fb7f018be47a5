/*
 * Base presenter for appeal-flow dialogs where the user selects items. A SelectItemUseCase keeps
 * the state, and the view renders it. User actions are sent to the use case as Action values. When
 * the use case moves on, the subclass's loadItems turns the chosen items into the next STEP. The
 * dialog then closes and the result goes to onNextResultHandler.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create

import io.reactivex.Single
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.Action
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.IdentifiableItem
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.SelectItemUseCase
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.State
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter

abstract class BaseSelectDialogPresenter<ID, STEP, ITEM : IdentifiableItem<ID>, V : SelectDialogContract.View<ITEM>>(
    private val useCase: SelectItemUseCase<ID, ITEM>,
    private val errorHandler: UiErrorHandler,
    private val schedulersProvider: SchedulersProvider,
    private val onNextResultHandler: (STEP) -> Unit
) : BasePresenter<V>(), SelectDialogContract.OnCommitButtonCallback {

    /**
     * These subscriptions run at construction, so states that arrive before the view attaches are
     * handled through the presenter's viewState.
     */
    init {
        useCase.observeStates()
            .observeOn(schedulersProvider.getMainScheduler())
            .subscribe(::handleState)
            .also { compositeDisposable.add(it) }
        // The use case gets the presenter's compositeDisposable, so its own subscriptions share
        // the presenter's lifecycle.
        useCase.attachDisposables(compositeDisposable)
        useCase.setOnNextHandler {
            // loadItems runs on the IO scheduler and delivers on main. On success the dialog
            // closes before the next step is passed on. On failure the dialog stays open and shows
            // the error.
            loadItems(it)
                .subscribeOn(schedulersProvider.getIoScheduler())
                .observeOn(schedulersProvider.getMainScheduler())
                .subscribe({
                    viewState.dismissNow()
                    onNextResultHandler.invoke(it)
                }, { error -> errorHandler.handleError(error, { message -> viewState.showError(message) }) })
                .also { compositeDisposable.add(it) }
        }
    }

    /**
     * Renders one full state: the loading indicator, the item list, the commit button and any
     * error.
     */
    private fun handleState(state: State<ID, ITEM>) {
        when {
            state.loading -> viewState.showLoading()
            !state.loading -> viewState.hideLoading()
        }

        if (!state.loading) {
            // For example, items with ids 1 and 2, with selectedItems holding only 2, become
            // [(item1,false),(item2,true)].
            val items = state.items.map { Pair(it, state.selectedItems.contains(it.id)) }
            viewState.showItems(items)
        }

        // Commit is enabled only when at least one item is selected, whether or not the state is
        // loading.
        val buttonState = if (state.selectedItems.isEmpty()) SelectDialogContract.ButtonState.DISABLED
        else SelectDialogContract.ButtonState.ENABLED
        viewState.renderCommitButtonState(buttonState)

        state.error?.let { errorHandler.handleError(it, { message -> viewState.showError(message) }) }
    }

    /**
     * Back closes the dialog without sending Cancel to the use case. Subclasses can run cleanup in
     * onBeforeDismiss first.
     */
    override fun onBack() {
        onBeforeDismiss()
        viewState.dismissNow()
    }

    protected open fun onBeforeDismiss() { }

    fun onItemClicked(item: IdentifiableItem<ID>) {
        useCase.dispatch(Action.ClickOnItem(item))
    }

    fun onSelectAllChanged(selection: Boolean) {
        useCase.dispatch(Action.SelectAll(selection))
    }

    override fun onCommit() {
        useCase.dispatch(Action.Next())
    }

    /**
     * Exit, unlike onBack, sends Cancel to the use case before calling dismiss.
     */
    override fun onExit() {
        useCase.dispatch(Action.Cancel())
        viewState.dismiss()
    }

    /**
     * Implemented by each subclass to turn the selected items into the step passed to
     * onNextResultHandler.
     */
    protected abstract fun loadItems(item: List<ITEM>): Single<STEP>
}
