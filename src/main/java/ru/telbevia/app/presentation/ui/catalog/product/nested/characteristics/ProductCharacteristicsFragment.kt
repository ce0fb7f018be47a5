/*
 * Shows a product's characteristics screen, with the characteristic lists, file downloads and a
 * bottom bar for adding to the basket, going to the basket or calling a manager. An injected Moxy
 * presenter drives the screen through the CharacteristicsView callbacks. AddToBasketViewModel is
 * scoped to the parent fragment, and its progress, toast, popup and basket events are observed in
 * initObservers. onCreate builds the dependencies from the arguments that newInstance writes, and
 * the view binding exists only between onCreateView and onDestroyView. Tapping a file stores its
 * URL in pendingUrl and launches the storage permission request, whose two callbacks either
 * download that URL through the presenter or open it with ACTION_VIEW.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics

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
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentProductCharacteristicsBinding
import ru.telbevia.app.domain.global.models.Characteristics
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.catalog.product.AddToBasketViewModel
import ru.telbevia.app.presentation.mvp.catalog.product.characteristics.CharacteristicsPresenter
import ru.telbevia.app.presentation.mvp.catalog.product.characteristics.CharacteristicsView
import ru.telbevia.app.presentation.mvp.catalog.productdetails.getUnavailableMessage
import ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.adapterdelegates.items.ProductCharacteristicsBoxItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.adapterdelegates.items.ProductCharacteristicsHeaderItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.adapterdelegates.items.ProductCharacteristicsInstructionItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.adapterdelegates.items.ProductCharacteristicsItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.adapterdelegates.items.ProductCharacteristicsPackageItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsBottomSheetFragment
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.isFalse
import ru.telbevia.app.presentation.utills.extension.isTrue
import ru.telbevia.app.presentation.utills.extension.observe
import ru.telbevia.app.presentation.utills.extension.openUri
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.registerPermissionsRequest
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.withTransition
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

/**
 * Also acts as the SuitableDialogBS callback, so the suitable dialog can ask this screen to open
 * another product through onAddToBasketRequested.
 */
class ProductCharacteristicsFragment : BaseFragment(), CharacteristicsView, View.OnClickListener,
    SuitableDialogBS.Callback {
    /**
     * Read only inside the factoryProducer of addToBasketViewModel, so injection in onCreate must
     * happen before the view model is first touched.
     */
    @Inject
    lateinit var addToBasketViewModelFactory: AddToBasketViewModel.AddToBasketViewModelFactory.Factory

    @InjectPresenter
    lateinit var presenter: CharacteristicsPresenter

    /**
     * Hands Moxy the Dagger-injected presenter instead of letting Moxy construct its own, so the
     * injected instance must already be set when this is called.
     */
    @ProvidePresenter
    fun providePresenter(): CharacteristicsPresenter = presenter

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: FragmentProductCharacteristicsBinding? = null
    /**
     * Owned by the parent fragment, so this instance and its state, such as the canShowPopup flag,
     * are shared with every other fragment that asks the same parent for it.
     */
    private val addToBasketViewModel by viewModels<AddToBasketViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { addToBasketViewModelFactory.create() }
    )

    /**
     * Set when the dialog asks to open a product, and consumed once by showPendingSuitableDialog.
     */
    private var suitablePopupPending: Boolean = false
    /**
     * Never reset in this class, so the related-products sheet opens at most once per fragment
     * instance.
     */
    private var relatedProductsShown: Boolean = false

    /**
     * Built on first access, which happens on the main thread, so no synchronization is used.
     */
    private val subCharacteristicsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SubCharacteristicAdapter()
    }
    private val characteristicsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CharacteristicAdapter(
            onItemClick = { position -> onItemClick(position) },
            onFileClick = { url ->
                if (!isDownloadInProgress) {
                    pendingUrl = url
                    requestStoragePermission()
                }
            }
        )
    }
    /**
     * Renders the flat item list shown by showCharacteristicItems; its instruction delegate feeds
     * file taps into the same permission flow as characteristicsAdapter.
     */
    private val delegationAdapter: AsyncListDifferDelegationAdapter<Diffable<String>> = asyncListDifferDelegationAdapter(
        ProductCharacteristicsHeaderItem.delegate(),
        ProductCharacteristicsItem.delegate(),
        ProductCharacteristicsBoxItem.delegate(),
        ProductCharacteristicsPackageItem.delegate(),
        ProductCharacteristicsInstructionItem.delegate { url ->
            if (!isDownloadInProgress) {
                pendingUrl = url
                requestStoragePermission()
            }
        }
    )

    private val expandAnimator = ValueAnimator.ofFloat(180f, 0f)
    private val collapseAnimator = ValueAnimator.ofFloat(0f, 180f)

    /**
     * Holds the last tapped file URL; each new tap overwrites it, and the permission callbacks do
     * nothing while it is null.
     */
    private var pendingUrl: String? = null
    /**
     * Set by showDownloadProgress and cleared by hideDownloadProgress; it blocks new file taps in
     * between.
     */
    private var isDownloadInProgress: Boolean = false
    /**
     * On API 33 and newer only READ_MEDIA_IMAGES is requested; older versions request both
     * external storage permissions.
     */
    private val storagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
    /**
     * The launcher is created as a field initializer, at construction time. Both callbacks read
     * pendingUrl when they run, so they act on whichever URL was tapped most recently.
     */
    private val permissionRequest: ActivityResultLauncher<Array<String>> = registerPermissionsRequest(
        storagePermissions,
        {
            pendingUrl?.let { presenter.downloadFile(it) }
        },
        {
            pendingUrl?.let { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        }
    )

    override fun init() {
        // Times the view setup as a Firebase Performance trace, which is stopped at the end of
        // init.
        val trace = FirebasePerformance.startTrace(TRACES_INIT)
        with(requireBinding()) {
            toolbar.setupToolbar(
                title = getString(R.string.product_characteristics_title),
                onTopActionListener = { onBackPressed() }
            )

            collapseAnimator.duration = 500L
            expandAnimator.duration = 500L

            // Makes size changes of the layout's children animate; this dereferences
            // constraintLayout.layoutTransition, so the layout must supply one.
            constraintLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            // With nested scrolling off, the inner lists move together with the outer
            // contentLayout, which onItemClick scrolls.
            characteristicsRecyclerView.isNestedScrollingEnabled = false
            characteristicsRecyclerView.adapter = subCharacteristicsAdapter
            otherCharacteristicsRecycler.setHasFixedSize(false)
            otherCharacteristicsRecycler.isNestedScrollingEnabled = false
            otherCharacteristicsRecycler.adapter = characteristicsAdapter
            callManagerBtn.setOnClickListener(this@ProductCharacteristicsFragment)
            inBasket.setOnClickListener(this@ProductCharacteristicsFragment)
            goToBasket.setOnClickListener(this@ProductCharacteristicsFragment)
            inBasketPlus.setOnClickListener(this@ProductCharacteristicsFragment)
            rvCharacteristicsItems.adapter = delegationAdapter
            initObservers()
        }
        trace.stop()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.go_to_basket -> {
                presenter.onGoToBasketClick()
                // Switches the host activity to tab index 2, passing the FAKE_CLICK marker.
                requireHostActivity().selectTab(2, FAKE_CLICK)
            }
            R.id.callManagerBtn -> callManager()
            R.id.in_basket, R.id.in_basket_plus -> addToBasket()
        }
    }

    override fun onAddToBasketRequested(
        id: String,
        articul: String?,
        blockName: String,
        pinSource: String
    ) {
        // Remembers that the suitable dialog must be shown again once the user comes back from the
        // opened product.
        suitablePopupPending = true
        presenter.openProduct(articul = articul, categoryId = id, blockName = blockName, pinSource = pinSource)
    }

    /**
     * The flag is cleared before use, so one request produces at most one dialog; without a
     * presenter product the flag is still consumed and nothing is shown.
     */
    override fun showPendingSuitableDialog() {
        if (suitablePopupPending) {
            suitablePopupPending = false
            presenter.getProduct()?.let {
                presenter.sendBedBaseEvent(BedBase.BedBaseType.BACK_FROM_PAGE)
                SuitableDialogBS.newInstance(it, PageType.ItemSpecifications)
                    .show(childFragmentManager, ProductCharacteristicsFragment::class.simpleName)
                renderProductDetails(it)
            }
        }
    }

    override fun showSuitablePopup(product: Product) {
        // The shared canShowPopup flag is set to false before the dialog opens, so a repeated
        // event cannot open a second dialog.
        if (addToBasketViewModel.canShowPopup()) {
            addToBasketViewModel.setCanShowPopup(false)
            presenter.sendBedBaseEvent(BedBase.BedBaseType.ADD_TO_CART)
            SuitableDialogBS.newInstance(product, PageType.ItemSpecifications)
                .show(childFragmentManager, ProductCharacteristicsFragment::class.simpleName)
        }
    }

    override fun showRelatedProductsView(product: ProductSmall) {
        // The shared flag is cleared even when the sheet was already shown and the method returns
        // early.
        if (addToBasketViewModel.canShowPopup()) {
            addToBasketViewModel.setCanShowPopup(false)

            if (relatedProductsShown)
                return
            relatedProductsShown = true

            RelatedProductsBottomSheetFragment.newInstance(
                product,
                PageType.ItemDetails
            ).show(childFragmentManager, RelatedProductsBottomSheetFragment::class.simpleName)
        }
    }

    fun showToast(message: String) {
        showShortToast(message)
    }

    /**
     * Picks the main button state: the consultation form wins, then available, then unavailable.
     * If isAvailable is neither true nor false, the button keeps its previous text and state.
     */
    override fun renderProductDetails(product: Product) {
        requireBinding().apply {
            if (product.isRecordFormForConsultation.orFalse()) {
                inBasket.text =
                    getString(R.string.product_details_record_form_for_consultation_btn_text)
                inBasket.background =
                    requireContext().getDrawableCompat(R.drawable.round_red_fill)
                inBasket.enable()
            } else if (product.status.isAvailable.isTrue()) {
                // Formats with the default locale's grouping separator, so a price of 12500
                // becomes 12,500 in an English locale.
                val price = String.format("%,d", product.price.new)
                inBasket.text = getString(R.string.item_product_in_basket_for, price)
                inBasket.background = requireContext().getDrawableCompat(R.drawable.round_red_fill)
                inBasket.enable()
            } else if (product.status.isAvailable.isFalse()) {
                val resultStr = presenter.getProduct()?.let { getUnavailableMessage(it, requireContext()) }
                inBasket.text = resultStr
                inBasket.background = requireContext().getDrawableCompat(R.drawable.round_gray_c0c0c0_fill_by_eight)
                inBasket.disable()
            }
            // The total is quantity times the new price; for example, 3 items at 1000 give a total
            // of 3000, which formatNumberRu then formats.
            goToBasket.text = getString(
                R.string.product_details_go_to_basket_text,
                product.quantityInBasket,
                (product.quantityInBasket * product.price.new).formatNumberRu()
            )
            // Only the background changes: red while more stock remains, for example 2 in the
            // basket of 5 in stock, and gray at 5 of 5. The button itself is not disabled here.
            inBasketPlus.background = product.run {
                when (quantityInBasket < inStock) {
                    true -> requireContext().getDrawableCompat(R.drawable.round_red_fill)
                    false -> requireContext().getDrawableCompat(R.drawable.round_gray_off_button_fill)
                }
            }
            // The two conditions are complementary around zero, so either the add button or the
            // go-to-basket block is visible, never both.
            inBasketCont.setVisible(product.quantityInBasket <= STOCK_EMPTY_VALUE)
            goToBasketContainer.setVisible(product.quantityInBasket > STOCK_EMPTY_VALUE)
            // A non-empty manager phone swaps the basket container for the call-manager container.
            callManagerContainer.setVisible(!presenter.getManagerPhone().isNullOrEmpty())
            inBasketContainer.setVisible(presenter.getManagerPhone().isNullOrEmpty())
        }
    }

    override fun showCharacteristics(characteristics: Characteristics) {
        characteristicsAdapter.setCharacteristics(characteristics)
        // A null main list becomes an empty list, and the matching recycler is hidden below.
        subCharacteristicsAdapter.replaceItems(characteristics.main ?: emptyList())

        with(requireBinding()) {
            otherCharacteristicsRecycler.setVisible(characteristics.other != null)
            characteristicsRecyclerView.setVisible(characteristics.main != null)
        }
    }

    override fun showCharacteristicItems(items: List<Diffable<String>>) {
        requireBinding().apply {
            // Switches from the detailed contentLayout to the flat item list.
            rvCharacteristicsItems.visibility = View.VISIBLE
            contentLayout.visibility = View.GONE
            delegationAdapter.setItems(items)
        }
    }

    override fun showProgress() {
        requireBinding().root.withTransition {
            requireBinding().progress.root.show()
            // Both basket buttons are disabled while the progress overlay is shown, which prevents
            // repeated add requests.
            requireBinding().inBasketPlus.disable()
            requireBinding().inBasket.disable()
        }
    }

    override fun hideProgress() {
        requireBinding().root.withTransition {
            requireBinding().progress.root.hideGone()
            requireBinding().inBasketPlus.enable()
            // The main button is re-enabled only for an available product; a missing product or
            // status leaves it disabled.
            if (presenter.getProduct()?.status?.isAvailable.orFalse()) {
                requireBinding().inBasket.enable()
            }
        }
    }

    override fun openFile(file: File) {
        // The authority must match the FileProvider declared for the app, or getUriForFile throws.
        val uri =
            FileProvider.getUriForFile(requireContext().applicationContext, FILE_PROVIDER, file)
        openUri(uri)
    }

    override fun error(text: String) {
        with(requireBinding()) {
            warning.errorText.text = text
            warning.root.show()
            // The warning hides 3 s after it is shown. The delay runs on the view's
            // lifecycleScope and is suspended while the fragment is not started.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(3000)
                warning.root.hideGone()
            }
        }
    }

    override fun showDownloadProgress(progress: Int, isAvailable: Boolean) {
        with(requireBinding().downloadProgress) {
            // Sets the flag that blocks new file taps; when the size is unknown (isAvailable
            // false), the bar switches to indeterminate mode.
            isDownloadInProgress = true
            show()
            isIndeterminate = !isAvailable
            this.progress = progress
        }
    }

    override fun hideDownloadProgress() {
        // The bar is hidden once the fragment is started, but the flag is cleared right away, so
        // file taps are accepted again before the bar disappears.
        lifecycleScope.launchWhenStarted {
            requireBinding().downloadProgress.hideGone()
        }
        isDownloadInProgress = false
    }

    override fun onBackPressed(): Boolean {
        // Always reports the back press as handled and leaves navigation to the presenter.
        presenter.onBackPressed()
        return true
    }

    private fun initObservers() {
        // All subscriptions are tied to the view lifecycle, so they stop when the view is
        // destroyed and are made again by the next init.
        addToBasketViewModel.progressEvents().observe(viewLifecycleOwner) { shown ->
            if (shown) showProgress() else hideProgress()
        }
        addToBasketViewModel.toastEvents().observe(viewLifecycleOwner, ::showToast)
        addToBasketViewModel.suitablePopupEvents().observe(viewLifecycleOwner, ::showSuitablePopup)
        addToBasketViewModel.relatedProductsEvents().observe(viewLifecycleOwner, ::showRelatedProductsView)
        addToBasketViewModel.basketUpdatedEvents().observe(viewLifecycleOwner) { presenter.onBasketUpdated() }
    }

    private fun onItemClick(position: Int) {
        // The binding is captured before the delay and read after it.
        val anchor = requireBinding()
        lifecycleScope.launchWhenStarted {
            delay(300)
            // The target is the recycler's y inside contentLayout plus the tapped child's y. For
            // example, a recycler at 400 and a child at 120 scroll to 520. getChildAt takes an
            // index among the attached children.
            val itemY = anchor.otherCharacteristicsRecycler.run {
                y + getChildAt(position).y
            }
            anchor.contentLayout.smoothScrollTo(0, itemY.toInt())
        }
    }

    private fun callManager() {
        presenter.onCallManagerClick()
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        val intent =
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:${presenter.getProduct()?.discountData?.managerPhone}"))
        startActivity(intent)
    }

    private fun addToBasket() {
        // Does nothing until the presenter holds a product; otherwise the shared view model adds
        // it without the buy-now path.
        val product = presenter.getProduct() ?: return
        addToBasketViewModel.addToBasket(product, buyNow = false, discountId = presenter.getDiscountId())
    }

    private fun requestStoragePermission() {
        permissionRequest.launch(storagePermissions)
    }

    /**
     * Throws a NullPointerException if called outside the view's lifetime.
     */
    private fun requireBinding() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace(TRACES_CREATE)
        // Injection runs before super.onCreate, so the presenter and the factory are set before
        // the base class runs, and before providePresenter can be called.
        App
            .appComponent
            .characteristicsComponentBuilder()
            .fragment(this)
            .router(getRouter())
            .retailRocketType(requireArguments().getSerializable(TYPE) as RetailRocketType?)
            .product(
                requireArguments().getParcelable<Product>(ARG_PRODUCT)
            )
            .discountId(requireArguments().getString(ARG_DISCOUNT_ID))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace: Trace = FirebasePerformance.startTrace(TRACES_INFLATE)
        binding = FragmentProductCharacteristicsBinding.inflate(inflater, container, false)
        val view = requireBinding().root
        trace.stop()
        return view
    }

    override fun onDestroy() {
        // The presenter is told first, then the base class finishes destruction.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the base call so the binding is no longer held once the view is gone.
        binding = null
    }

    companion object {
        /**
         * Zero in the basket means the product is shown as not added yet.
         */
        private const val STOCK_EMPTY_VALUE = 0
        private const val TYPE = "retailRocketType"
        private const val FAKE_CLICK = "FAKE_CLICK"
        private const val ARG_PRODUCT = "product"
        private const val ARG_DISCOUNT_ID = "ARG_DISCOUNT_ID"
        /**
         * Must equal the FileProvider authority in the app manifest.
         */
        private const val FILE_PROVIDER = "ru.telbevia.app.fileprovider"
        private const val TRACES_CREATE = "onCreateProductCharacteristics"
        private const val TRACES_INIT = "initProductCharacteristics"
        private const val TRACES_INFLATE = "onInflateProductCharacteristics"

        /**
         * Stores the product, type and discount id under the keys that onCreate reads back; the
         * type and discount id may be null.
         */
        fun newInstance(product: Product, retailRocketType: RetailRocketType?, discountId: String?) =
            ProductCharacteristicsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PRODUCT, product)
                    putSerializable(TYPE, retailRocketType)
                    putString(ARG_DISCOUNT_ID, discountId)
                }
            }
    }
}
