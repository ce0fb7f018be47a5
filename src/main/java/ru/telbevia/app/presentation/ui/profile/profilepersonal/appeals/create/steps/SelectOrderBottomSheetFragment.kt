/*
 * Shows a bottom sheet that lists orders during appeal creation and passes the user's choice to
 * the injected presenter. Dependencies are injected in onCreate, the view binding lives from
 * onCreateView to onDestroyView, and setupViews wires the buttons, scroll listener and adapter.
 * When the presenter calls showItems, its pairs become SelectOrder rows and pass through
 * applyItems, which either shows a single empty row or submits the list and may select a lone
 * order at once. The noOrders flag set on that path picks the screen value sent to analytics on
 * back and dismiss.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import android.content.DialogInterface
import android.content.res.Resources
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
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.analytic.properties.EventField.CloseCreateAppealBottomsheet.AppealCreationStepScreen
import ru.telbevia.app.databinding.BottomAppealCreateStepBinding
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectOrderStepContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectOrderDialogContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectOrderDialogPresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.delegates.EmptyOrder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.delegates.SelectOrder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.once
import ru.telbevia.app.presentation.utills.extension.orZeroDouble
import ru.telbevia.core_ui.InflateExtensionsUtils
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast

class SelectOrderBottomSheetFragment : BaseStepFragment(),
    SelectOrderDialogContract.View {

    companion object {
        /**
         * The flag goes into the arguments bundle, so it survives fragment recreation.
         */
        fun newInstance(runAsSingleStep: Boolean) = SelectOrderBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putBoolean("ARG_IS_SINGLE", runAsSingleStep)
            }
        }
    }

    /**
     * The generated binder's providePresenter returns this field, so it must already be injected
     * when Moxy asks for the presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SelectOrderDialogPresenter

    @Inject
    lateinit var analytics: Analytics

    /**
     * Only the first showItems call reaches the adapter; later calls still expand the sheet and
     * reset noOrders.
     */
    private var itemsShown: Boolean = false

    private var binding: BottomAppealCreateStepBinding? = null

    /**
     * Set true only when an empty list reaches applyItems, and reset by every showItems call.
     */
    private var noOrders = false

    /**
     * Reports the item count and the sum of each item's amountCountable as a Double.
     */
    private val showTracker = once<List<SelectOrderStepContract.Item>> { items ->
        analytics.trackOrdersSummary(
            items.orEmpty().size,
            items.orEmpty().sumOf { it.amountCountable?.toDouble().orZeroDouble() }
        )
    }

    /**
     * Lazy, so the bound presenter::onItemSelected is read only on first use in setupViews, after
     * onCreate has set the lateinit presenter.
     */
    private val adapter by lazy {
        asyncListDifferDelegationAdapter(
            SelectOrder.delegate(presenter::onItemSelected),
            EmptyOrder.createDelegate()
        )
    }

    private fun expandSheet() {
        // The list height is 70% of the full display height, e.g. 2000 px gives 1400 px.
        binding!!.items.layoutParams.height =
            (Resources.getSystem().displayMetrics.heightPixels * 0.7).toInt()
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupViews() {
        with(binding!!) {
            commitButtonViewDelegate.connectWithoutProvider(saveButton, presenter)
            // The callback reads noOrders at click time, so it logs whichever screen is currently
            // shown.
            backButtonViewDelegate.bindButtons(closeIcon, exitIcon, presenter) {
                analytics.trackScreen(
                    if (noOrders) AppealCreationStepScreen.NO_ORDERS else AppealCreationStepScreen.ORDER
                )
            }
            exitIcon.setOnClickListener { presenter.onExit() }

            (dialog as? BottomSheetDialog)?.behavior?.let { bottomSheetBehavior ->
                items.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The sheet can only be dragged while the list is scrolled to the top
                        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                            // Runs only when the scroll state changes. An index of 0 means the
                            // first row is fully visible; any other value, including -1 when no
                            // row is fully visible, turns dragging off.
                            bottomSheetBehavior.isDraggable =
                                it.findFirstCompletelyVisibleItemPosition() == 0
                        }
                    }
                })
            }
            // The list does not pass nested scrolls to the sheet, so the listener above alone
            // decides when the sheet can be dragged.
            items.isNestedScrollingEnabled = false
            items.adapter = adapter
            title.text = getString(R.string.create_appeal_order_title)
        }
    }

    /**
     * Hides the save button, since an empty list offers nothing to confirm, and expands the sheet.
     */
    private fun showEmptyState() {
        with(binding!!) {
            saveButton.makeInvisible()
            title.setText(R.string.create_appeal_order_title)
            items.setBackgroundResource(R.color.white_FFFFFF)
            expandSheet()
        }
    }

    /**
     * applyAdapter receives the rows to show. In a non-empty list the first element must be a
     * SelectOrder, or the cast below throws.
     */
    fun applyItems(items: List<Any>, applyAdapter: (List<Any>) -> Unit) {
        if (items.isEmpty()) {
            noOrders = true
            showEmptyState()
            applyAdapter(listOf(EmptyOrder()))
            return
        }
        // Example: one order with both flags false is selected at once; two orders, or one with
        // allowTreatment true, wait for the user.
        val firstItem = items.firstOrNull() as SelectOrder?
        val allowTreatment = firstItem?.data?.allowTreatment == true
        val isCacheAndCarry = firstItem?.data?.isCacheAndCarry == true
        applyAdapter(items)
        // A single order that needs no further choice is selected right away
        if (items.size == 1 && !allowTreatment && !isCacheAndCarry) {
            firstItem?.data?.let { presenter.onItemSelected(it) }
        }
    }

    override fun showError(error: String) {
        showShortToast(error)
    }

    override fun hideLoading() {
        binding!!.progress.hideGone()
    }

    override fun showLoading() {
        binding!!.progress.show()
    }

    fun providePresenter() = presenter

    override fun getTheme(): Int {
        return R.style.CustomRoundedBottomSheetDialog
    }

    override fun hideConfirmButton() {
        binding!!.saveButton.hideGone()
    }

    override fun onCancel(dialog: DialogInterface) {
        presenter.onExit()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter and analytics are set before anything
        // else in the lifecycle uses them.
        App.appComponent.getCreateAppealStepBuilder().setRouter(router)
            .setLocalRouter(createRouter())
            .build().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to container; the dialog hosts the returned
        // root.
        binding = BottomAppealCreateStepBinding.inflate(
            InflateExtensionsUtils.layoutInflater(requireContext())
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view. Any binding!! call after this point throws.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        analytics.trackDismissOnce(
            if (noOrders) AppealCreationStepScreen.NO_ORDERS else AppealCreationStepScreen.ORDER
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * A list of three or more rows expands the sheet; one or two leave its height unchanged.
     */
    override fun showItems(items: List<Pair<SelectOrderStepContract.Item, Boolean>>) {
        if (items.size > 2)
            expandSheet()
        noOrders = false
        if (!itemsShown) {
            itemsShown = true
            applyItems(items.map {
                // Each pair's Boolean becomes the row's third constructor argument.
                SelectOrder(it.first.id, it.first, it.second)
            }) {
                // Only Diffable rows reach the differ. The tracker gets the original items, not
                // the mapped rows.
                adapter.submitList(it.filterIsInstance<Diffable<*>>())
                showTracker.deliver(items.map { it.first })
            }
        }
    }
}
