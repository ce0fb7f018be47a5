/*
 * Shows the user's promocodes as a list and opens a bottom sheet with one promocode's details.
 * Dependencies are injected in onCreate, the view binding is inflated in onCreateView, and
 * onViewReady sets up the toolbar, list and sheet before it starts collecting the view model's
 * flows. User input goes to the view model as events. State updates redraw the loading indicator
 * and list, and one-off actions drive navigation, copying to the clipboard, the details sheet,
 * toasts and deeplinks. The binding and the sheet behavior are shared by most methods and exist
 * only between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.FirebasePerformance

import javax.inject.Inject

import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentPromocodesBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.delegates.PromocodeItem
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.delegates.PromocodeStubItem
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.dpToPx
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.insets.applyInsets

@Suppress("TooManyFunctions", "UNUSED_EXPRESSION")
class PromocodesFragment : BaseFragment() {

    /**
     * Set in onCreate before super, and only read when viewModel is first accessed, so viewModel
     * must not be touched before injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var deeplinkService: DeeplinkService

    private var binding: FragmentPromocodesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null then.
     */
    private val fragmentBinding get() = binding!!
    val viewModel: PromocodesViewModel by viewModels { viewModelFactory }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        viewModel.obtainEvent(PromocodeMVIContract.PromocodeEvent.OnPageVisit)
    }
    /**
     * Assigned in initBottomSheet and cleared in onDestroyView; while it is null, every safe-call
     * state change here does nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private fun handleAction(action: PromocodeMVIContract.PromocodeAction?) {
        // A null action is ignored.
        action ?: return
        when (action) {
            is PromocodeMVIContract.PromocodeAction.NavigateBack -> {
                router2.exit()
            }
            is PromocodeMVIContract.PromocodeAction.ShowPromocodeDialog -> {
                showPromocodeDialog(action.promocodeItem, action.qrBase64)
            }
            is PromocodeMVIContract.PromocodeAction.ShowError -> {
                showError(action.errorMessage)
            }
            is PromocodeMVIContract.PromocodeAction.CopyToClipboard -> {
                val clipBoard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java) as ClipboardManager
                // The promocode value is used both as the clip label and as the copied text.
                val clip = ClipData.newPlainText(action.promocodeValue, action.promocodeValue)
                clipBoard.setPrimaryClip(clip)
                // Confirms the copy inside the details sheet; the sheet's hidden-state callback
                // dismisses this view again.
                fragmentBinding.bSheetPromocodeDetailsContainer.onCopiedSnackView.show(3000L)
            }
            is PromocodeMVIContract.PromocodeAction.OpenDeeplink -> {
                // Only the fragment is passed, so whatever the deeplink service opens does not
                // come from this action.
                deeplinkService.openDeeplink(this)
            }
        }
    }

    /**
     * Created on first use. Tapping show on a promocode row becomes an OnPromocodeShowClicked
     * event, and stub rows have no callbacks.
     */
    private val promocodesAdapter by uiLazy {
        asyncListDifferDelegationAdapter(
            PromocodeItem.createDelegate(
                onShowClicked = { viewModel.obtainEvent(PromocodeMVIContract.PromocodeEvent.OnPromocodeShowClicked(it)) },
            ),
            PromocodeStubItem.createDelegate(),
        )
    }

    private fun initBottomSheet() {
        // The behavior belongs to the sheet view inside the included details layout, not to the
        // fragment's root.
        bottomSheetBehavior = BottomSheetBehavior.from(fragmentBinding.bSheetPromocodeDetailsContainer.promocodeDetailsBottomSheet)
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hidden dismisses the copy confirmation and hides the blackout, while expanded
                // and dragging show it. Any other state, such as settling or collapsed, leaves the
                // blackout as it is.
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        fragmentBinding.bSheetPromocodeDetailsContainer.onCopiedSnackView.dismiss()
                        fragmentBinding.bgBlackout.hideGone()
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        fragmentBinding.bgBlackout.show()
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        fragmentBinding.bgBlackout.show()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        },)
        bottomSheetBehavior?.isFitToContents = true
        // The sheet starts hidden, so nothing shows until a ShowPromocodeDialog action arrives.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun initRecycler() {
        with(fragmentBinding.promocodesList) {
            adapter = promocodesAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // A new RecyclerView comes with each view creation, so this decoration is added once
            // per view and puts 12 dp between items.
            addItemDecoration(
                SpaceItemDecoration(
                    12.dpToPx(),
                    SpaceItemDecoration.Orientation.VERTICAL,
                ),
            )
        }
    }

    private fun initToolbar() {
        fragmentBinding.toolbar.configure(
            title = getString(R.string.promocodes_screen_toolbar_title),
            backButtonVisible = true,
            backButtonListener = { viewModel.obtainEvent(PromocodeMVIContract.PromocodeEvent.OnBackPressed) },
        )
    }

    private fun renderState(state: PromocodeMVIContract.PromocodeState?) {
        state ?: return

        fragmentBinding.progressLoading.root.setVisibleOrGone(state.isLoading)
        // Items that are not Diffable are dropped before the async differ compares the new list
        // with the old one.
        promocodesAdapter.submitList(state.items.filterIsInstance<Diffable<*>>())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showPromocodeDialog(promocodeItem: PromocodeItem, qrImageInBase64: ByteArray?) {
        // Touching the dimmed background hides the sheet, and returning false leaves the touch
        // unconsumed.
        fragmentBinding.bgBlackout.setOnTouchListener { _, _ ->
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

            return@setOnTouchListener false
        }
        // Listeners are set again each time the sheet opens, replacing the old ones, so they act
        // on the promocode now shown.
        with(fragmentBinding.bSheetPromocodeDetailsContainer) {
            showRelatedCategory.setOnClickListener {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                viewModel.obtainEvent(PromocodeMVIContract.PromocodeEvent.OnRelatedCategoryClicked(promocodeItem))
            }

            // The copy button, the value container and the value text all send the same copy
            // event. The clipboard is only written when a CopyToClipboard action comes back.
            promocodeCopy.setOnClickListener {
                viewModel.obtainEvent(PromocodeMVIContract.PromocodeEvent.OnPromocodeCopyClicked(promocodeItem))
            }
            promocodeValueContainer.setOnClickListener {
                viewModel.obtainEvent(PromocodeMVIContract.PromocodeEvent.OnPromocodeCopyClicked(promocodeItem))
            }
            promocodeValue.setOnClickListener {
                viewModel.obtainEvent(PromocodeMVIContract.PromocodeEvent.OnPromocodeCopyClicked(promocodeItem))
            }

            // A null QR byte array hides the image instead of leaving the previous promocode's QR
            // in place.
            qrImageInBase64?.let {
                qrCodeImg.load(qrImageInBase64)
                qrCodeImg.show()
            } ?: qrCodeImg.hideGone()
            promocodeEndDate.text = promocodeItem.endDateText
            promocodeEndDate.setTextColor(promocodeItem.endDateBSheetTextColor)
            // A null description hides the field, and an empty hint does the same for the usage
            // text below.
            promocodeItem.description?.let {
                promocodeDescription.show()
                promocodeDescription.text = it
            } ?: promocodeDescription.hideGone()

            if (promocodeItem.promocodeHint.isNotEmpty() == true) {
                usageText.show()
                usageText.text = promocodeItem.promocodeHint
            } else usageText.hideGone()
            promocodeValue.text = promocodeItem.promocodeValue
        }
        // Shown here as well as in the expanded callback, so the background dims at once rather
        // than after the sheet settles.
        fragmentBinding.bgBlackout.show()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun subscribeFlow() {
        // Both collections are tied to the view's lifecycle, so they do not run against a null
        // binding after onDestroyView.
        viewModel.stateFlow.collectOnLifecycle(viewLifecycleOwner) {
            renderState(it)
        }
        viewModel.events.collectOnLifecycle(viewLifecycleOwner) { promocodeAction ->
            handleAction(promocodeAction)
        }
    }

    private fun showError(message: String) = showShortToast(message)

    override fun onViewReady() {
        // The trace covers the whole setup sequence below.
        val trackInitPromocode = FirebasePerformance.startTrace("initPromocodes")
        initToolbar()
        initRecycler()
        initBottomSheet()
        // Collection starts last, because renderState needs the adapter attached and handleAction
        // needs the sheet behavior created.
        subscribeFlow()
        trackInitPromocode.stop()
    }

    override fun setupInsets() {
        fragmentBinding.toolbar.applyInsets {
            type(statusBars = true) { padding() }
        }
    }

    /**
     * Returns true so the system never handles back itself; leaving the screen happens only
     * through the NavigateBack action and router2.exit.
     */
    override fun onBackPressed(): Boolean {
        viewModel.obtainEvent(PromocodeMVIContract.PromocodeEvent.OnBackPressed)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trackOnCreatePromocodes = FirebasePerformance.startTrace("onCreatePromocodes")
        // Injection runs before super.onCreate, so the factory is ready for any later access to
        // viewModel.
        App.appComponent.getPromocodeFactory().create(router2).inject(this)
        super.onCreate(savedInstanceState)
        trackOnCreatePromocodes.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trackInflatePromocodes = FirebasePerformance.startTrace("onInflatePromocodes")
        binding = FragmentPromocodesBinding.inflate(inflater, container, false)
        val view = fragmentBinding.root
        trackInflatePromocodes.stop()
        return view
    }

    override fun onDestroyView() {
        // These run before binding is cleared, because fragmentBinding throws once binding is
        // null.
        fragmentBinding.promocodesList.adapter = null
        bottomSheetBehavior = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun createInstance(): PromocodesFragment {
            return PromocodesFragment()
        }
    }
}
