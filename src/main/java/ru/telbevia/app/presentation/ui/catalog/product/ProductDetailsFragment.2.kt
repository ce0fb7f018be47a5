package ru.telbevia.app.presentation.ui.catalog.product

import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.Disposable
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentProductDetailsBinding
import ru.telbevia.app.domain.global.models.InstallmentProduct
import ru.telbevia.app.domain.screens.productdetails.ArInteractor
import ru.telbevia.app.presentation.global.adapters.ProductsAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsView
import ru.telbevia.app.presentation.mvp.catalog.productdetails.getUnavailableMessage
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductInformerBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductAdvantagesAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductDeliveryBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductFeedbackBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductInformerBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductPriceBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductTagsBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.tagdetails.TagDescriptionLinkClickCallback
import ru.telbevia.app.presentation.ui.catalog.product.nested.tagdetails.TagDetailsBSFragment
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsSheetCallback
import ru.telbevia.app.presentation.utills.extension.formatPrice
import ru.telbevia.app.presentation.utills.extension.isFalse
import ru.telbevia.app.presentation.utills.extension.isTrue
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.makeGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.makeVisible
import ru.telbevia.core_ui.showToast
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product

class ProductDetailsFragment :
        BaseFragment(),
        ProductDetailsView,
        ProductsAdapter.UpdateFavorites,
        BasketUpdateListener,
        View.OnClickListener,
        SuitableDialogBS.Callback,
        RelatedProductsSheetCallback,
        TagDescriptionLinkClickCallback {

    lateinit var deeplinkService: DeeplinkService

    private val delegationAdapter: AsyncListDifferDelegationAdapter<Diffable<Long>> =
            AsyncListDifferDelegationAdapter(object : DiffUtil.ItemCallback<Diffable<Long>>() {
                // Items count as the same only when they are fully equal. Any content change is
                // diffed as a removal plus an insertion, never as an in-place change.
                override fun areItemsTheSame(oldItem: Diffable<Long>, newItem: Diffable<Long>) = oldItem == newItem
                override fun areContentsTheSame(oldItem: Diffable<Long>, newItem: Diffable<Long>) = oldItem == newItem
            })
    private var priceBlockAdapter: ProductPriceBlockAdapter? = null
    private var advantagesAdapter: ProductAdvantagesAdapter? = null
    private var feedbackBlockAdapter: ProductFeedbackBlockAdapter? = null
    private var deliveryAdapter: ProductDeliveryBlockAdapter? = null
    private var tagsAdapter: ProductTagsBlockAdapter? = null

    private var layoutManager: LinearLayoutManager? = null

    private var favoriteMenuItem: MenuItem? = null

    private var subscription: Disposable? = null
    private var arPreviewLink: String? = null
    private var arLaunched: Boolean = false
    private var pendingLink: String? = null

    private var bottomSheet: BottomSheetDialog? = null

    private var viewBinding: FragmentProductDetailsBinding? = null

    private var scrollPosition: Int = 0
    private var scrollOffset: Int = 0
    private var headerHeight: Int = 0

    /**
     * Each adapter may be null before the blocks are created, so each call is skipped in that
     * case.
     */
    private fun clearBlockAdapters() {
        advantagesAdapter?.dismissTooltips()
        deliveryAdapter?.hideAnchorView()
        tagsAdapter?.refresh()
    }

    private fun openSetCatalog(product: Product) {
        val articuls = ArrayList<String>()
        val baseArticuls = ArrayList<String>()
        product.set?.baseItems?.let { baseItems ->
            baseArticuls.addAll(baseItems.map { it.articul.toString() })
        }
        product.set?.additionalItems?.let { additionalItems ->
            articuls.addAll(additionalItems.map { it.articul.toString() })
            articuls.addAll(baseArticuls)
        }
        getPresenter().trackSetOpen()
        getPresenter().openCatalog(productId = product.productId)
    }

    private fun initToolbar() {
        val toolbar = getViewBinding().toolbar
        val onBackClick = { requireActivity().onBackPressed() }
        // The isKt3 flag selects the back icon, the menu and the AR button. The back button is
        // shown only in that mode.
        val backIconRes = when (getPresenter().isKt3()) {
            true -> R.drawable.ic_back_kt3
            false -> R.drawable.refactor_arrow
        }
        toolbar.setup(showBackButton = getPresenter().isKt3(), onBackClick = onBackClick, backIconRes = backIconRes)
        if (getPresenter().isKt3()) {
            // The AR button's second callback clears the stored preview link.
            getViewBinding().toolbar.showArButton(
                    true,
                    arPreviewLink,
                    { getPresenter().onArButtonClick(arPreviewLink) },
                    { setArPreviewLink(null) }
            )
        }
        // The menu is inflated only while it is empty, so calling this again adds no duplicate
        // items or listeners. favoriteMenuItem is assigned only on that first inflate.
        if (getViewBinding().toolbar.menu.size() <= 0) {
            when (getPresenter().isKt3()) {
                true -> getViewBinding().toolbar.inflateMenu(R.menu.menu_product_details_kt3)
                false -> getViewBinding().toolbar.inflateMenu(R.menu.menu_product_details)
            }
            getViewBinding().toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_share -> {
                        shareProduct()
                        true
                    }
                    R.id.action_to_favorites -> {
                        getPresenter().trackFavoriteClick()
                        getPresenter().changeFavoriteState()
                        true
                    }
                    else -> false
                }
            }
            favoriteMenuItem = getViewBinding().toolbar.menu.findItem(R.id.action_to_favorites)
        }
    }

    private fun showTagDetails(tagId: Long) {
        val tag = getPresenter().getCurrentProduct()?.tags?.firstOrNull { it.id == tagId }
        // The sheet opens only for a tag of the current product that has a non-empty message.
        if (tag != null && !tag.message.isNullOrEmpty()) {
            TagDetailsBSFragment.getInstance(tag).show(childFragmentManager, TagDetailsBSFragment::class.simpleName)
        }
    }

    private fun updateCartButtons(
        price: Int,
        quantityInBasket: Int,
        inStock: Int,
        isAvailable: Boolean,
        isRecordFormForConsultation: Boolean
    ) {
        with(getViewBinding().blockChangeCartQuantity) {
            lavAddToCartProgress.makeInvisible()
            // Branch order sets priority. A size title wins over consultation, which wins over
            // unavailability, which wins over the add and quantity states. If none of these
            // matches, the views keep their previous state.
            if (!getSizeTitle().isNullOrEmpty()) {
                btnMainAction.text = getString(R.string.product_details_call_manager)
                btnMainAction.enable()
                btnMainAction.setOnClickListener { dialPhone() }
            } else if (isRecordFormForConsultation) {
                btnMainAction.text = getString(R.string.product_details_record_form_for_consultation_btn_text)
                btnMainAction.enable()
                btnMainAction.setOnClickListener { getPresenter().openConsultationForm() }
            } else if (isAvailable.isFalse()) {
                llChangeCartQuantityContainer.makeGone()
                btnMainAction.text = getPresenter().getCurrentProduct()?.getUnavailableMessage(requireContext())
                btnMainAction.disable()
                // The main action is disabled and loses its listener, so an unavailable product
                // cannot be added.
                btnMainAction.setOnClickListener(null)
            } else if (isAvailable.isTrue() && quantityInBasket <= 0) {
                // Only the add state makes the add container visible. The quantity state hides it
                // again.
                rlAddToCartContainer.makeVisible()
                llChangeCartQuantityContainer.makeGone()
                // "%,d" groups thousands using the default locale's separator. For example, 12500
                // becomes "12,500" in an English locale.
                btnMainAction.text = getString(R.string.item_product_in_basket_for, "%,d".format(price))
                btnMainAction.enable()
                btnMainAction.setOnClickListener {
                    val product = getPresenter().getCurrentProduct()
                    if (product != null) {
                        getPresenter().updateBasketQuantity(product, false, getPresenter().getAnalyticsSource())
                    }
                }
            } else if (isAvailable.isTrue() && quantityInBasket > 0) {
                tvCartQuantity.text = quantityInBasket.toString()
                rlAddToCartContainer.makeGone()
                llChangeCartQuantityContainer.makeVisible()
                // Increase is enabled only while the basket quantity is below stock. For example,
                // with inStock 3 and quantityInBasket 3 it is disabled and tinted gray.
                val color = when (quantityInBasket < inStock) {
                    true -> {
                        imgIncreaseCartQuantity.enable()
                        ContextCompat.getColor(requireContext(), R.color.black)
                    }
                    false -> {
                        imgIncreaseCartQuantity.disable()
                        ContextCompat.getColor(requireContext(), R.color.gray_C0C0C0)
                    }
                }
                imgIncreaseCartQuantity.setColorFilter(color)
                tvGoToBasket.text = getString(
                        R.string.product_details_go_to_basket_text_part_2,
                        quantityInBasket,
                        (quantityInBasket * price).formatPrice()
                )
                // The click listener is replaced on every update in this state, so it never piles
                // up.
                btnGoToBasket.setOnClickListener { getNavigationHost().onPositionClick(2, "FAKE_CLICK") }
                val product = getPresenter().getCurrentProduct()
                // With no current product, the increase and decrease listeners keep whatever was
                // set before.
                if (product != null) {
                    imgIncreaseCartQuantity.setOnClickListener {
                        // The second argument is false when adding one unit and true when removing
                        // one.
                        getPresenter().updateBasketQuantity(product, false, getPresenter().getAnalyticsSource())
                    }
                    imgDecreaseCartQuantity.setOnClickListener {
                        getPresenter().updateBasketQuantity(product, true, getPresenter().getAnalyticsSource())
                    }
                }
            }
        }
    }

    private fun launchAr(previewAr: String) {
        // When the fragment is not attached to an activity, nothing is launched and no toast is
        // shown.
        val activity = activity
        if (activity != null) {
            val interactor = ArInteractor(activity)
            val exceptionCallback: (Exception) -> Unit = { showToast(R.string.ar_exception_install_services) }
            interactor.setExceptionCallback(exceptionCallback)
            // A failure from the support check, the intent creation or the activity start shows
            // the same toast as the unsupported case.
            try {
                if (interactor.isArSupported()) {
                    val intent = interactor.createArIntent(previewAr)
                    getPresenter().trackArLaunch()
                    // The flag is set before startActivity is called.
                    arLaunched = true
                    startActivity(intent)
                } else {
                    showToast(R.string.ar_exception_install_services)
                }
            } catch (e: Exception) {
                exceptionCallback(e)
            }
        }
    }

    private fun createInstallmentProduct(product: Product?): InstallmentProduct? {
        // Returns null when there is no product or it has no installment info.
        val installment = product?.priceBlockInfo?.installment ?: return null
        return InstallmentProduct(
                product.name,
                product.productId,
                product.articul,
                product.imageHeader.images.firstOrNull() ?: "",
                installment,
                product.set?.additionalItems,
                product.set?.baseItems,
                product.status.status
        )
    }

    /**
     * Informer click for UI items. The value is passed on as it is. A type matching no case is
     * ignored.
     */
    private fun onInformerUiItemClick(
        informerItem: ProductInformerBlockItem.InformerItemUI,
        suitableProductsPopup: Product.SuitableProductsPopup?
    ) {
        when (informerItem.type) {
            ProductInformerBlockAdapter.InformerType.CATEGORY.type -> {
                getPresenter().openCatalog(category = informerItem.value)
            }
            ProductInformerBlockAdapter.InformerType.ANCHOR.type -> {
                // The suitable-products sheet opens only when the popup flag is set and a product
                // is loaded. Otherwise the click does nothing.
                if (suitableProductsPopup != null && suitableProductsPopup.showPopup) {
                    val product = getPresenter().getCurrentProduct()
                    if (product != null) {
                        getPresenter().trackSuitableProductsOpen()
                        getPresenter().trackBedBase(BedBase.BedBaseType.CLICK_INFORMER)
                        SuitableDialogBS.newInstance(product, PageType.ItemDetails)
                                .show(childFragmentManager, ProductDetailsFragment::class.simpleName)
                    }
                }
            }
            ProductInformerBlockAdapter.InformerType.URL.type -> {
                getPresenter().openUrl(informerItem.value)
            }
        }
    }

    private fun onInformerItemClick(
        informerItem: Product.InformerItem,
        suitableProductsPopup: Product.SuitableProductsPopup?
    ) {
        // Same handling as onInformerUiItemClick, except that a URL informer without a value is
        // ignored.
        when (informerItem.type) {
            ProductInformerBlockAdapter.InformerType.CATEGORY.type -> {
                getPresenter().openCatalog(category = informerItem.value)
            }
            ProductInformerBlockAdapter.InformerType.ANCHOR.type -> {
                if (suitableProductsPopup != null && suitableProductsPopup.showPopup) {
                    val product = getPresenter().getCurrentProduct()
                    if (product != null) {
                        getPresenter().trackSuitableProductsOpen()
                        getPresenter().trackBedBase(BedBase.BedBaseType.CLICK_INFORMER)
                        SuitableDialogBS.newInstance(product, PageType.ItemDetails)
                                .show(childFragmentManager, ProductDetailsFragment::class.simpleName)
                    }
                }
            }
            ProductInformerBlockAdapter.InformerType.URL.type -> {
                val value = informerItem.value
                if (value != null) {
                    getPresenter().openUrl(value)
                }
            }
        }
    }

    private fun openArPreview(previewAr: String) {
        getPresenter().openArPreview(previewAr)
    }

    private fun reloadProduct() = getPresenter().loadProduct()

}
