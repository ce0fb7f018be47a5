package ru.telbevia.app.presentation.ui.catalog.product

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.perf.FirebasePerformance
import io.reactivex.disposables.Disposable
import moxy.presenter.InjectPresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomPromoInfoBinding
import ru.telbevia.app.databinding.FragmentProductDetailsBinding
import ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductsBlockModel
import ru.telbevia.app.presentation.global.adapters.ProductsAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsPresenter
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsView
import ru.telbevia.app.presentation.ui.ar.instructions.ArInstructionsBottomSheetDialog
import ru.telbevia.app.presentation.ui.catalog.installment.InstallmentBottomSheetDialogFragment
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductAdvantagesAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.leavefeedback.RateDialogFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.tagdetails.TagDescriptionLinkClickCallback
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsSheetCallback
import ru.telbevia.app.presentation.utills.extension.lazyValue
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.core_ui.gone
import ru.telbevia.core_ui.toast
import ru.telbevia.core_ui.visible
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.ProductStatus
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.NavigateFrom

class ProductDetailsFragment :
    BaseFragment(),
    ProductDetailsView,
    View.OnClickListener,
    ProductsAdapter.UpdateFavorites,
    BasketUpdateListener,
    RelatedProductsSheetCallback,
    SuitableDialogBS.Callback,
    TagDescriptionLinkClickCallback {

    private var searchQuery: String? = null

    private var _viewBinding: FragmentProductDetailsBinding? = null

    private var loadDisposable: Disposable? = null

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var advantagesAdapter: ProductAdvantagesAdapter
    private val adapter by lazyValue { ProductDetailsFragmentAdapter() }

    /**
     * Registered as a field initializer because the Activity Result API only accepts registration
     * before the fragment reaches STARTED. If any permission is denied, nothing happens and AR is
     * not opened.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            // Reads lastSharedArticul when the result arrives, not when the launcher is
            // registered. It holds the value from the most recent launchArPreview call.
            presenter.onCameraPermissionGranted(lastSharedArticul)
        }
    }
    private var lastSharedArticul: String? = null

    private var hasRelations = false

    private var managerPhone = ""

    private var arLaunched = false

    private lateinit var productStatus: ProductStatus

    private var productName: String = ""

    private var addingToBasket = false

    var isContentLoaded: Boolean = false
        private set

    @InjectPresenter
    lateinit var presenter: ProductDetailsPresenter

    /**
     * Injection runs before super.onCreate so every injected member, built from the arguments, is
     * set before the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateProductDetails")
        App.instance.appComponent.productDetailsBuilder()
            .productId(getDefaultProductId())
            .category(getCategory())
            .articul(getArticul())
            .brand(getBrand())
            .sizeTitle(getSizeTitle())
            .retailRocketType(getRetailRocketType())
            .fallbackArticul(getFallbackArticul())
            .productTitle(getProductTitle())
            .priceText(getPriceText())
            .navigateFrom(getNavigateFrom())
            .category(getCategory())
            .deliveryText(getDeliveryText())
            .router(router)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        // Null when the fragment was created without a search query. newInstance stores it under
        // the same key.
        searchQuery = arguments?.getString("ARG_SEARCH_QUERY")
        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("onInflateProductDetails")
        _viewBinding = FragmentProductDetailsBinding.inflate(inflater, container, false)
        val root = viewBinding.root
        trace.stop()
        return root
    }

    override fun onResume() {
        super.onResume()
        // One-shot flag: it is reset before notifying the presenter, so a later resume does not
        // report AR closing again.
        if (arLaunched) {
            arLaunched = false
            presenter.onArClosed()
        }
        // Also one-shot. The dialog is shown once on the first resume after the flag is set, and
        // only if the presenter still holds a product.
        if (addingToBasket) {
            addingToBasket = false
            presenter.currentProduct?.let { product ->
                presenter.trackBedBase(typeBase = BedBase.BedBaseType.BACK_FROM_PAGE)
                SuitableDialogBS.newInstance(product, PageType.ItemDetails)
                    .show(childFragmentManager, ProductDetailsFragment::class.simpleName)
            }
        }
        presenter.onScreenResumed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here. Pending loading work is
        // disposed with it.
        _viewBinding = null
        loadDisposable?.dispose()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.go_to_basket -> {
                presenter.onGoToBasketClicked()
                navigationHost.selectTab(2, "FAKE_CLICK")
            }
            R.id.callManagerBtn -> dialPhone()
            R.id.in_basket, R.id.in_basket_plus -> {
                presenter.currentProduct?.let { product ->
                    presenter.addProductToBasket(product, false, presenter.basketAddSource)
                }
            }
        }
    }

    override fun showProductDetails(product: Product, isMoscow: Boolean) {
        // hasRelations is true for consultation-form products regardless of availability.
        // Otherwise it follows the status's availability.
        hasRelations = when (product.isRecordFormForConsultation.orFalse()) {
            true -> true
            false -> product.status.isAvailable
        }
        productStatus = product.status.status
        productName = product.name

        // Blocks are appended in call order, so clearing first keeps a repeated call from
        // duplicating them. The order of the add calls below is the on-screen order.
        clearAdapters()

        setupToolbar(product.name, product.isFavorite)
        // For an unavailable product, the notice and a relations loading block go above the
        // header. Available products get their relations loading block near the end instead.
        if (!hasRelations) {
            addNotAvailableInfoBlock(product)
            addRelationsLoadingBlock()
        }
        setupHeader(product.imageHeader)
        if (!hasRelations) {
            addTitleBlock()
            if (!productStatus.isBuyOffline) {
                addAllSectionGoodsBlock(product.categoryId)
            }
        }
        // Colour, size and binding selectors are shown only for products without discount data.
        if (product.discountData == null) {
            addColorsBlock(product.colors ?: emptyList())
            product.sizes?.let { addSizesBlock(it) }
            product.typesBinding?.let { addTypesBindingBlocks(it) }
        }
        // Buy-offline products get the price, header and rating blocks even when unavailable.
        if (hasRelations || productStatus.isBuyOffline) {
            addPriceBlock(
                product.priceBlockInfo,
                product.status,
                shouldShowDivider = !product.colors.isNullOrEmpty() &&
                        !product.sizes?.items.isNullOrEmpty() &&
                        !product.corners.isNullOrEmpty(),
                discountProduct = product.discountData != null,
                hasProductVariation = !product.colors.isNullOrEmpty() &&
                        !product.sizes?.items.isNullOrEmpty() &&
                        !product.corners.isNullOrEmpty()
            )
            addHeaderBlock(product.name)
            addRatingBlock(product.ratingBlock)
        }
        addCompleteSetBlock(product)
        // For unavailable products that are not buy-offline, discount data and tags are shown only
        // when the discount lists damage.
        if (!hasRelations && !productStatus.isBuyOffline) {
            if (!product.discountData?.damage.isNullOrEmpty()) {
                setupDiscountData(product.discountData)
                addTagsBlock(product.tags ?: emptyList())
            }
        } else {
            setupDiscountData(product.discountData)
            addTagsBlock(product.tags ?: emptyList())
        }
        addInformerBlock(product.informer, product.suitableProductsPopup)
        addReviewsPhotosBlock(product.feedback.usersPhotos ?: emptyList())
        // Consultation-form products never get a delivery block, even when available.
        if ((hasRelations || productStatus.isBuyOffline) &&
            !product.isRecordFormForConsultation.orFalse()
        ) {
            addDeliveryBlock(
                product.extendedStatus,
                product.isTdd,
                product.price.new,
                product.discountData != null,
                isMoscow
            )
        }
        addAdvantagesBlock(product.productAdvantages)
        addOffersBlock(product.collections.firstOrNull()?.items)
        addAttributesBlock(product.attributes)
        addRelationsBlock(product.relations ?: emptyList(), product.discountData != null)
        addPromoBlock(product.promo)
        if (hasRelations) {
            addRelationsLoadingBlock()
        }
        addFirstLoadingBlock()
        addSecondLoadingBlock()
        setupFeedbackBlock(product.feedback)
        setupHelpWithKitchen(product.plashka)
        updateBasketControls(
            product.price.new,
            product.quantityInBasket,
            product.inStock,
            product.status.isAvailable,
            product.isRecordFormForConsultation.orFalse()
        )
        subscribeImageViewer()
        // Empty when there is no discount data.
        managerPhone = product.discountData?.managerPhone ?: ""
    }

    override fun launchArPreview(previewAr: String) {
        lastSharedArticul = previewAr
        cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    override fun showArInstructions(previewAr: String, isFirstOpen: Boolean) {
        ArInstructionsBottomSheetDialog(
            requireContext(),
            isFirstOpen,
        ) {
            presenter.onArOnboardingConfirmed(previewAr)
        }
    }

    override fun showInstallmentDialog(product: Product) {
        // Returns without showing a dialog when the product cannot be turned into an installment
        // product.
        val installmentProduct = product.toInstallmentProduct() ?: return
        val dialogFragment = InstallmentBottomSheetDialogFragment.newInstance(installmentProduct).apply {
            // Both cancel and success re-enable the price block's buy button, so it is restored
            // whichever way the dialog closes.
            setCancelListener {
                presenter.onInstallmentCancelled()
                getPriceAdapter()?.enableBuyButton()
            }
            setSuccessListener {
                presenter.buyProduct(
                    product,
                    isFastOrder = false,
                    navigationSourceDetail = "\u0420\u0430\u0441\u0441\u0440\u043e\u0447\u043a\u0430",
                    addableSource = "pop_up_credit"
                )
                getPriceAdapter()?.enableBuyButton()
            }
        }
        presenter.onInstallmentDialogShown(product)
        dialogFragment.show(
            childFragmentManager,
            InstallmentBottomSheetDialogFragment::class.java.simpleName
        )
    }

    override fun updateFavoriteState(product: ProductSmall, isDelete: Boolean, source: String?) {
        // The flag is inverted: isDelete = true is passed on as false, and isDelete = false as
        // true.
        presenter.updateFavorite(product, isDelete.not())
    }

    override fun addToBasket(
        product: ProductSmall,
        retailRocketType: RetailRocketType?,
        pinSource: String?,
        addSource: String?,
        blockName: String?
    ) {
        presenter.addToBasket(
            product = product,
            isFastOrder = false,
            retailRocketType = retailRocketType,
            pinSource = pinSource,
            addSource = addSource,
            blockName = blockName,
        )
    }

    override fun onProductUpdated(product: ProductSmall) {
        // Products changed through the basket listener are added as a fast order.
        presenter.addToBasket(product, isFastOrder = true)
    }

    override fun updateBasketControls(
        price: Int,
        quantityInBasket: Int,
        inStock: Int,
        isAvailable: Boolean,
        isRecordFormForConsultation: Boolean,
    ) {
        // Only the presenter's basket state picks the mode. Exactly one of the quantity stepper
        // and the add-to-basket buttons is visible afterwards.
        when (presenter.isInBasket()) {
            false -> {
                viewBinding.incChangeProductQuantityContainer.root.gone()
                viewBinding.buttonsContainer.visible()
                showAddToBasketButtons(
                    price,
                    quantityInBasket,
                    inStock,
                    isAvailable,
                    isRecordFormForConsultation
                )
            }
            true -> {
                viewBinding.incChangeProductQuantityContainer.root.visible()
                viewBinding.buttonsContainer.gone()
                updateCartControls(
                    price,
                    quantityInBasket,
                    inStock,
                    isAvailable,
                    isRecordFormForConsultation
                )
            }
        }
    }

    override fun showToast(message: String) {
        toast(message)
    }

    override fun showReviewDialog(name: String, image: String) {
        RateDialogFragment.newInstance(name, image) { rating ->
            presenter.onProductRated(name, image, rating.toInt())
        }.show(childFragmentManager, RateDialogFragment::class.simpleName)
    }

    override fun onLinkClicked(link: String) {
        presenter.onTagLinkClicked(link)
    }

    override fun showSuitableDialog(product: Product) {
        presenter.trackBedBase(typeBase = BedBase.BedBaseType.ADD_TO_CART)
        SuitableDialogBS.newInstance(product, PageType.ItemDetails)
            .show(childFragmentManager, ProductDetailsFragment::class.simpleName)
    }

    override fun showRecommendedBlock(block: RecommendedProductsBlockModel) {
        getRecommendedAdapter().update(block)
    }

    override fun showPromoInfo(promo: Product.Promo) {
        val bottomSheetDialogBinding = BottomPromoInfoBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
        bottomSheetDialogBinding.tvTitle.text = promo.title
        bottomSheetDialogBinding.tvSubtitle.text = promo.subtitle
        // Dates are inserted as they arrive, with no formatting here.
        bottomSheetDialogBinding.tvDescription.text = getString(R.string.promo_info_description, promo.dateFrom, promo.dateTo)

        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        bottomSheetDialog.setContentView(bottomSheetDialogBinding.root)
        bottomSheetDialog.show()
        bottomSheetDialogBinding.closeButton.setOnClickListener { bottomSheetDialog.dismiss() }
    }

    override fun showProductCollections(
        buyWithThisProducts: List<ProductSmall>,
        relatedProducts: List<ProductSmall>,
        similarProducts: List<ProductSmall>,
        allCollectionProducts: List<ProductSmall>,
    ) {
        // Empty lists are skipped, so the matching adapter keeps whatever it already shows.
        if (buyWithThisProducts.isNotEmpty()) {
            getLoadingCollectionAdapter().updateAll(buyWithThisProducts)
        }
        if (similarProducts.isNotEmpty()) {
            getSimilarAdapter().updateAll(similarProducts)
        }
        if (allCollectionProducts.isNotEmpty()) {
            getLoadingAdapter().updateAll(allCollectionProducts)
        }
        if (relatedProducts.isNotEmpty()) {
            getRelatedAdapter().updateAll(relatedProducts)
        }
    }

    /**
     * Always consumes the back press. The presenter decides where to go.
     */
    override fun onBackPressed():Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onPause() {
        // Block adapters are cleared before the base class pauses.
        clearBlockAdapters()
        super.onPause()
    }

    companion object {
        /**
         * Every argument may be null. The keys must match the ones the getters and onCreate read
         * back.
         */
        fun newInstance(
            articul: String?,
            productId: String?,
            discountId: String?,
            source: String?,
            retailBlock: RetailRocketType?,
            pinSource: String?,
            blockName: String?,
            markupId: String?,
            blockId: String?,
            navigateFrom: NavigateFrom?,
            searchQuery: String?
        ): ProductDetailsFragment {
            val fragment = ProductDetailsFragment()
            val bundle = Bundle()
            bundle.putString("articul", articul)
            bundle.putString("product_id", productId)
            bundle.putString("ARG_DISCOUNT_ID", discountId)
            bundle.putString("ARG_SOURCE", source)
            bundle.putSerializable("ARG_RETAIL_BLOCK", retailBlock)
            bundle.putString("ARG_BLOCK_NAME", blockName)
            bundle.putString("ARG_PIN_SOURCE", pinSource)
            bundle.putString("ARG_MARKUP_ID", markupId)
            bundle.putString("ARG_BLOCK_ID", blockId)
            bundle.putParcelable("ARG_NAVIGATE_FROM", navigateFrom)
            bundle.putString("ARG_SEARCH_QUERY", searchQuery)
            fragment.arguments = bundle
            return fragment
        }
    }

}
