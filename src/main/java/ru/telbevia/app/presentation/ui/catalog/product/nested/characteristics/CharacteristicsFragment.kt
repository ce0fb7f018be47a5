/*
 * Shows a product's characteristics as a RecyclerView list of headers, characteristic rows, box,
 * package and instruction items, with a Compose footer of basket buttons below it. The Moxy
 * presenter drives the screen through the CharacteristicsView methods: it pushes items, footer
 * state, progress, errors and download progress. Basket actions go to an AddToBasketViewModel
 * owned by the parent fragment, and that view model's flows feed back into the footer, toasts, the
 * suitable-product dialog and the related-products sheet. Dependencies come from the arguments set
 * in newInstance and are injected in onCreate before super.onCreate. The binding only exists
 * between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics

import android.Manifest
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.perf.FirebasePerformance
import java.io.File
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentProductCharacteristicsBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.catalog.product.AddToBasketViewModel
import ru.telbevia.app.presentation.mvp.catalog.product.characteristics.CharacteristicsPresenter
import ru.telbevia.app.presentation.mvp.catalog.product.characteristics.CharacteristicsView
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState
import ru.telbevia.app.presentation.ui.catalog.product.common.adapterdelegates.items.HeaderItem
import ru.telbevia.app.presentation.ui.catalog.product.common.compose.footer
import ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.adapterdelegates.items.CharacteristicsItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates.BoxItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates.InstructionItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates.PackageItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsBottomSheetFragment
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsSheetCallback
import ru.telbevia.app.presentation.ui.core.getSecondTabId
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.openPdf
import ru.telbevia.app.presentation.utills.extension.requestPermissionsForFragment
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.theme.HoffTheme
import ru.telbevia.core_ui.withTransition
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt
import ru.telbevia.insets.applyInsets

class CharacteristicsFragment : BaseFragment(), CharacteristicsView, SuitableDialogBS.Callback,
    RelatedProductsSheetCallback {

    @ProvidePresenter
    fun providePresenter(): CharacteristicsPresenter = presenter

    /**
     * Must be injected before addToBasketViewModel is first read, because factoryProducer
     * dereferences it lazily at that moment.
     */
    lateinit var factory: AddToBasketViewModel.AddToBasketViewModelFactory.Factory
    /**
     * Scoped to the parent fragment, so other children of the same parent that ask for it the same
     * way get the same instance and its basket flags.
     */
    private val addToBasketViewModel: AddToBasketViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { factory.build() },
    )

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views once they
     * are gone; requireBinding throws outside that window.
     */
    private var binding: FragmentProductCharacteristicsBinding? = null

    @InjectPresenter
    lateinit var presenter: CharacteristicsPresenter
    
    /**
     * Link of the last tapped instruction, kept so the permission callbacks know what to load or
     * open once the user answers.
     */
    private var pendingLink: String? = null
    /**
     * True from the first showDownloadProgress until hideDownloadProgress; while it is set, taps
     * on instruction items are ignored.
     */
    private var downloadInProgress = false
    /**
     * Raised when a product is picked from the suitable dialog, so that onShow reopens the dialog
     * when this page is shown again.
     */
    private var pendingSuitablePopup = false
    /**
     * Stops a second related-products sheet from stacking on one already shown; it is reset only
     * through setLoading.
     */
    private var loading = false

    /**
     * Arrow rotations between 0 and 180 degrees; init only sets their durations.
     */
    private val expandAnimator = ValueAnimator.ofFloat(0F, ROTATION_INSTRUCTION_ARROW)
    private val collapseAnimator = ValueAnimator.ofFloat(ROTATION_INSTRUCTION_ARROW, 0F)

    /**
     * Lazy because resources cannot be read until the fragment is attached; each value is
     * truncated to whole pixels.
     */
    private val dimen8 by lazy { resources.getDimension(R.dimen.dimen_8).toInt() }
    private val dimen16 by lazy { resources.getDimension(R.dimen.dimen_16).toInt() }
    private val dimen32 by lazy { resources.getDimension(R.dimen.dimen_32).toInt() }
    private val dimen72 by lazy { resources.getDimension(R.dimen.dimen_72).toInt() }

    /**
     * Gives every row 16 on the left and right, and headers 32 above and 8 below. The last row
     * gets 72 below, which overrides a header's 8; a header in the last position ends up with 32
     * on top and 72 at the bottom.
     */
    private val itemDecoration by lazy {
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Without the differ adapter or a current list, the default offsets from super are
                // kept.
                val adapter = parent.adapter as? AsyncListDifferDelegationAdapter<Diffable<*>> ?: return
                val itemCount = state.itemCount
                val itemList = adapter.currentList ?: return
                val childAdapterPosition = parent.getChildAdapterPosition(view)

                // The position is -1 for views that are being removed, and it can run past the
                // list while a diff is being applied.
                if (childAdapterPosition < 0 || childAdapterPosition >= itemList.size) {
                    return
                }
                outRect.right = dimen16
                outRect.left = dimen16

                when (itemList[childAdapterPosition]) {
                    is HeaderItem -> {
                        outRect.top = dimen32
                        outRect.bottom = dimen8
                    }
                }

                // Compared against the state's item count rather than the list size.
                if (childAdapterPosition == itemCount - 1) {
                    outRect.bottom = dimen72
                }
            }
        }
    }

    /**
     * Built at construction, so the instruction callback reads downloadInProgress at tap time; a
     * tap during a download is dropped.
     */
    private val delegationAdapter = asyncListDifferDelegationAdapter(
        HeaderItem.createDelegate(),
        CharacteristicsItem.createDelegate(),
        BoxItem.createDelegate(),
        PackageItem.createDelegate(),
        InstructionItem.createDelegate { link ->
            if (!downloadInProgress) {
                pendingLink = link
                requestStoragePermissions()
            }
        },
    )

    /**
     * From Android 13 (TIRAMISU) the storage permissions are replaced by media permissions, so
     * only READ_MEDIA_IMAGES is requested there; older versions request read and write external
     * storage.
     */
    private val storagePermissions = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
            )
        }
        else -> {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    // Without the permission the instruction is opened by URL instead of being downloaded
    private val permissionRequest =
        requestPermissionsForFragment(storagePermissions, {
            // Granted: the presenter loads the pending link, and download progress comes back
            // through showDownloadProgress.
            pendingLink?.let {
                presenter.loadFile(it)
            }
        }, {
            // Denied: hands the link to any app that can view it; startActivity throws
            // ActivityNotFoundException if none can.
            pendingLink?.let { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        })

    private fun requestStoragePermissions() {
        permissionRequest.launch(storagePermissions)
    }

    /**
     * Throws NullPointerException before onCreateView and after onDestroyView.
     */
    private fun requireBinding() = binding!!

    /**
     * Each flow is collected against viewLifecycleOwner, so collection is tied to the current view
     * rather than to the fragment. The safe casts make basket updates react only to Product and
     * cart events only to ProductSmall; other values are ignored.
     */
    private fun initObservers() {
        addToBasketViewModel.loadingState
            .collectOnLifecycle(viewLifecycleOwner) {
                presenter.refreshFooter(it)
            }
        addToBasketViewModel.errorMessages
            .collectOnLifecycle(viewLifecycleOwner) {
                showToast(it)
            }
        addToBasketViewModel.basketUpdates
            .collectOnLifecycle(viewLifecycleOwner) {
                (it as? Product)?.let(::showSuitablePopup)
            }
        addToBasketViewModel.cartEvents
            .collectOnLifecycle(viewLifecycleOwner) { (it as? ProductSmall)?.let(::showRelatedProductsView) }

    }

    /**
     * Replaces the Compose content on every call, so the lambdas capture the latest state. Taken
     * in order, the callbacks dial the manager, open kitchen planning, increase the quantity
     * twice, decrease it, and switch to the second tab.
     */
    override fun updateFooter(state: FooterState) {
        requireBinding().buttonsFooter.show()
        requireBinding().buttonsFooter.setContent {
            HoffTheme {
                footer(
                    state,
                    { openDialer() },
                    {
                        presenter.getProduct()?.let { addToBasketViewModel.openKitchenPlanning(it) }
                    },
                    {
                        changeQuantity(true)
                    },
                    {
                        changeQuantity(true)
                    },
                    {
                        changeQuantity(false)
                    },
                    {
                        parentBaseFragment.switchTab(getSecondTabId(), "FAKE_CLICK")
                    }
                )
            }
        }
    }

    /**
     * ACTION_DIAL only prefills the dialer, so no call permission is needed.
     */
    private fun openDialer() {
        val phoneNumber = presenter.getProduct()?.discountData?.managerPhone
        val dialIntent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$phoneNumber"),
        )
        startActivity(dialIntent)
    }

    /**
     * The view model's second argument is the inverse of isIncrease, so true there means decrease.
     * The page name falls back to an empty string when toName returns null.
     */
    private fun changeQuantity(isIncrease: Boolean) {
        presenter.getProduct()?.let {
            addToBasketViewModel.changeProductQuantityInBasket(
                it,
                !isIncrease,
                PageType.toName(PageType.ItemSpecifications).orEmpty(),
            )
        }
    }

    /**
     * Items that are not Diffable are dropped; the adapter diffs the new list asynchronously.
     */
    override fun updateCharacteristicsItemsKT3(items: List<*>) {
        delegationAdapter.submitItems(items.filterIsInstance<Diffable<*>>())
    }

    override fun init() {
        // The performance trace spans the whole setup and stops after the observers are attached.
        val trace = FirebasePerformance.startTrace("initProductCharacteristics")
        with(expandAnimator) {
            duration = ANIMATION_DURATION
        }
        with(collapseAnimator) {
            duration = ANIMATION_DURATION
        }

        requireBinding().apply {
            toolbar.configure(
                title = getString(R.string.product_characteristics_title),
                backButtonListener = {
                    onBackPressed()
                },
            )
            // Enables CHANGING transitions so the content layout animates size changes when
            // children such as the warning or progress views appear or disappear.
            contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            rvCharacteristicsItems.adapter = delegationAdapter
            rvCharacteristicsItems.addItemDecoration(itemDecoration)
        }
        initObservers()
        trace.stop()
    }

    override fun hideProgress() {
        // The visibility change runs inside a transition on the root so it animates.
        requireBinding().root.withTransition {
            requireBinding().progress.root.hideGone()
        }
    }

    override fun showProgress() {
        requireBinding().root.withTransition {
            requireBinding().progress.root.show()
        }
    }

    /**
     * Clears the flag before acting, so the dialog reopens once per product pick. If there is no
     * product, the flag is still consumed and nothing is shown.
     */
    override fun onShow() {
        if (pendingSuitablePopup) {
            pendingSuitablePopup = false
            presenter.getProduct()?.also { product ->
                presenter.trackBedClick(BedBase.BedBaseType.BACK_FROM_PAGE)
                SuitableDialogBS.newInstance(product, PageType.ItemSpecifications)
                    .show(childFragmentManager, CharacteristicsFragment::class.simpleName)
                presenter.refreshFooter()
            }
        }
    }

    /**
     * Shows the warning for 3000 ms. launchWhenStarted suspends while the view is below STARTED,
     * so hiding can happen later than 3 s if the user leaves and comes back.
     */
    override fun error(text: String) {
        val warning = requireBinding().warning
        warning.message.text = text
        warning.root.show()

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(3000)
            warning.root.hideGone()
        }
    }

    /**
     * Acts only while the shared in-basket flag is set and clears it first, so each add-to-basket
     * event opens at most one sheet. The loading flag then blocks a new sheet while one is marked
     * as loading.
     */
    override fun showRelatedProductsView(product: ProductSmall) {
        if (addToBasketViewModel.isInBasket()) {
            addToBasketViewModel.setInBasket(false)
            if (!isLoading()) {
                setLoading(true)
                val fragment =
                    RelatedProductsBottomSheetFragment.newInstance(product, PageType.ItemDetails)
                fragment.show(childFragmentManager, RelatedProductsBottomSheetFragment::class.simpleName)
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    fun isLoading(): Boolean = loading

    /**
     * Sends specifications analytics on every visit, whether or not a tab bar click caused it.
     */
    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackSpecifications()
    }

    /**
     * Opens the picked product and arms pendingSuitablePopup, so the suitable dialog reappears
     * when the user returns here.
     */
    override fun onProductSelected(
        id: String,
        articul: String?,
        blockName: String,
        pinSource: String?,
    ) {
        pendingSuitablePopup = true
        presenter.openProductDetails(articul, id, blockName = blockName, pinSource = pinSource)
    }

    /**
     * When isAvailable is false the bar is indeterminate and the progress value has no visible
     * effect. Each call also marks a download as running.
     */
    override fun showDownloadProgress(progress: Int, isAvailable: Boolean) {
        val progressBar = requireBinding().downloadProgress
        downloadInProgress = true
        progressBar.show()
        progressBar.isIndeterminate = !isAvailable
        progressBar.progress = progress
    }

    override fun hideDownloadProgress() {
        // Hides the bar once the fragment's own lifecycle is STARTED, but clears the flag right
        // away so new instruction taps are accepted.
        lifecycleScope.launchWhenStarted {
            requireBinding().downloadProgress.hideGone()
        }
        downloadInProgress = false
    }

    /**
     * Always consumes back and lets the presenter decide where to navigate.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * Injection runs before super.onCreate because providePresenter returns the injected presenter
     * field, and Moxy asks for it when it creates presenters. Missing arguments come through as
     * null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateProductCharacteristics")
        App.appComponent.getCharacteristicsBuilder()
            .setFragment(this)
            .setRouter(router)
            .setRetailRocketType(requireArguments().getSerializable(ARG_RETAIL_ROCKET_TYPE) as RetailRocketType?)
            .setProduct(requireArguments().getParcelable(ARG_PRODUCT))
            .setMini(requireArguments().getParcelable(ARG_MINI_KT))
            .setLoyalty(requireArguments().getParcelable(ARG_LOYALTY))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateProductCharacteristics")
        // Inflated without attaching; the fragment manager attaches the returned root.
        binding = FragmentProductCharacteristicsBinding.inflate(inflater, container, false)
        val root = requireBinding().root
        trace.stop()
        return root
    }

    override fun setupInsets() {
        // Pads the toolbar by the status bar inset so its content sits below the status bar.
        requireBinding().toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    /**
     * Same consume-once pattern as showRelatedProductsView: the flag is checked and cleared, the
     * add-to-cart analytics is tracked, and the dialog is shown with the class name as its tag.
     */
    override fun showSuitablePopup(product: Product) {
        if (addToBasketViewModel.isInBasket()) {
            addToBasketViewModel.setInBasket(false)
            presenter.trackBedClick(BedBase.BedBaseType.ADD_TO_CART)
            val fragment = SuitableDialogBS.newInstance(
                product,
                PageType.ItemSpecifications
            )
            fragment.show(childFragmentManager, CharacteristicsFragment::class.simpleName)
        }
    }

    /**
     * Switches the parent to the second tab as soon as the related-products sheet appears.
     */
    override fun onSheetShown() {
        parentBaseFragment.switchTab(getSecondTabId(), "FAKE_CLICK")
    }

    /**
     * The qualifier picks RelatedProductsSheetCallback's default implementation.
     */
    override fun onSheetClosed() = super<RelatedProductsSheetCallback>.onSheetClosed()

    override fun onProductClicked(
        articul: String,
        id: String,
        pinSource: String,
        blockName: String,
        retailType: RetailRocketType,
    ) {
        presenter.openProductDetails(articul, id, retailType, blockName, pinSource)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the base class can still reach the views while tearing down.
        binding = null
    }

    override fun onDestroy() {
        // The presenter is told to clean up before the fragment's own destruction.
        presenter.onDestroy()
        super.onDestroy()
    }

    fun showToast(message: String) {
        showShortToast(message)
    }

    override fun openFile(file: File) {
        // The authority must match a FileProvider declared in the manifest; getUriForFile throws
        // IllegalArgumentException for files outside its configured paths.
        val uri = FileProvider.getUriForFile(
            requireContext().applicationContext,
            "ru.telbevia.app.fileprovider",
            file,
        )
        openPdf(uri!!)
    }

    companion object {
        private const val ARG_RETAIL_ROCKET_TYPE = "retailRocketType"
        private const val ARG_LOYALTY = "ARG_LOYALTY"
        private const val ARG_MINI_KT = "ARG_MINI_KT"
        private const val ARG_PRODUCT = "product"

        private const val ANIMATION_DURATION = 500L

        private const val ROTATION_INSTRUCTION_ARROW = 180F

        /**
         * Stores its inputs under the same keys that onCreate reads back; retailRocketType may be
         * null.
         */
        fun newInstance(
            product: Product,
            miniKt: MiniKt,
            loyalty: Loyalty,
            retailRocketType: RetailRocketType?
        ): CharacteristicsFragment =
            CharacteristicsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_LOYALTY, loyalty)
                    putParcelable(ARG_MINI_KT, miniKt)
                    putParcelable(ARG_PRODUCT, product)
                    putSerializable(ARG_RETAIL_ROCKET_TYPE, retailRocketType)
                }
            }
    }
}
