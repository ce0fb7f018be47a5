/*
 * Shows one credit's details in a bottom sheet, with a horizontal row of tabs above a vertical
 * list of info blocks and disclaimers. onCreate builds the injection component from the router and
 * the credit id, then onViewCreated wires the sheet and both lists before it starts collecting the
 * view model's state and side effects. Loading shows the progress indicator, Content fills the
 * title, both lists and the button text, and Error shows a toast and closes the sheet. Taps on
 * tabs and links go back to the view model as actions.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.credit

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogCreditInfoBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.credit.CreditInfoContract.Action
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.credit.CreditInfoContract.ScreenState
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.credit.CreditInfoContract.SideEffect
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.credit.CreditInfoViewModel
import ru.telbevia.app.presentation.ui.catalog.product.nested.credit.adapterdelegations.DisclaimerUIItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.credit.adapterdelegations.InfoBlockUIItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.credit.adapterdelegations.SystemTabItem
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.addOffsetDecoration
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.navigation_api.RouterProvider

class CreditInfoBS : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; getBinding throws a NullPointerException if it is read before
     * that.
     */
    private var binding: BottomDialogCreditInfoBinding? = null

    private val getBinding get() = binding!!

    @Inject
    lateinit var factory: CreditInfoViewModel.CreditViewModelFactory.Factory

    @Inject
    lateinit var deeplinkService: DeeplinkService

    // Credit id passed through the fragment arguments; required
    private val creditId: String by lazy(LazyThreadSafetyMode.NONE) {
        // The first read happens during injection in onCreate, so a missing argument or one that
        // is not a String fails there with this exception.
        arguments?.get(ARG_CREDIT_ID) as? String
            ?: throw IllegalArgumentException(
                "Extra with key \"$ARG_CREDIT_ID\" from type ${String::class.java.canonicalName} was not found"
            )
    }

    /**
     * Both adapters are created with the fragment, but their click lambdas resolve viewModel only
     * when a click happens, which is after injection.
     */
    private val tabsAdapter = asyncListDifferDelegationAdapter(
        SystemTabItem.delegate { position: Int ->
            viewModel.onAction(Action.SelectTab(position))
        }
    )

    private val infoAdapter = asyncListDifferDelegationAdapter(
        InfoBlockUIItem.createDelegate { url: String ->
            viewModel.onAction(Action.OpenLink(url))
        },
        DisclaimerUIItem.createDelegate { url: String ->
            viewModel.onAction(Action.OpenLink(url))
        }
    )

    /**
     * This delegate is lazy, so factory.build() runs on first access. The earliest access is
     * observeViewModel in onViewCreated, after onCreate has injected factory.
     */
    private val viewModel: CreditInfoViewModel by viewModels {
        factory.build()
    }

    /**
     * Lazy because resources need an attached context; these values are first read by the item
     * decorations during layout.
     */
    private val dimen10Px by lazy { resources.getDimenPixelSizeRes(R.dimen.dimen_10) }
    private val dimen12Px by lazy { resources.getDimenPixelSizeRes(R.dimen.dimen_12) }
    private val dimen16Px by lazy { resources.getDimenPixelSizeRes(R.dimen.dimen_16) }
    private val dimen24Px by lazy { resources.getDimenPixelSizeRes(R.dimen.dimen_24) }
    private val dimen230Px by lazy { resources.getDimenPixelSizeRes(R.dimen.dimen_230) }

    override fun getTheme(): Int = R.style.CustomRoundedBottomSheetDialog

    /**
     * Uses the parent fragment's router when that fragment implements RouterProvider, and
     * otherwise the activity's. The unchecked cast throws ClassCastException if the activity does
     * not implement RouterProvider.
     */
    fun getRouter(): Router = (parentFragment as? RouterProvider)?.router
        ?: (activity as RouterProvider).router

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that factory and deeplinkService are set before any base
        // lifecycle work, and before anything reads the view model.
        App.appComponent
            .getCreditInfoBuilder()
            .setRouter(getRouter())
            .setCreditId(creditId)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomDialogCreditInfoBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        setupTabs()
        setupInfoList()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each emission fully replaces what is visible, depending on the state subtype.
        viewModel.state.collectOnLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) { screenState ->
            when (screenState) {
                is ScreenState.Loading -> renderLoading()
                is ScreenState.Content -> renderContent(screenState)
                is ScreenState.Error -> renderError(screenState)
            }
        }

        viewModel.sideEffect.collectOnLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) {
            // The effect carries nothing the service receives. The service is given only the
            // parent fragment, and if the parent is not a BaseFragment the effect is ignored.
            when (it) {
                is SideEffect.OpenDeepLink -> {
                    (parentFragment as? BaseFragment)?.let { fragment ->
                        deeplinkService.openDeeplink(fragment)
                    }
                }
            }
        }
    }

    private fun renderLoading() {
        getBinding.loadingProgress.show()
        getBinding.gContent.hideGone()
    }

    /**
     * submitList diffs asynchronously. scrollToPosition(0) sends the info list back to the top,
     * for example after SelectTab emits a new Content with another tab's items.
     */
    private fun renderContent(contentState: ScreenState.Content) {
        with(getBinding) {
            tvTitle.text = contentState.title
            tabsAdapter.submitList(contentState.tabs)
            infoAdapter.submitList(contentState.items)
            btnOk.text = contentState.buttonText
            rvInfo.scrollToPosition(0)
            loadingProgress.hideGone()
            gContent.show()
        }
    }

    /**
     * The sheet cannot stay in an error state; it shows the message and closes itself.
     */
    private fun renderError(contentState: ScreenState.Error) {
        showShortToast(contentState.message)
        dismiss()
    }

    private fun setupTabs() {
        with(getBinding) {
            rvTabs.adapter = tabsAdapter
            // Every tab gets a dimen_12 left gap, except the first, which gets dimen_16. Only the
            // last tab gets a dimen_16 right gap. With three tabs the left gaps are 16, 12 and 12,
            // and only position 2 has a right gap.
            rvTabs.addOffsetDecoration { rect, v, parent, state ->
                val position = parent.getChildAdapterPosition(v)
                rect.left = dimen12Px
                if (position == 0) {
                    rect.left = dimen16Px
                }

                if (position == state.itemCount - 1) {
                    rect.right = dimen16Px
                }
            }
            rvTabs.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }
    }

    private fun setupInfoList() {
        with(getBinding) {
            rvInfo.adapter = infoAdapter
            rvInfo.layoutManager = LinearLayoutManager(requireContext())
            rvInfo.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // If the view no longer has an adapter position this is -1, which matches
                    // neither check below, so the view gets the dimen_24 bottom gap.
                    val position = parent.getChildAdapterPosition(view)

                    outRect.right = dimen16Px
                    outRect.left = dimen16Px

                    if (position == 0) {
                        outRect.top = dimen10Px
                    }

                    // For four items, item 0 gets a dimen_10 top gap and the bottom gaps are 24,
                    // 24, 24 and then 230 for the last item, leaving extra space after the end of
                    // the list.
                    if (position == state.itemCount - 1) {
                        outRect.bottom = dimen230Px
                    } else {
                        outRect.bottom = dimen24Px
                    }
                }
            })
        }
    }

    private fun setupBottomSheet() {
        getBinding.btnOk.setOnClickListener {
            dismiss()
        }
        (dialog as? BottomSheetDialog)?.run {
            // Opens the sheet fully expanded instead of at its peek height. If the dialog is not a
            // BottomSheetDialog, nothing is changed.
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {

        const val ARG_CREDIT_ID = "ARG_CREDIT_ID"

        /**
         * Stores the id under ARG_CREDIT_ID, the key that creditId reads back in onCreate.
         */
        fun newInstance(creditId: String): CreditInfoBS {
            val bottomSheetDialog = CreditInfoBS()
            val bundle = Bundle()
            bundle.putString(ARG_CREDIT_ID, creditId)
            bottomSheetDialog.arguments = bundle
            return bottomSheetDialog
        }
    }
}
