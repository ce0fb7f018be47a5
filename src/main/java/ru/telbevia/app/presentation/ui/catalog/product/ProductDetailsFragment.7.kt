package ru.telbevia.app.presentation.ui.catalog.product

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentProductDetailsBinding
import ru.telbevia.app.domain.global.models.ProductsBlockModel
import ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductModel
import ru.telbevia.app.presentation.global.adapters.ProductsAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsView
import ru.telbevia.app.presentation.ui.ar.advertising.ArAdvertisingOnboardingBottomSheetDialog
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductPromosBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers.toPromosBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.LoadingCollectionBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductAdvantagesAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductFeedbackBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductPriceBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductPromoBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.tagdetails.TagDescriptionLinkClickCallback
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsBottomSheetFragment
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsSheetCallback
import ru.telbevia.app.presentation.ui.recommended.RecommendedProductsAddedBottomSheetDialog
import ru.telbevia.app.presentation.utills.BasketCountTracker
import ru.telbevia.app.presentation.utills.extension.doOnScroll
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.gone
import ru.telbevia.core_ui.hide
import ru.telbevia.core_ui.visible
import ru.telbevia.core_ui.withAutoTransition
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall
import kotlinx.coroutines.delay

class ProductDetailsFragment : BaseFragment(),
    ProductDetailsView,
    View.OnClickListener,
    ProductsAdapter.UpdateFavorites,
    BasketUpdateListener,
    RelatedProductsSheetCallback,
    SuitableDialogBS.Callback,
    TagDescriptionLinkClickCallback {

    private var viewBinding: FragmentProductDetailsBinding? = null

    @Inject
    lateinit var deeplinkService: DeeplinkService

    @Inject
    lateinit var basketCountTracker: BasketCountTracker

    private var layoutManager: LinearLayoutManager? = null

    private var priceBlockAdapter: ProductPriceBlockAdapter? = null
    private var advantagesAdapter: ProductAdvantagesAdapter? = null
    private var feedbackBlockAdapter: ProductFeedbackBlockAdapter? = null

    private var lastSharedArticul: String? = null
    private var favoriteMenuItem: MenuItem? = null

    private var isContentLoaded = false
    private var addingToBasket = false

    private var relatedBlockPosition = 0

    override fun initProductDetails() {
        // The trace spans the listener, adapter and toolbar setup and stops after initToolbar.
        val trace = FirebasePerformance.startTrace("initProductDetails")
        getViewBinding().buyButton.setOnClickListener(this)
        getViewBinding().inBasket.setOnClickListener(this)
        getViewBinding().basketActionButton.setOnClickListener(this)
        getViewBinding().inBasketPlus.setOnClickListener(this)
        layoutManager = LinearLayoutManager(requireContext())
        getViewBinding().recyclerProductDetails.layoutManager = layoutManager
        // The same design flag also picks the adapter in the scroll callback and in updatePromo,
        // so the lookups there always match the adapter attached here.
        getViewBinding().recyclerProductDetails.adapter =
            when (getPresenter().isNewDesignEnabled()) {
                true -> delegationAdapter
                false -> adapter
            }
        // Reports the blocks that become visible while scrolling to the presenter
        getViewBinding().recyclerProductDetails.doOnScroll { _, _, _ ->
            val pos = layoutManager?.findLastVisibleItemPosition()
            if (pos != null) {
                if (getPresenter().isNewDesignEnabled()) {
                    // Positions past the end of the list pass null to onItemShown, and only the
                    // new design reports items this way.
                    getPresenter().onItemShown(delegationAdapter.currentList.getOrNull(pos))
                }
            }
            // Only the first matching block fires on each scroll event, so if two positions are
            // equal, the earlier check wins.
            val offer = offerPosition
            if (pos == offer) {
                getPresenter().onOfferBlockShown()
            } else if (pos == collectionIndex) {
                getPresenter().onCollectionBlockShown()
            } else if (pos == getFeedbackPosition()) {
                getPresenter().onOfferBlockShown()
            } else if (pos == getInfoPosition()) {
                getPresenter().onInfoBlockShown()
            }
        }
        getViewBinding().recyclerProductDetails.setOnTouchListener { view, motionEvent ->
            onTouchReset(view, motionEvent)
        }
        // The quantity change container starts hidden.
        getViewBinding().incChangeProductQuantityContainer.root.hide()
        initToolbar()
        trace.stop()
    }

    override fun updatePromo(promo: Product.Promo) {
        if (getPresenter().isNewDesignEnabled()) {
            // The first promo block item is changed in place rather than a new list being
            // submitted, so its index is redrawn with notifyItemChanged. If the list has no promo
            // block, nothing happens.
            delegationAdapter.currentList.withIndex()
                .firstOrNull { (_, value) -> value is ProductPromosBlockItem }
                ?.let { (position, value) ->
                    (value as ProductPromosBlockItem).apply {
                        this.promo = promo
                        this.promoItems = promo.toPromosBlockItem().promoItems
                        delegationAdapter.notifyItemChanged(position)
                    }
                }
        } else {
            // Only the first promo block adapter is updated, but the whole list is redrawn even
            // when none is found.
            adapter.adapters.firstOrNull { it is ProductPromoBlockAdapter }
                ?.let { (it as ProductPromoBlockAdapter).updatePromo(promo) }
            adapter.notifyDataSetChanged()
        }
    }

    private lateinit var delegationAdapter: AsyncListDifferDelegationAdapter<Diffable<Long>>

    override fun showProductDetails(productDetails: List<Diffable<Long>>) {
        delegationAdapter.w(productDetails)
    }

    override fun showRecommendedProducts(products: List<RecommendedProductModel>) {
        RecommendedProductsAddedBottomSheetDialog.newInstance(products)
            .showDialog(childFragmentManager)
    }

    override fun showProductBlocks(
        buyWithThisProducts: List<ProductSmall>,
        relatedProducts: List<ProductSmall>,
        similarProducts: List<ProductSmall>,
        allCollectionProducts: List<ProductSmall>,
        isFavorite: Boolean
    ) {
        // Empty lists leave their block as it was, so previously shown products stay instead of
        // being cleared.
        if (buyWithThisProducts.isNotEmpty())
            getLoadingCollectionAdapter().updateProducts(
                buyWithThisProducts
            )

        if (similarProducts.isNotEmpty())
            getSimilarAdapter().updateProducts(
                similarProducts
            )

        if (allCollectionProducts.isNotEmpty())
            getLoadingAdapter().updateProducts(
                allCollectionProducts
            )

        if (relatedProducts.isNotEmpty())
            getRelatedAdapter().updateProducts(relatedProducts)

        // Before the menu is created, favoriteMenuItem is null and the icon is not updated.
        favoriteMenuItem?.icon = getFavoriteIcon(isFavorite)
    }

    override fun setRelatedSheetOpen(isContentLoaded: Boolean) {
        this.isContentLoaded = isContentLoaded
    }

    override fun addToBasket(
        id: String,
        option: String?,
        blockName: String,
        pinSource: String
    ) {
        // The flag is set before the presenter call, so it is already true while the add is in
        // progress.
        addingToBasket = true
        getPresenter().addToBasket(
            option,
            id,
            blockName = blockName, pinSource = pinSource
        )
    }

    override fun removeAllCollectionBlock() {
        // Only the collection adapter with this tag is removed. The list is redrawn even if no
        // such adapter exists.
        adapter.adapters.filterIsInstance<LoadingCollectionBlockAdapter>()
            .firstOrNull { it.tag == "TAG_ALL_COLLECTION_ADAPTER" }
            ?.let {
                adapter.removeAdapter(it)
            }
        adapter.notifyDataSetChanged()
    }

    override fun onFragmentStart() {
        super.onFragmentStart()
        // The product is reloaded on every start, not only the first one.
        reloadProduct()
    }

    override fun showError(message: String) {
        // launchWhenStarted suspends while the fragment is below STARTED, so the 3000 ms wait and
        // the refresh run only while it is started. The warning stays visible until refreshView
        // runs.
        lifecycleScope.launchWhenStarted {
            getViewBinding().warningLayout.warningText.text = message
            getViewBinding().warningLayout.root.visible()
            delay(3000L)
            refreshView()
        }
    }

    override fun hideProgress() {
        getViewBinding().root.withAutoTransition {
            getViewBinding().progress.root.gone()
            getViewBinding().inBasketPlus.enable()
            // inBasketPlus is always re-enabled, but inBasket only after setup is done.
            if (getSetupDone()) getViewBinding().inBasket.enable()
        }
    }

    override fun showProgress() {
        // Block adapters are cleared before the spinner appears and the basket buttons are
        // disabled.
        clearBlockAdapters()
        getViewBinding().root.withAutoTransition {
            getViewBinding().progress.root.visible()
            getViewBinding().inBasketPlus.disable()
            getViewBinding().inBasket.disable()
        }
    }

    override fun scrollToPosition(position: Int) {
        // The binding is read null-safely, so a call after the view is gone does nothing.
        viewBinding?.recyclerProductDetails?.scrollToPosition(position)
    }

    override fun showArAdvertisingOnboarding(previewAr: String) {
        ArAdvertisingOnboardingBottomSheetDialog(requireContext()) {
            getPresenter().openArPreview(previewAr)
        }
    }

    override fun showRelatedProducts(product: ProductSmall) {
        // While a refresh is pending the sheet is not opened. Otherwise the loaded flag is set to
        // true before it is shown.
        if (isPendingRefresh()) {
            return
        }

        setRelatedSheetOpen(true)
        RelatedProductsBottomSheetFragment.newInstance(product, PageType.ItemDetails)
            .show(
                childFragmentManager,
                RelatedProductsBottomSheetFragment::class.simpleName
            )
    }

    override fun showProductInfo(product: Product) {
        subscribeImageViewer()
        updateBasketControls2(
            product.price.new,
            product.quantityInBasket,
            product.inStock,
            product.status.isAvailable,
            product.isRecordFormForConsultation.orFalse()
        )
    }

    override fun onPositionClick(pos: Int, tag: String) =
        getParentCallback().onPositionClick(pos, "FAKE_CLICK")

    override fun showCustomSnackbar() {
        val snackbar = Snackbar.make(getViewBinding().snackBarContainer, "", Snackbar.LENGTH_LONG)
        val customView =
            LayoutInflater.from(context).inflate(R.layout.snackbar_custom, null)
        // The snackbar has empty text. Its layout is made transparent with zero padding, and the
        // custom view is inserted at index 0, before the default children.
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.setBackgroundColor(requireContext().resources.getColor(R.color.transparent))
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(customView, 0)
        snackbar.show()
    }

    override fun updateProductInBlocks(articul: String) {
        getRelatedAdapter().updateFavoriteState(articul)
        getLoadingCollectionAdapter().updateFavoriteState(articul)
        getSimilarAdapter().updateFavoriteState(articul)
        getLoadingAdapter().updateFavoriteState(articul)
    }

    override fun showRelatedProductsBlock(products: List<ProductSmall>) {
        if (products.isEmpty()) {
            // -1 marks the related block as absent. A non-empty list leaves the stored position
            // unchanged, and the block is still given the list even when it is empty.
            relatedBlockPosition = -1
        }
        getRelatedAdapter().setProductsBlock(
            ProductsBlockModel(
                title = getString(R.string.product_details_related_products_header),
                products = products,

                )
        )
    }
}
