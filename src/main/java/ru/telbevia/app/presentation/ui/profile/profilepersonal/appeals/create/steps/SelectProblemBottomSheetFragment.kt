/*
 * Shows a bottom-sheet step where the user picks one problem from a radio list while creating an
 * appeal. Dagger injection in onCreate supplies the analytics and the presenter, which Moxy then
 * receives through providePresenter. The presenter drives the view through showItems, showLoading,
 * hideLoading, showError and hideConfirmButton. showItems maps item and selection pairs into
 * RadioItem rows and hands them to a diffing adapter. The view binding exists only between
 * onCreateView and onDestroyView, so view calls outside that window throw.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.analytic.properties.EventField.ClickChooseAppealCategory
import ru.telbevia.app.analytic.properties.EventField.CloseCreateAppealBottomsheet
import ru.telbevia.app.databinding.BottomAppealCreateStepBinding
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProblemStepContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectProblemDialogContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectProblemDialogPresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.ItemContentBuilder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.delegates.RadioItem
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast

class SelectProblemBottomSheetFragment: BaseStepFragment(), SelectProblemDialogContract.View {

    companion object {
        fun newInstance(runAsSingleStep: Boolean) = SelectProblemBottomSheetFragment().apply {
            arguments = Bundle().apply {
                // The flag is stored under a literal key, so any code reading it must use the same
                // string.
                putBoolean("ARG_IS_SINGLE", runAsSingleStep)
            }
        }
    }

    @Inject
    lateinit var analytics: Analytics

    /**
     * The same instance serves Dagger and Moxy; providePresenter returns it, so it must be
     * injected before Moxy asks for it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SelectProblemDialogPresenter

    private var _binding: BottomAppealCreateStepBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so the click lambda is built on first use, after injection has set presenter and
     * analytics. A tap records the item before committing, so the commit sees the new selection.
     */
    private val adapter by lazy {
        asyncListDifferDelegationAdapter(
            RadioItem.createDelegate { item: SelectProblemStepContract.Item ->
            presenter.onItemClicked(item)
            presenter.onCommit()
            analytics.trackClaim(ClickChooseAppealCategory.CATEGORY.PROBLEM.value)
            }
        )
    }

    /**
     * Each pair becomes one RadioItem: a pair of an item and true gives a selected row titled with
     * its problemName. The row id is the Long that idProvider returns for the item's string id.
     */
    private val contentBuilder by lazy {
        ItemContentBuilder(
            mapper = { state: List<Pair<SelectProblemStepContract.Item, Boolean>>, idProvider: (String) -> Long ->
                state.map { (item, selected) ->
                    RadioItem(
                        id = idProvider(item.id).toLong(),
                        isSelected = selected,
                        title = item.problemName,
                        data = item
                    )
                }
            }
        )
    }

    @ProvidePresenter
    fun providePresenter(): SelectProblemDialogPresenter = presenter

    override fun showError(error: String) {
        showShortToast(error)
    }

    override fun hideLoading() {
        binding.progress.hideGone()
    }

    override fun showLoading() {
        binding.progress.show()
    }

    override fun getTheme(): Int = R.style.CustomRoundedBottomSheetDialog

    override fun hideConfirmButton() {
        binding.saveButton.hideGone()
        // With the button gone, the list background is set to white.
        binding.items.setBackgroundResource(R.color.white_FFFFFF)
    }

    override fun onCancel(dialog: DialogInterface) {
        // The presenter is told about the exit before the dialog's own cancel handling runs.
        presenter.onExit()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter and analytics are set before the base
        // class's onCreate runs.
        App.appComponent
            .getCreateAppealStepBuilder()
            .setRouter(router)
            .setLocalRouter(createRouter())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater and attaches nothing to container.
        _binding = BottomAppealCreateStepBinding.inflate(layoutInflater)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView, so any later binding access fails at once.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        analytics.trackDismissOnce(CloseCreateAppealBottomsheet.AppealCreationStepScreen.PROBLEM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackScreenSwitch(CloseCreateAppealBottomsheet.AppealCreationStepScreen.PROBLEM.value)
        with(binding) {
            commitButtonViewDelegate.connectWithoutProvider(saveButton, presenter)
            backButtonViewDelegate.bindButtons(
                back = closeIcon,
                exit = exitIcon,
                presenter = presenter
            ) {
                analytics.trackScreen(CloseCreateAppealBottomsheet.AppealCreationStepScreen.PROBLEM)
            }
            (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
                items.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // Draggability is recomputed only when the scroll state changes. If the first
                    // fully visible row is 3, the sheet stops being draggable. If the layout
                    // manager is not a LinearLayoutManager, draggability is left unchanged.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The sheet can be dragged only while the list is scrolled to its top
                        (recyclerView.layoutManager as? LinearLayoutManager)?.run {
                            behavior.isDraggable = findFirstCompletelyVisibleItemPosition() == 0
                        }

                    }
                })
            }
            items.run {
                // Nested scrolling is turned off for the list.
                isNestedScrollingEnabled = false
                adapter = this@SelectProblemBottomSheetFragment.adapter
            }
            title.text = getString(R.string.create_appeal_problem_title)
        }
    }

    override fun showItems(items: List<Pair<SelectProblemStepContract.Item, Boolean>>) {
        (dialog as? BottomSheetDialog)?.behavior?.let {
            // The sheet is expanded each time a new list is shown.
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Built items that are not Diffable are dropped before submission. The differ then
        // compares the new list with the current one.
        adapter.submitList(contentBuilder.build(items).filterIsInstance<Diffable<*>>())
    }
}
