/*
 * Shows a product's description text and special properties under a toolbar, with a Compose basket
 * footer whose actions go to the presenter and to an add-to-basket view model shared with the
 * parent fragment. onCreate builds the dependency graph from the fragment arguments before
 * super.onCreate, and onViewReady starts collecting the view model's flows. Those flows drive the
 * rest: footer states are passed to the presenter, basket updates and cart events open the
 * suitable-product or related-products sheets, and retry events make the presenter reload. A flag
 * set when a product is opened from the suitable sheet makes onShow reopen that sheet on return.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.description

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentProductDescriptionBinding
import ru.telbevia.app.domain.global.models.Description
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.catalog.product.AddToBasketViewModel
import ru.telbevia.app.presentation.mvp.catalog.product.description.ProductDescriptionPresenter
import ru.telbevia.app.presentation.mvp.catalog.product.description.ProductDescriptionView
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState
import ru.telbevia.app.presentation.ui.catalog.product.common.compose.footer
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsBottomSheetFragment
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsSheetCallback
import ru.telbevia.app.presentation.ui.core.getSecondTabId
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.setVisibleIfNotEmpty
import ru.telbevia.app.presentation.utills.extension.setVisibleIfNotEmptyString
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

class ProductDescriptionFragment : BaseFragment(),
    ProductDescriptionView,
    SuitableDialogBS.Callback,
    RelatedProductsSheetCallback {

    @InjectPresenter
    lateinit var presenter: ProductDescriptionPresenter

    @Inject
    lateinit var addToBasketViewModelFactory: AddToBasketViewModel.AddToBasketViewModelFactory.Factory

    /**
     * Scoped to the parent fragment, so fragments under the same parent share one instance and its
     * basket state. The factory is read lazily, on first access, which comes after injection in
     * onCreate.
     */
    private val addToBasketViewModel: AddToBasketViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { addToBasketViewModelFactory.build() }
    )

    private var _binding: FragmentProductDescriptionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateProductDescription")

        // Injection runs before super.onCreate so that injected fields are set before the base
        // class's creation logic runs. The argument keys must match those written in newInstance.
        App.appComponent.getProductDescriptionBuilder()
            .setRouter(router)
            .setRetailRocketType(requireArguments().getSerializable("retailRocketType") as RetailRocketType?)
            .setProduct(requireArguments().getParcelable<Product>("product"))
            .setMini(requireArguments().getParcelable<MiniKt>("ARG_MINI_KT"))
            .setLoyalty(requireArguments().getParcelable<Loyalty>("ARG_LOYALTY"))
            .setDiscountId(requireArguments().getString("ARG_DISCOUNT_ID"))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        trace.stop()
    }

    /**
     * True while the related-products sheet counts as open. It is set through setLoading, which
     * showRelatedProducts calls before showing the sheet, so a second cart event does not stack
     * another sheet.
     */
    private var relatedSheetShown: Boolean = false

    // Set when a product is opened from the suitable popup; the popup is shown again once this screen is back.
    private var pendingSuitablePopup = false

    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initProductDescription")

        with(binding) {
            toolbar.configure(title = getString(R.string.product_description_title), backButtonListener = { onBackPressed() })
        }

        initObservers()

        trace.stop()
    }

    override fun onShow() {
        // Clearing the flag first makes later onShow calls do nothing until onProductSelected sets
        // it again.
        if (!pendingSuitablePopup) return
        pendingSuitablePopup = false

        // With no product, the flag is still consumed and nothing is shown.
        presenter.getProduct()
            ?.let {
                presenter.trackBedBaseClick(BedBase.BedBaseType.BACK_FROM_PAGE)
                SuitableDialogBS.newInstance(it, PageType.ItemDescription)
                    .show(childFragmentManager, ProductDescriptionFragment::class.simpleName)
                presenter.updateFooter()
            }
    }

    override fun onSheetShown() {
        // The parent switches to the tab from getSecondTabId, the same switch the footer's to-cart
        // action makes.
        parentBaseFragment.switchTab(getSecondTabId(), "FAKE_CLICK")
    }

    override fun error(text: String) {
        showShortToast(text)
    }

    override fun showRelatedProducts(product: ProductSmall) {
        // Acts only after an add-to-basket. Consuming the in-basket flag means one basket change
        // opens at most one sheet, and the sheet opens only if none is marked shown.
        if (addToBasketViewModel.isInBasket()) {
            addToBasketViewModel.setInBasket(false)
            if (!isRelatedSheetShown()) {
                setLoading(true)
                RelatedProductsBottomSheetFragment.newInstance(product, PageType.ItemDetails)
                    .show(childFragmentManager, RelatedProductsBottomSheetFragment::class.simpleName)
            }
        }
    }

    override fun setupInsets() {
        binding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackDescriptionOpened()
    }

    private fun initObservers() {
        // Each footer state is passed to the presenter. Collection is tied to the view lifecycle,
        // so no events reach a destroyed binding.
        addToBasketViewModel
            .loadingState
            .collectOnLifecycle(viewLifecycleOwner) { footerState ->
                presenter.updateFooter(footerState)
            }
        addToBasketViewModel
            .errorMessages
            .collectOnLifecycle(viewLifecycleOwner) { errorMessage ->
                showToast(errorMessage)
            }
        // Only Product payloads open the suitable sheet and only ProductSmall payloads open the
        // related sheet; other types are dropped by the safe casts.
        addToBasketViewModel
            .basketUpdates
            .collectOnLifecycle(viewLifecycleOwner) { product ->
                (product as? Product)?.let(::showSuitablePopup)
            }
        addToBasketViewModel
            .cartEvents
            .collectOnLifecycle(viewLifecycleOwner) { product ->
                (product as? ProductSmall)?.let(::showRelatedProducts)
            }
        addToBasketViewModel
            .retryEvents
            .collectOnLifecycle(viewLifecycleOwner) {
                // A retry event makes the presenter reload through refreshOnAttach.
                presenter.refreshOnAttach()
            }
    }

    private fun dialManager() {
        presenter.trackClickFirst()
        val managerPhone = presenter.getProduct()?.discountData?.managerPhone
        // ACTION_DIAL only fills in the dialer; it does not place the call, so no call permission
        // is needed.
        val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$managerPhone"))
        startActivity(callIntent)
    }

    private fun changeCartQuantity(increment: Boolean) {
        // Adding, incrementing and decrementing all go through here; nothing happens without a
        // product.
        val product = presenter.getProduct() ?: return
        addToBasketViewModel.changeProductQuantityInBasket(
            product = product,
            isRemove = !increment,
            openScreen = PageType.toName(PageType.ItemDescription).orEmpty()
        )
    }

    override fun showDescription(description: Description) {
        with(binding) {
            // Each LF-CR pair becomes two LFs, so text like A, LF, CR, B shows as A, then a blank
            // line, then B.
            descriptionTextView.text = description.description.replace("\n\r", "\n\n")
            specialPropertyRecycler.isNestedScrollingEnabled = false
            specialPropertyRecycler.adapter = SpecialPropertyAdapter(description.specialProperties)

            // The title, the list and the text are each hidden when their data is empty.
            specialPropertyTitle.setVisibleIfNotEmpty(description.specialProperties)
            specialPropertyRecycler.setVisibleIfNotEmpty(description.specialProperties)
            descriptionTextView.setVisibleIfNotEmptyString(description.description)
        }
    }

    private fun isRelatedSheetShown(): Boolean = relatedSheetShown

    override fun showProgress() =
        with(binding.root) {
            withTransition {
                binding.progress.root.show()
            }
        }

    override fun hideProgress() =
        with(binding.root) {
            withTransition {
                binding.progress.root.hideGone()
            }
        }

    private fun showToast(message: String) {
        showShortToast(message)
    }

    /**
     * Returns the presenter field; the presenters binder uses it in providePresenter.
     */
    fun getPresenterInstance() = presenter

    /**
     * The whole footer is recomposed for each state. Each click lambda reads the presenter's
     * product at click time, not when the footer was built.
     */
    override fun updateFooter(state: FooterState) {
        binding.buttonsFooter.apply {
            show()
            setContent {
                HoffTheme {
                    footer(
                        state = state,
                        onCallManagerClick = ::dialManager,
                        onRecordFormConsultationClick = { presenter.getProduct()?.let { addToBasketViewModel.openKitchenPlanning(it) } },
                        onAddToCartClick = { changeCartQuantity(true) },
                        onIncrementQuantityClick = { changeCartQuantity(true) },
                        onDecrementQuantityClick = { changeCartQuantity(false) },
                        onToCartClick = {
                            presenter.trackClickSecond()
                            parentBaseFragment.switchTab(getSecondTabId(), "FAKE_CLICK")
                        }
                    )
                }
            }
        }
    }

    /**
     * Here loading only records whether the related-products sheet is shown; no view changes.
     */
    override fun setLoading(loading: Boolean) {
        relatedSheetShown = loading
    }

    override fun onProductClicked(
        articul: String,
        id: String,
        pinSource: String,
        blockName: String,
        retailType: RetailRocketType
    ) {
        // The callback's id and articul are passed with articul first, matching openItemDetails'
        // parameter order.
        presenter.openItemDetails(
            articul,
            id,
            retailType = retailType,
            blockName = blockName,
            pinSource = pinSource
        )
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Always reports the back press as handled and leaves navigation to the presenter.
        return true
    }

    companion object {
        fun newInstance(
            product: Product,
            miniKt: MiniKt,
            loyalty: Loyalty,
            retailRocketType: RetailRocketType?
        ): ProductDescriptionFragment {
            val args = Bundle()
            // Keys must match those read in onCreate. ARG_DISCOUNT_ID is not written here, so the
            // discount id read there is null for fragments built by this method.
            args.putParcelable("ARG_LOYALTY", loyalty)
            args.putParcelable("ARG_MINI_KT", miniKt)
            args.putParcelable("product", product)
            args.putSerializable("retailRocketType", retailRocketType)
            return ProductDescriptionFragment().apply { arguments = args }
        }
    }

    override fun showSuitablePopup(product: Product) {
        // Shares the in-basket flag with showRelatedProducts, so whichever flow event arrives
        // first consumes it and the other does nothing.
        if (!addToBasketViewModel.isInBasket()) return
        addToBasketViewModel.setInBasket(false)
        presenter.trackBedBaseClick(BedBase.BedBaseType.ADD_TO_CART)
        SuitableDialogBS.newInstance(product, PageType.ItemDescription)
            .show(childFragmentManager, ProductDescriptionFragment::class.simpleName)
    }

    override fun onProductSelected(
        id: String,
        articul: String?,
        blockName: String,
        pinSource: String?
    ) {
        // Set before navigating so that onShow reopens the suitable sheet when this screen is
        // shown again.
        pendingSuitablePopup = true
        presenter.openItemDetails(
            articul = articul,
            id = id,
            blockName = blockName,
            pinSource = pinSource
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment itself may stay on
        // the back stack.
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val trace = FirebasePerformance.startTrace("onInflateProductDescription")
        // The inflated view is not attached to the container; the fragment manager adds the
        // returned view.
        _binding = FragmentProductDescriptionBinding.inflate(inflater, container, false)
        val view = binding.root
        trace.stop()
        return view
    }
}
