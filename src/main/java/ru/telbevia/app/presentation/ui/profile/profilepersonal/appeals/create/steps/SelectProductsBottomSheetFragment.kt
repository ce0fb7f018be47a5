/*
 * Bottom-sheet step that lets the user pick products for an appeal. The presenter pushes (item,
 * selected) pairs into showItems, which turns them into product rows, with a "select all" row in
 * front when there is more than one product. Taps on those rows go back to the presenter through
 * onSelectAllChanged and onItemSelected. Injection must finish before super.onCreate, and the
 * binding is usable only between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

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
import moxy.presenter.ProvidePresenter
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.analytic.properties.EventField
import ru.telbevia.app.databinding.BottomAppealCreateStepBinding
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProductsStepContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectProductsDialogContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectProductsDialogPresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.delegates.SelectAll
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.delegates.SelectProduct
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast

class SelectProductsBottomSheetFragment : BaseStepFragment(), SelectProductsDialogContract.View {

    private var _binding: BottomAppealCreateStepBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var analytics: Analytics

    @Inject
    @InjectPresenter
    lateinit var presenter: SelectProductsDialogPresenter

    /**
     * Hands Moxy the Dagger-injected presenter instead of letting it build a new one, so this
     * needs injection to have run first.
     */
    @ProvidePresenter
    fun providePresenterInstance(): SelectProductsDialogPresenter = presenter

    /**
     * Lazy, so the presenter method references are bound only on first use in setupViews, after
     * injection has set presenter.
     */
    private val adapter by lazy {
        asyncListDifferDelegationAdapter(
            SelectAll.createDelegate(presenter::onSelectAllChanged),
            SelectProduct.createDelegate(presenter::onItemSelected),
        )
    }

    override fun getTheme() = R.style.CustomRoundedBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so presenter is already set by the time
        // providePresenterInstance can be asked for it.
        App.appComponent
            .getCreateAppealStepBuilder()
            .setRouter(router)
            .setLocalRouter(createRouter())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, ignoring the inflater and
        // container parameters.
        _binding = BottomAppealCreateStepBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        commitButtonViewDelegate.connect(
            view = binding.saveButton,
            buttonStateProvider = {
                when (it) {
                    // An enabled button reads as save; a disabled one shows the prompt to choose
                    // products.
                    SelectDialogContract.ButtonState.ENABLED -> R.string.create_appeal_save
                    SelectDialogContract.ButtonState.DISABLED -> R.string.create_appeal_products_action
                }
            },
            presenter = presenter,
        )

        backButtonViewDelegate.bindButtons(
            back = binding.closeIcon,
            exit = binding.exitIcon,
            presenter = presenter,
        ) {
            // Passed to bindButtons as its trailing callback and records the product step screen.
            analytics.trackScreen(EventField.CloseCreateAppealBottomsheet.AppealCreationStepScreen.PRODUCT)
        }

        // The sheet can be dragged only while the list is scrolled to its top
        (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
            binding.items.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // Runs only when the scroll state changes, not on every scrolled pixel. For
                    // example, if item 2 is the first fully visible row, dragging is turned off;
                    // back at row 0 it is turned on again. A layout manager that is not a
                    // LinearLayoutManager leaves the current draggable state as it is.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        val layoutManager =
                            recyclerView.layoutManager as? LinearLayoutManager ?: return
                        val canDrag =
                            layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                        behavior.isDraggable = canDrag
                    }
                }
            )
        }

        // Keeps list scrolling from being passed on to the bottom sheet as nested scrolling, so
        // whether the sheet can be dragged is left to the listener above.
        binding.items.isNestedScrollingEnabled = false
        binding.items.adapter = adapter
        binding.title.text = getString(R.string.create_appeal_products_title)
    }

    override fun showLoading() {
        binding.progress.show()
    }

    override fun hideLoading() {
        binding.progress.hideGone()
    }

    override fun showError(error: String) {
        showShortToast(error)
    }

    override fun showItems(items: List<Pair<SelectProductsStepContract.Item, Boolean>>) {
        if (items.size > 2) {
            // With three or more rows, the list is fixed at 70% of the full display height (2000
            // px gives 1400 px) and the sheet is expanded.
            binding.items.layoutParams.height =
                (Resources.getSystem().displayMetrics.heightPixels * 0.7).toInt()
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        val selectProductItems = items.map {
            SelectProduct(it.first.id, it.first, it.second)
        }
        // A single product is shown without the "select all" row
        if (selectProductItems.size == 1) {
            adapter.submitList(selectProductItems)
        } else {
            // True only when every product is selected: 3 of 4 gives false. An empty list also
            // gives true (0 == 0), so only the SelectAll row is shown.
            val isAllSelected = selectProductItems.count { it.isSelected } == selectProductItems.size
            adapter.submitList(listOf(SelectAll(isSelected = isAllSelected)) + selectProductItems)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Tells the presenter before the base class handles the cancel, whether it came from the
        // back key or a tap outside.
        presenter.onExit()
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including one that follows a cancel.
        analytics.trackDismissOnce(EventField.CloseCreateAppealBottomsheet.AppealCreationStepScreen.PRODUCT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    companion object {
        fun newInstance(runAsSingleStep: Boolean) = SelectProductsBottomSheetFragment().apply {
            arguments = Bundle().apply {
                // Stored in the arguments, so the flag survives fragment recreation.
                putBoolean("ARG_IS_SINGLE", runAsSingleStep)
            }
        }
    }
}
