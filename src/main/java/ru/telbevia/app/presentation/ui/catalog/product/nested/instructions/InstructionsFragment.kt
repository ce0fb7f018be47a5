/*
 * Shows a product's instructions screen: a list of header, box, package, separator and instruction
 * rows, a basket footer, loading and error overlays, and a file download bar. The arguments from
 * newInstance are read lazily in onCreate, handed to the injection builder, and then sent to the
 * instructions view model as SetupProductArgsData. That view model's screen states and side
 * effects are collected in onViewCreated and turned into view changes, navigation, dialogs,
 * permission requests or opened files. User clicks and the add-to-basket view model's flows go
 * back to it as actions. Both view models live in the parent fragment's store, so they outlive
 * this fragment's own recreation.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.instructions

import android.Manifest
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentProductInstructionsBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.catalog.product.AddToBasketViewModel
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.instructions.InstructionsContract
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.instructions.InstructionsViewModel
import ru.telbevia.app.presentation.ui.catalog.product.common.adapterdelegates.items.HeaderItem
import ru.telbevia.app.presentation.ui.catalog.product.common.compose.footer
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates.BoxItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates.InstructionItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates.PackageItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates.SeparatorItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsBottomSheetFragment
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsSheetCallback
import ru.telbevia.app.presentation.ui.core.getSecondTabId
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.openPdf
import ru.telbevia.app.presentation.utills.extension.repeatOnViewStarted
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.withTransition
import ru.telbevia.core_ui.theme.HoffTheme
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt
import ru.telbevia.insets.applyInsets

/**
 * Also acts as the callback for the suitable-products dialog and the related-products sheet, which
 * it shows in its own childFragmentManager and whose events it forwards as view model actions.
 */
class InstructionsFragment : BaseFragment(), SuitableDialogBS.Callback,RelatedProductsSheetCallback {

    companion object {

        /**
         * Bundle keys; newInstance writes them and the lazy properties below read them back.
         */
        private const val ARG_PRODUCT = "product"
        private const val ARG_MINI_KT = "ARG_MINI_KT"
        private const val ARG_LOYALTY = "ARG_LOYALTY"
        private const val ARG_RETAIL_ROCKET_TYPE = "retailRocketType"

        /**
         * The retail type is stored as its enum name, so a null type is stored as null and read
         * back as null. For example, a constant X is stored as "X" and restored by valueOf("X").
         */
        fun newInstance(
            product: Product,
            miniKt: MiniKt,
            loyalty: Loyalty,
            retailType: RetailRocketType? = null
        ): InstructionsFragment {
            return InstructionsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_LOYALTY, loyalty)
                    putParcelable(ARG_MINI_KT, miniKt)
                    putString(ARG_RETAIL_ROCKET_TYPE, retailType?.name)
                    putParcelable(ARG_PRODUCT, product)
                }
            }
        }
    }

    // An argument of another type fails; a missing one gives null
    private val product: Product? by lazy(LazyThreadSafetyMode.NONE) {
        // Read first in onCreate, on the main thread only, which is why the unsynchronized lazy
        // mode is enough.
        val value = arguments?.get(ARG_PRODUCT)
        if (value != null && value !is Product) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_PRODUCT\" from type ${Product::class.java.canonicalName} was not found"
            )
        }
        value as Product?
    }

    private val mini: MiniKt? by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_MINI_KT)
        if (value != null && value !is MiniKt) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_MINI_KT\" from type ${MiniKt::class.java.canonicalName} was not found"
            )
        }
        value as MiniKt?
    }

    private val loyalty: Loyalty? by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_LOYALTY)
        if (value != null && value !is Loyalty) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_LOYALTY\" from type ${Loyalty::class.java.canonicalName} was not found"
            )
        }
        value as Loyalty?
    }

    /**
     * valueOf throws IllegalArgumentException for a name that is not a constant, but newInstance
     * only ever writes a real constant's name or null.
     */
    private val retailRocketType by lazy {
        arguments?.getString(ARG_RETAIL_ROCKET_TYPE)?.let { name ->
            RetailRocketType.valueOf(name)
        }
    }

    /**
     * Set by the inject call in onCreate; the view model delegate below must not be read before
     * that call.
     */
    @Inject
    lateinit var instructionsViewModelFactory: InstructionsViewModel.InstructionsViewModelFactory.Factory

    /**
     * requireParentFragment throws IllegalStateException if this fragment is not hosted inside
     * another fragment, so it must always be nested.
     */
    private val instructionsViewModel: InstructionsViewModel by viewModels(
        ownerProducer = ::requireParentFragment,
        factoryProducer = { instructionsViewModelFactory.build() }
    )

    @Inject
    lateinit var addToBasketViewModelFactory: AddToBasketViewModel.AddToBasketViewModelFactory.Factory

    private val addToBasketViewModel: AddToBasketViewModel by viewModels(
        ownerProducer = ::requireParentFragment,
        factoryProducer = { addToBasketViewModelFactory.build() }
    )

    /**
     * Built when the fragment is constructed. The download lambda reads instructionsViewModel only
     * when a row is clicked, which is after injection.
     */
    private val delegationAdapter = asyncListDifferDelegationAdapter(
        HeaderItem.createDelegate(),
        BoxItem.createDelegate(),
        PackageItem.createDelegate(),
        SeparatorItem.createDelegate(),
        InstructionItem.createDelegate { fileUrl ->
            instructionsViewModel.handleAction(InstructionsContract.Action.OnDownloadFileClick(fileUrl))
        }
    )

    private var binding: FragmentProductInstructionsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has set binding.
     */
    private val viewBinding get() = binding!!

    private val showAnimator = ValueAnimator.ofFloat(180f, 0f)
    private val hideAnimator = ValueAnimator.ofFloat(0f, 180f)

    /**
     * From API 33 (TIRAMISU) the media permission replaces the external-storage pair, so the same
     * launcher asks for one permission or two, depending on the device.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Registered while the fragment is constructed, before it is created. A grant sends
     * OnPermissionRequestResult(true); every other outcome sends false.
     */
    private val permissionLauncher = requestPermissionsForFragment(
        requested = permissions,
        eventGranted = {
            instructionsViewModel.handleAction(InstructionsContract.Action.OnPermissionRequestResult(true))
        },
        eventElse = {
            instructionsViewModel.handleAction(InstructionsContract.Action.OnPermissionRequestResult(false))
        }
    )

    /**
     * The trace spans injection and the argument hand-off.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateProductCharacteristics")
        // Injection runs before super.onCreate, so both factories are set before anything can
        // resolve the view models.
        App.appComponent
            .getInstructionsBuilder()
            .setFragment(this)
            .setRouter(router2)
            .setRetailRocketType(retailRocketType)
            .setMini(mini)
            .setProduct(product)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        // Sent on every onCreate, including after recreation. Because the view model is held by
        // the parent, it receives the same arguments again.
        instructionsViewModel.handleAction(
            InstructionsContract.Action.SetupProductArgsData(
                product,
                mini,
                loyalty,
                retailRocketType
            )
        )
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentProductInstructionsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showAnimator.duration = 500
        hideAnimator.duration = 500

        with(viewBinding) {
            // Needs contentLayout to already have a LayoutTransition, or this throws. CHANGING
            // also animates the size changes of a container when its children appear or disappear.
            contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            rvInstructionsItems.adapter = delegationAdapter
            rvInstructionsItems.addItemDecoration(
                InstructionsScreenItemDecoration(
                    resources = resources
                )
            )
        }

        // Collection starts only after the adapter is attached, so the first Content state fills a
        // list that is already on screen.
        observeAddToBasketViewModel()
        observeInstructionsViewModel()
    }

    /**
     * Used here as the "related sheet is open" flag: showRelatedProducts sets it to true before
     * showing the sheet.
     */
    override fun setLoading(loading: Boolean) {
            this.relatedProductsOpened = loading
    }

    override fun onSheetClosed() {
        super.onSheetClosed()
    }

    /**
     * When the sheet is shown, a ToCart action goes to the view model.
     */
    override fun onSheetShown() {
        instructionsViewModel.handleAction(InstructionsContract.Action.ToCart)
    }

    /**
     * While true, showRelatedProducts will not open a second related-products sheet.
     */
    private var relatedProductsOpened: Boolean = false
    fun isRelatedProductsOpened(): Boolean = relatedProductsOpened

    /**
     * A null pinSource becomes an empty string before it reaches the view model.
     */
    override fun onProductSelected(id: String, articul: String?, blockName: String, pinSource: String?) {
        instructionsViewModel.handleAction(
            InstructionsContract.Action.ToProduct(
                id = id,
                articul = articul,
                blockName = blockName,
                pinSource = pinSource ?: ""
            )
        )
    }

    /**
     * Pads the toolbar by the status bar inset so its content sits below the system bar.
     */
    override fun setupInsets() {
        viewBinding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    /**
     * Unlike onProductSelected, this forwards the retail type along with the product.
     */
    override fun onProductClicked(
        articul: String,
        id: String,
        pinSource: String,
        blockName: String,
        retailType: RetailRocketType
    ) {
        instructionsViewModel.handleAction(
            InstructionsContract.Action.ToProduct(
                id = id ?: "",
                articul = articul,
                blockName = blockName ?: "",
                pinSource = pinSource ?: "",
                retailType = retailType
            )
        )
    }

    /**
     * All three collections follow the view lifecycle. Loading changes redraw the footer through
     * UpdateFooter, errors become toasts, and each basket update is reported as OnRecaptchaApp.
     */
    private fun observeAddToBasketViewModel() {
        with(addToBasketViewModel) {
            loadingState
                .collectOnLifecycle(viewLifecycleOwner) { isLoading ->
                    instructionsViewModel.handleAction(
                        InstructionsContract.Action.UpdateFooter(isLoading)
                    )
                }

            errorMessages
                .collectOnLifecycle(viewLifecycleOwner) { errorMessage ->
                    showShortToast(message = errorMessage)
                }

            basketUpdates
                .collectOnLifecycle(viewLifecycleOwner) {
                    instructionsViewModel.handleAction(InstructionsContract.Action.OnRecaptchaApp)
                }
        }
    }

    private fun observeInstructionsViewModel() {
        // The when covers the three screen states, each with its own apply method.
        instructionsViewModel.state.collectOnLifecycle(viewLifecycleOwner) { state ->
            when (state) {
                is InstructionsContract.ScreenState.Loading -> applyLoadingState(state)
                is InstructionsContract.ScreenState.Content -> applyContentState(state)
                is InstructionsContract.ScreenState.Error -> applyErrorState(state)
            }
        }

        // Each side effect maps to one helper. Some only touch views, while others start
        // activities or show child dialogs.
        instructionsViewModel.sideEffects.collectOnLifecycle(viewLifecycleOwner) { sideEffect ->
            when (sideEffect) {
                is InstructionsContract.SideEffect.CallManager -> dialPhone(sideEffect)
                is InstructionsContract.SideEffect.RecordFormConsultation -> recordFormConsultation(sideEffect)
                is InstructionsContract.SideEffect.ToCart -> navigateToCart()
                is InstructionsContract.SideEffect.ChangeProductQuantityInBasket -> {
                    changeProductQuantity(sideEffect)
                }

                is InstructionsContract.SideEffect.ShowRelatedProductsView -> showRelatedProducts(sideEffect)
                is InstructionsContract.SideEffect.ShowSuitableDialog -> showSuitableDialog(sideEffect)
                is InstructionsContract.SideEffect.RequestPermissions -> requestPermissions()
                is InstructionsContract.SideEffect.OpenFileInBrowser -> openFileInBrowser(sideEffect)
                is InstructionsContract.SideEffect.OpenFile -> openFile(sideEffect)
                is InstructionsContract.SideEffect.HideDownloadProgress -> applyHideDownloadProgress()
                is InstructionsContract.SideEffect.ShowDownloadProgress -> showDownloadProgress(sideEffect)
            }
        }
    }

    /**
     * Shows the progress overlay inside a transition and sets the toolbar title from the state
     * header.
     */
    private fun applyLoadingState(state: InstructionsContract.ScreenState.Loading) {
        viewBinding.root.withTransition {
            viewBinding.progress.root.show()
        }

        with(viewBinding) {
            toolbar.configure(
                title = state.header,
                customNavIcon = R.drawable.ic_search_arrow_left,
                backButtonListener = { onBackPressed() }
            )
        }
    }

    /**
     * Hides the progress overlay. It redraws the footer only when footerState is non-null;
     * otherwise the previous footer stays as it was.
     */
    private fun applyContentState(state: InstructionsContract.ScreenState.Content) {
        viewBinding.root.withTransition {
            viewBinding.progress.root.hideGone()
        }

        state.footerState?.let(::updateFooter)
        // Body items that are not Diffable are dropped, and the differ then compares the new list
        // with the current one before updating rows.
        delegationAdapter.submitList(state.body.filterIsInstance<Diffable<*>>())

        with(viewBinding) {
            toolbar.configure(
                title = state.header,
                customNavIcon = R.drawable.ic_search_arrow_left,
                backButtonListener = { onBackPressed() }
            )
        }
    }

    /**
     * Shows the warning with the state's message and hides the progress overlay. The list and
     * footer keep what they showed before.
     */
    private fun applyErrorState(state: InstructionsContract.ScreenState.Error) {
        with(viewBinding) {
            warning.message.text = state.message
            warning.root.show()

            // The 3000 ms countdown runs only while the view is at least started, and it ends if
            // the view is destroyed. Each error starts its own countdown.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(3000)
                warning.root.hideGone()
            }

            root.withTransition {
                progress.root.hideGone()
            }
        }
    }

    private fun dialPhone(action: InstructionsContract.SideEffect.CallManager) {
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call. For
        // example, a managerPhone of "123" becomes the URI "tel:123".
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + action.managerPhone))
        startActivity(intent)
    }

    private fun navigateToCart() {
        // Goes to the cart by switching the parent to the second tab rather than opening a new
        // screen.
        parentBaseFragment.switchTab(getSecondTabId(), "FAKE_CLICK")
    }

    private fun changeProductQuantity(action: InstructionsContract.SideEffect.ChangeProductQuantityInBasket) {
        // Adding is the inverse flag: increaseQuantity true gives isRemove false. If the page type
        // has no name, an empty screen name is sent.
        addToBasketViewModel.changeProductQuantityInBasket(
            product = action.product,
            isRemove = action.increaseQuantity.not(),
            openScreen = PageType.Companion.toName(PageType.ItemInstructions).orEmpty()
        )
    }

    private fun recordFormConsultation(action: InstructionsContract.SideEffect.RecordFormConsultation) {
        addToBasketViewModel.openKitchenPlanning(action.product)
    }

    private fun showRelatedProducts(sideEffect: InstructionsContract.SideEffect.ShowRelatedProductsView) {
        // Only acts right after the add-to-basket view model reports the item as added. Clearing
        // the flag means one addition opens the sheet at most once.
        if (addToBasketViewModel.isInBasket()) {
            addToBasketViewModel.setInBasket(false)
            if (!isRelatedProductsOpened()) {
                setLoading(true)
                // The sheet is tagged with the ItemDetails page type and uses the class simple
                // name as its fragment tag.
                RelatedProductsBottomSheetFragment
                    .newInstance(product = sideEffect.product, screenType = PageType.ItemDetails)
                    .show(childFragmentManager, RelatedProductsBottomSheetFragment::class.simpleName)
            }
        }
    }

    private fun showSuitableDialog(action: InstructionsContract.SideEffect.ShowSuitableDialog) {
        // Uses the same one-time basket gate as showRelatedProducts. The analytics action is sent
        // before the dialog is shown.
        if (addToBasketViewModel.isInBasket()) {
            addToBasketViewModel.setInBasket(false)
            instructionsViewModel.handleAction(
                InstructionsContract.Action.TrackShowSuitableDialog(
                    clickFrom = BedBase.BedBaseType.ADD_TO_CART
                )
            )
            // The dialog is tagged with this fragment's class name and the ItemSpecifications page
            // type.
            SuitableDialogBS
                .newInstance(
                    product = action.product,
                    pageType = PageType.ItemSpecifications
                ).show(childFragmentManager, InstructionsFragment::class.simpleName)
        }
    }

    /**
     * Always reports the press as handled; the view model's Exit action decides where to go.
     */
    override fun onBackPressed(): Boolean {
        instructionsViewModel.handleAction(InstructionsContract.Action.Exit)
        return true
    }

    private fun requestPermissions() {
        // Asks for the same array that the launcher was registered with.
        permissionLauncher.launch(permissions)
    }

    private fun openFileInBrowser(action: InstructionsContract.SideEffect.OpenFileInBrowser) {
        // Hands the URL to any app that can view it. If no app is installed for it, startActivity
        // throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
    }

    /**
     * Each call makes the footer visible and replaces its Compose content with a new footer built
     * from footerState.
     */
    private fun updateFooter(footerState: FooterState) {
        with(viewBinding) {
            buttonsFooter.show()
            buttonsFooter.setContent {
                HoffTheme {
                    footer(
                        state = footerState,
                        onCallManagerClick = {
                            instructionsViewModel.handleAction(InstructionsContract.Action.CallManager)
                        },
                        onRecordFormConsultationClick = {
                            instructionsViewModel.handleAction(
                                InstructionsContract.Action.RecordFormConsultation
                            )
                        },
                        onIncrementQuantityClick = {
                            instructionsViewModel.handleAction(
                                InstructionsContract.Action.ChangeProductQuantityInBasket(true)
                            )
                        },
                        onAddToCartClick = {
                            instructionsViewModel.handleAction(
                                InstructionsContract.Action.ChangeProductQuantityInBasket(true)
                            )
                        },
                        onDecrementQuantityClick = {
                            instructionsViewModel.handleAction(
                                InstructionsContract.Action.ChangeProductQuantityInBasket(false)
                            )
                        },
                        onToCartClick = {
                            instructionsViewModel.handleAction(InstructionsContract.Action.ToCart)
                        }
                    )
                }
            }
        }
    }

    private fun openFile(action: InstructionsContract.SideEffect.OpenFile) {
        // The authority must match a FileProvider declared for the app. A file outside that
        // provider's configured paths makes getUriForFile throw IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            requireContext().applicationContext,
            "ru.telbevia.app.fileprovider",
            action.file
        )

        openPdf(uri = uri)
    }

    private fun applyHideDownloadProgress() {
        // Unlike showDownloadProgress, the hide goes through repeatOnViewStarted rather than
        // changing the view directly.
        repeatOnViewStarted {
            viewBinding.downloadProgress.hideGone()
        }
    }

    private fun showDownloadProgress(action: InstructionsContract.SideEffect.ShowDownloadProgress) {
        with(viewBinding.downloadProgress) {
            show()
            // When isAvailable is false, the bar spins with no value. When it is true, it is
            // filled to progress; for example, 40 draws 40 units of its maximum.
            isIndeterminate = action.isAvailable.not()
            progress = action.progress
        }
    }
}
