package ru.telbevia.app.presentation.ui.catalog.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogInfoBinding
import ru.telbevia.app.databinding.FragmentProductDetailsBinding
import ru.telbevia.app.domain.global.models.BasketGlobalModel
import ru.telbevia.app.domain.global.models.ProductsBlockModel
import ru.telbevia.app.domain.global.models.ProductsCollection
import ru.telbevia.app.presentation.global.adapters.ProductsAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.concat.BaseHeaderBlockAdapter
import ru.telbevia.app.presentation.global.base.concat.BaseSpaceBlockAdapter
import ru.telbevia.app.presentation.global.base.concat.SpacingValue
import ru.telbevia.app.presentation.global.views.BottomSheetComplainDialog
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsPresenter
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsView
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.LoadingCollectionBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductAdvantagesAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductDeliveryBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.RecommendedProductBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.TypesBindingBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.tagdetails.TagDescriptionLinkClickCallback
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsSheetCallback
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.lazyValue
import ru.telbevia.core_ui.gone
import ru.telbevia.core_ui.invisible
import ru.telbevia.core_ui.setOnLinkClickListener
import ru.telbevia.core_ui.shareText
import ru.telbevia.core_ui.showToast
import ru.telbevia.core_ui.showToastRes
import ru.telbevia.core_ui.visible
import ru.telbevia.domain.models.domain.Complaint
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.ProductStatus
import ru.telbevia.domain.models.domain.RetailRocketType

/**
 * Product details screen built as a vertical list of blocks in one ConcatAdapter. It also takes
 * the callbacks of those blocks and of its bottom sheets and passes them to the presenter.
 */
class ProductDetailsFragment : BaseFragment(), ProductDetailsView,
    View.OnClickListener, ProductsAdapter.UpdateFavorites,
    BasketUpdateListener, RelatedProductsSheetCallback, SuitableDialogBS.Callback,
    TagDescriptionLinkClickCallback {

    private var arInfoDialog: BottomSheetDialog? = null

    private var disposable: Disposable? = null

    private var _binding: FragmentProductDetailsBinding? = null

    lateinit var basketGlobalModel: BasketGlobalModel

    private var layoutManager: LinearLayoutManager? = null

    private var advantagesAdapter: ProductAdvantagesAdapter? = null

    private var deliveryAdapter: ProductDeliveryBlockAdapter? = null

    /**
     * Blocks are shown in the order they are added. removeRelatedBlock and removeSimilarBlock find
     * blocks by their tag.
     */
    private val adapter: ConcatAdapter by lazyValue {
        ConcatAdapter()
    }

    private val relatedAdapterLazy: Lazy<LoadingCollectionBlockAdapter>
    private val similarAdapterLazy: Lazy<LoadingCollectionBlockAdapter>
    private val recommendedAdapterLazy: Lazy<RecommendedProductBlockAdapter>
    private val defaultProductIdLazy: Lazy<String>
    private val retailRocketTypeLazy: Lazy<RetailRocketType?>
    private val searchTermLazy: Lazy<String?>

    /**
     * These indexes are set to -1 when the matching block has nothing to show.
     */
    private var offerPosition: Int = 0
    private var collectionIndex: Int = 0
    private var buyWithIndex: Int = 0

    private var productStatus: ProductStatus

    private var productName: String

    private fun addTypesBindingBlocks(typesBinding: Product.TypesBinding) {
        // The order of these calls is the order on screen: a 24 spacer, the header, a 12 spacer,
        // then the items.
        adapter.apply {
            // Spacer
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            // Types Bindings Header
            addAdapter(
                BaseHeaderBlockAdapter(
                    typesBinding.title.toString()
                )
            )
            // Spacer
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_12))
            // Types Bindings Items
            addAdapter(TypesBindingBlockAdapter(
                typesBinding.items.orEmpty(),
                Utils.getScreenWidth(context) / 2,
                { articul: String ->
                    presenter.openProductByArticul(articul)
                },
            ))
        }
    }

    /**
     * The lazy value is computed on first access and reused after that.
     */
    private fun getDefaultProductId(): String = defaultProductIdLazy.value

    private fun shareProduct() {
        val productId = presenter.product?.productId ?: getDefaultProductId()
        // The articul is used when the product has one, otherwise brand. The product id is used
        // only when both are null.
        val articul = presenter.product?.articul ?: brand
        val code = getString(R.string.msg_share_product_code, articul ?: productId)
        val link = "https://shop.example/search/?search=${articul ?: productId}&share=1"
        val message = "\n$productName\n$code\n$link\n${getString(R.string.msg_share_from_app)}"
        requireContext().shareText(message, error = {
            showToast(requireContext().getString(R.string.appeal_message_send_error))
        })
        // Called every time, after shareText returns, whether or not the error callback ran.
        presenter.onProductShared()
    }

    private fun getRecommendedAdapter(): RecommendedProductBlockAdapter = recommendedAdapterLazy.value

    private fun requestProductSet(product: Product) {
        val upSellCodes = mutableListOf<String>()
        val interestingCodes = mutableListOf(product.articul ?: product.productId)
        product.set
            ?.additionalItems
            ?.map { it.articul.toString() }
            ?.let {
                upSellCodes += it
                upSellCodes += interestingCodes
            }
        presenter.onProductSetRequested()
        // The set is loaded by productId only.
        presenter.loadProductSet(productId = product.productId)
    }

    private fun getRelatedAdapter(): LoadingCollectionBlockAdapter = relatedAdapterLazy.value

    private fun showArInfoDialog(previewAr: String) {
        presenter.onArInfoShown()
        // The dialog is created lazily on first use
        if (arInfoDialog == null) {
            createArInfoDialog()
        }
        // The dialog is reused, so the listeners are set again on every show. This way they
        // capture the current previewAr.
        arInfoDialog?.apply {
            val behaviorArInfo = behavior
            // The state is set before show so the sheet opens fully expanded rather than at peek
            // height.
            behaviorArInfo.state = BottomSheetBehavior.STATE_EXPANDED
            show()
            findViewById<AppCompatTextView>(R.id.textLinks)?.setOnLinkClickListener {
                dismiss()
            }
            findViewById<View>(R.id.btnLearnHowToUseAr)?.setOnClickListener { view ->
                run {
                    onArLearnClick(this, this@ProductDetailsFragment, previewAr, view)
                }
            }
            findViewById<MaterialButton>(R.id.arTryInRoom)?.setOnClickListener { view ->
                run {
                    onArTryInRoomClick(this, this@ProductDetailsFragment, previewAr, view)
                }
            }
        }
    }

    private fun onArLearnClick(
        dialog: BottomSheetDialog,
        fragment: ProductDetailsFragment,
        previewAr: String,
        view: View
    ) {
        // The dialog is dismissed before the presenter navigates away.
        dialog.dismiss()
        fragment.presenter.onLearnHowToUseArClick(previewAr)
    }

    private fun hideWarningLayout() {
        viewBinding.warningLayout.root.gone()
    }

    private fun getRetailRocketType(): RetailRocketType? = retailRocketTypeLazy.value

    private fun onArTryInRoomClick(
        dialog: BottomSheetDialog,
        fragment: ProductDetailsFragment,
        previewAr: String,
        view: View
    ) {
        dialog.dismiss()
        // The flag is set before openAr, so it already holds when AR is opened.
        fragment.presenter.setArLaunched(true)
        fragment.presenter.openAr(previewAr)
    }

    private fun getSimilarAdapter(): LoadingCollectionBlockAdapter = similarAdapterLazy.value

    private fun showComplainDialog(commentId: Long?) {
        // The first callback loads the reasons for commentId, which may be null. The second sends
        // the complaint the user picked.
        BottomSheetComplainDialog(
            requireContext(),
            {
                presenter.loadComplaintReasons(commentId)
            },
            { complaint: Complaint ->
                presenter.sendComplaint(complaint)
            }
        )
    }

    private fun getSearchTerm(): String? = searchTermLazy.value

    private fun showInfoDialog(message: String, title: String? = null) {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        val view = BottomDialogInfoBinding.inflate(layoutInflater)
        dialog.setContentView(view.root)
        // A transparent window lets only the inflated layout's own background show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // A null title becomes empty text, and the title view is hidden whenever the title is null
        // or empty.
        view.tvTitle.text = title ?: ""
        view.tvTitle.isVisible = !title.isNullOrEmpty()
        view.tvMessage.text = message

        view.btnClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    private fun getNotAvailableText(): CharSequence {
        return if (productStatus == ProductStatus.BUY_OFFLINE) {
            val title = requireContext().getString(R.string.title_buy_offline)
            val lastPart = requireContext().getString(R.string.title_buy_offline_last_part)
            SpannableString(title + lastPart).apply {
                // Only the last part of the text is clickable
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        presenter.onBuyOfflineClick()
                    }
                }, title.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            requireContext().getString(R.string.product_details_not_available)
        }
    }

    /**
     * This throws when accessed while _binding is null.
     */
    private val viewBinding: FragmentProductDetailsBinding
        get() = _binding!!

    /**
     * isDelete is inverted into the add flag. The Completable completes at once and does not wait
     * for the presenter.
     */
    override fun updateFavoriteState(productId: String, productName: String?, isDelete: Boolean): Completable = run {
        presenter.updateFavorite(productId, productName, !isDelete, false)
        Completable.complete()
    }

    //region --- Update Cart State ---
    override fun resetAddToCartButton() {
        with(viewBinding.incChangeProductQuantityContainer) {
            btnAddToCart.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_FFFFFF))
            // invisible keeps the progress view's space, so the button layout does not shift.
            lavAddToCartProgress.invisible()
        }
    }

    override fun showCartQuantity() {
        with(viewBinding.incChangeProductQuantityContainer) {
            tvCartQuantity.visible()
            lavChangeCartQuantityProgress.gone()
        }
    }

    override fun showMessageRes(message: Int) {
        showToastRes(message)
    }

    override fun showAddToCartError() {
        with(viewBinding.incChangeProductQuantityContainer) {
            btnAddToCart.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_hoff))
            lavAddToCartProgress.visible()
        }
    }

    override fun openBasketTab() {
        requireMainActivity().selectTab(2, "FAKE_CLICK")
    }

    override fun showCartQuantityLoading() {
        with(viewBinding.incChangeProductQuantityContainer) {
            // The quantity text and its progress view swap places; showCartQuantity reverses this.
            tvCartQuantity.gone()
            lavChangeCartQuantityProgress.visible()
        }
    }
    //endregion

    //region --- products Collection ---
    override fun showCollection(collection: ProductsCollection) {
        // The block is shown only when there are products and a title. The !! below rely on this
        // check.
        if (collection.products.isNotEmpty() && collection.collectBy?.title != null) {
            loadingAdapter.setCollection(
                ProductsBlockModel(
                    collection.collectBy!!.title!!,
                    collection.products
                ),
                RetailRocketType.ALL_COLLECTION,
                "collection_kt",
                collection.markupId
            )
            presenter.onCollectionShown(collection)
        } else {
            // With no products or no title, nothing is set and the collection is marked absent.
            collectionIndex = -1
        }
    }

    override fun showBuyWithProducts(products: List<ProductSmall>) {
        // The index is marked absent, but the block is still given the empty list.
        if (products.isEmpty()) {
            buyWithIndex = -1
        }
        loadingCollectionAdapter.setProductsBlock(
            ProductsBlockModel(
                getString(R.string.product_details_buy_with_this_products_header),
                products
            ),
            RetailRocketType.BUY_WITH_THIS_PRODUCT_CARD,
            markupId = "RR"
        )
    }

    @ProvidePresenter
    fun providePresenter(): ProductDetailsPresenter = presenter

    override fun openDeeplinkScreen() {
        deeplinkService.openDeeplink(this)
    }

    override fun removeRelatedBlock() {
        // Only the first tagged related block is removed. Nothing is removed if there is none.
        adapter.adapters
            .filterIsInstance<LoadingCollectionBlockAdapter>()
            .firstOrNull { it.tag == "TAG_RELATED_ADAPTER" }
            ?.let { adapter.removeAdapter(it) }
        // The whole list is rebound after the removal.
        adapter.notifyDataSetChanged()
    }

    override fun showSimilarProducts(products: List<ProductSmall>) {
        // As with the buy-with block, the similar block still receives an empty list.
        if (products.isEmpty()) {
            offerPosition = -1
        }
        getSimilarAdapter().setProductsBlock(
            ProductsBlockModel(
                getString(R.string.product_details_similar_products_header),
                products
            ),
            RetailRocketType.SIMILAR,
            markupId = "RR"
        )
    }

    override fun onProductClick(
        articul: String?,
        id: String?,
        title: String?,
        markupId: String?,
        retailType: RetailRocketType
    ) {
        presenter.openProduct(articul, id, retailType, markupId, title)
    }

    override fun removeSimilarBlock() {
        // Only the first tagged similar block is removed. Nothing is removed if there is none.
        adapter.adapters
            .filterIsInstance<LoadingCollectionBlockAdapter>()
            .firstOrNull { it.tag == "TAG_SIMILAR_ADAPTER" }
            ?.let { adapter.removeAdapter(it) }
        adapter.notifyDataSetChanged()
    }
    //endregion
}
