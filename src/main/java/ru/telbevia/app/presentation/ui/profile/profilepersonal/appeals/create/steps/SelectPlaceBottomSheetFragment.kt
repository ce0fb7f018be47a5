/*
 * Shows a bottom-sheet step for creating an appeal, where the user picks one place from a radio
 * list. Dagger injection in onCreate supplies the analytics and the presenter, and Moxy then takes
 * the presenter through createPresenter. The presenter drives the view through showItems, the
 * loading and error callbacks and hideConfirmButton. Each place and its selected flag become a
 * radio row in an async-diff adapter, and a tap on a row goes back to the presenter. Cancelling
 * the sheet tells the presenter to exit, and dismissing it records an analytics event.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.analytic.properties.EventField
import ru.telbevia.app.databinding.BottomAppealCreateStepBinding
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectPlaceStepContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectPlaceDialogContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectPlaceDialogPresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.ItemContentBuilder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.delegates.RadioItem
import ru.telbevia.core_ui.InflateExtensionsUtils
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast

class SelectPlaceBottomSheetFragment : BaseStepFragment(), SelectPlaceDialogContract.View {

    companion object {
        /**
         * The single-step flag is kept in the fragment arguments, so it survives when the system
         * recreates the fragment.
         */
        fun newInstance(runAsSingleStep: Boolean) = SelectPlaceBottomSheetFragment().apply {
            arguments = bundleOf("ARG_IS_SINGLE" to runAsSingleStep)
        }
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    @InjectPresenter
    lateinit var presenter: SelectPlaceDialogPresenter

    private var viewBinding: BottomAppealCreateStepBinding? = null
    /**
     * The binding is only valid between onCreateView and onDestroyView; reading it outside that
     * window throws a NullPointerException.
     */
    private val binding get() = viewBinding!!

    @ProvidePresenter
    fun createPresenter(): SelectPlaceDialogPresenter = presenter

    private val adapter by lazy {
        // The adapter is built lazily on first use and binds presenter::onItemClicked then, so it
        // must not be touched before injection has run.
        asyncListDifferDelegationAdapter(RadioItem.createDelegate(presenter::onItemClicked))
    }

    private val contentBuilder by lazy {
        // Each pair becomes one radio row, and the row id comes from idProvider applied to the
        // item id; two places with the second one selected give two rows, with only the second
        // checked.
        ItemContentBuilder<List<Pair<SelectPlaceStepContract.Item, Boolean>>, String> { state, idProvider ->
            state.map { (item, selected) ->
                RadioItem(idProvider(item.id), selected, item.name, item)
            }
        }
    }

    private fun initViews() {
        analytics.trackScreenSwitch(EventField.CloseCreateAppealBottomsheet.AppealCreationStepScreen.PLACE.value)
        commitButtonViewDelegate.connectWithoutProvider(binding.saveButton, presenter)
        backButtonViewDelegate.bindButtons(
            binding.closeIcon,
            binding.exitIcon,
            presenter
        ) {
            analytics.trackScreen(EventField.CloseCreateAppealBottomsheet.AppealCreationStepScreen.PLACE)
        }
        // Let the sheet be dragged only while the list is scrolled to its top
        (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
            binding.items.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // For example, if scrolling leaves row 3 as the first fully visible row, dragging
                // is switched off until row 0 is fully visible again.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    (recyclerView.layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
                        behavior.isDraggable =
                            linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
                    }
                }
            })
        }
        binding.items.run {
            // This keeps the list from passing nested scroll events to the bottom-sheet behavior,
            // so the scroll listener above alone decides whether the sheet can be dragged.
            isNestedScrollingEnabled = false
            adapter = this@SelectPlaceBottomSheetFragment.adapter
        }
        binding.title.text = getString(R.string.create_appeal_place_title)
    }

    override fun showError(error: String) {
        showShortToast(error)
    }

    override fun hideLoading() = binding.progress.hideGone()

    override fun showLoading() = binding.progress.show()

    override fun showItems(items: List<Pair<SelectPlaceStepContract.Item, Boolean>>) {
        // Only Diffable entries reach the adapter, so any other item the builder returns is
        // quietly dropped.
        adapter.submitList(contentBuilder.build(items).filterIsInstance<Diffable<*>>())
    }

    override fun getTheme() = R.style.CustomRoundedBottomSheetDialog

    override fun hideConfirmButton() {
        binding.saveButton.hideGone()
        binding.items.setBackgroundResource(R.color.white_FFFFFF)
    }

    override fun onCancel(dialog: DialogInterface) {
        // The presenter is told about the exit before the dialog goes on with its own cancel
        // handling.
        presenter.onExit()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before super.onCreate, because the Moxy setup there calls
        // createPresenter, which reads the lateinit presenter.
        App.appComponent
            .getCreateAppealStepBuilder()
            .setRouter(router)
            .setLocalRouter(createRouter())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The supplied inflater and container are not used, so the root view is not attached to
        // any parent here.
        viewBinding = BottomAppealCreateStepBinding.inflate(InflateExtensionsUtils.layoutInflater(requireContext()))
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment does not keep the destroyed view hierarchy alive.
        viewBinding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        analytics.trackDismissOnce(EventField.CloseCreateAppealBottomsheet.AppealCreationStepScreen.PLACE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
