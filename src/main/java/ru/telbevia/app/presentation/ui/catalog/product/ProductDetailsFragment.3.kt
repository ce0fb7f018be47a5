package ru.telbevia.app.presentation.ui.catalog.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.Disposable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentProductDetailsBinding
import ru.telbevia.app.presentation.global.adapters.AdditionalProductsButtonAdapter
import ru.telbevia.app.presentation.global.adapters.CompleteSetAdapter
import ru.telbevia.app.presentation.global.adapters.ProductsAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.concat.BaseDividerBlockAdapter
import ru.telbevia.app.presentation.global.base.concat.BaseHeaderBlockAdapter
import ru.telbevia.app.presentation.global.base.concat.BaseSpaceBlockAdapter
import ru.telbevia.app.presentation.global.base.concat.SpacingValue
import ru.telbevia.app.presentation.mvp.catalog.productdetails.ProductDetailsView
import ru.telbevia.app.presentation.mvp.catalog.productdetails.getUnavailableMessage
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductAdvantagesAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductAllSectionsGoodsBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductAttributesBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductColorsBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductDeliveryBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductFeedbackBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductNotAvailableInfoBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductSetNotAvailableBlockAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog.SuitableDialogBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.tagdetails.TagDescriptionLinkClickCallback
import ru.telbevia.app.presentation.ui.catalog.relatedproducts.RelatedProductsSheetCallback
import ru.telbevia.app.presentation.utills.extension.isFalse
import ru.telbevia.app.presentation.utills.extension.isTrue
import ru.telbevia.app.presentation.utills.extension.formatPrice
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hide
import ru.telbevia.core_ui.setVisibleIf
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.Product

class ProductDetailsFragment : BaseFragment(), ProductDetailsView, View.OnClickListener,
    ProductsAdapter.UpdateFavorites, BasketUpdateListener, RelatedProductsSheetCallback,
    SuitableDialogBS.Callback, TagDescriptionLinkClickCallback {

    lateinit var deeplinkService: DeeplinkService

    private var _viewBinding: FragmentProductDetailsBinding? = null
    private var layoutManager : LinearLayoutManager? = null

    private var advantagesAdapter: ProductAdvantagesAdapter? = null
    private var feedbackBlockAdapter: ProductFeedbackBlockAdapter? = null
    private var deliveryAdapter: ProductDeliveryBlockAdapter? = null

    private var collectionIndex: Int = 0
    private var buyWithIndex: Int = 0

    private var favoriteMenuItem: MenuItem? = null

    private var hasRelations = false
    private var arPreviewLink : String? = null
    private var arInfoDialog : BottomSheetDialog? = null

    private fun updateBasketControls(
        productPrice: Int,
        productCountInBasket: Int,
        productQuantity: Int,
        availability: Boolean,
        isRecordFormForConsultation: Boolean
    ) {
        with(viewBinding) {
            when {
                // The consultation form takes precedence over availability. availability is a
                // plain Boolean, so exactly one of the other two branches runs when this one does
                // not.
                isRecordFormForConsultation -> {
                    inBasket.text = getString(R.string.product_details_record_form_for_consultation_btn_text)
                    inBasket.background = getDrawableCompat(requireContext(), R.drawable.round_red_fill)
                    inBasket.show()
                }
                availability.isTrue() -> {
                    inBasket.text =
                        getString(R.string.item_product_in_basket_for, "%,d".format(productPrice))
                    inBasket.background = getDrawableCompat(requireContext(), R.drawable.round_red_fill)
                    inBasket.show()
                }
                availability.isFalse() -> {
                    inBasket.text = presenter.m1()?.getUnavailableMessage(requireContext())
                    inBasket.background =
                        getDrawableCompat(requireContext(), R.drawable.round_gray_c0c0c0_fill_by_eight)
                    inBasket.hide()
                }
            }
            // Shows the line total. For example, a price of 1500 with 3 in the basket displays the
            // formatted 4500.
            goToBasketText.text =
                getString(
                    R.string.product_details_go_to_basket_text,
                    productCountInBasket,
                    (productPrice * productCountInBasket).formatPrice()
                )
            val inBasketBackground = when {
                // The button turns gray once the basket already holds at least the available
                // quantity. For example, with a quantity of 2 and 2 in the basket, it goes gray.
                productQuantity <= productCountInBasket -> {
                    R.drawable.round_gray_off_button_fill
                }
                else -> {
                    R.drawable.round_red_fill
                }
            }
            goToBasketButton.background = getDrawableCompat(requireContext(), inBasketBackground)
            // These two containers are mutually exclusive: "add" shows while the basket count is
            // zero or less, and "go to basket" shows once it is positive.
            inBasketCont.setVisibleIf(productCountInBasket <= 0)
            goToBasketContainer.setVisibleIf(productCountInBasket > 0)
            // A non-empty size title swaps the basket controls for the call-manager container.
            callManagerContainer.setVisibleIf(getSizeTitle().isNullOrEmpty().not())
            inBasketContainer.setVisibleIf(getSizeTitle().isNullOrEmpty())
        }
    }

    private var previewDisposable : Disposable? = null

    private fun addNotAvailableInfoBlock(product: Product) {
        adapter.addAdapter(
            ProductNotAvailableInfoBlockAdapter(
                product = product,
                buyOfflineText = buildBuyOfflineText()
            )
        )
    }

    private fun setupToolbar(name: String, isFavorite: Boolean) {
        // The toolbar is configured only when presenter.e1() is false. The favorite item below is
        // updated either way.
        if (!presenter.e1()) {
            with(viewBinding) {
                toolbar.setup(name = name, showBackButton = true, onBackClicked = ::onBackPressed)
            }
        }
        // This is skipped while the menu item is still null. The item is hidden whenever a size
        // title exists.
        favoriteMenuItem?.run {
            isVisible = getSizeTitle() == null
            icon = getFavoriteIcon(isFavorite)
        }
    }

    private fun clearAdapters() {
        adapter.apply {
            for (index in adapters) removeAdapter(index)
        }
    }

    private fun addFirstLoadingBlock() {
        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            addAdapter(getLoadingAdapter())
            // Records the position of the last item just added, the loading item, counted across
            // all child adapters so far. It is only correct if this block is built after every
            // earlier block.
            collectionIndex = adapter.itemCount - 1
        }
    }

    private fun addAllSectionGoodsBlock(parentId: String) {
        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            addAdapter(ProductAllSectionsGoodsBlockAdapter { presenter.onAllSectionGoodsClicked(parentId) })
        }
    }

    private fun createArInfoDialog() {
        arInfoDialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        arInfoDialog?.setContentView(R.layout.bottom_ar_info)
        // A transparent window leaves only the bottom_ar_info layout's own background visible.
        arInfoDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Dismissing by cancel, such as back or an outside tap, reports to the presenter through
        // q3.
        arInfoDialog?.setOnCancelListener { presenter.q3() }
    }

    private fun addSecondLoadingBlock() {
        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            addAdapter(getLoadingCollectionAdapter())
            // Records the loading item's position the same way as collectionIndex, so it depends
            // on the blocks added before it.
            buyWithIndex = adapter.itemCount - 1
        }
    }

    private fun addAttributesBlock(attributes: List<Product.Attribute>) {
        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            addAdapter(BaseHeaderBlockAdapter(itemName = getString(R.string.product_details_characteristics_header_title)))
            addAdapter(ProductAttributesBlockAdapter(attributes = attributes, listener = { presenter.W1() }))
        }
    }

    private fun addColorsBlock(colors: List<Product.Color>) {
        if (colors.isEmpty()) return
        // If no color is marked current, the header is filled with an empty name rather than being
        // skipped.
        val currentColorName = colors.firstOrNull { it.isCurrent }?.name ?: ""
        val colorsHeaderTitle = getString(R.string.product_details_colors_header_title, currentColorName)
        adapter.apply {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_10))
            addAdapter(BaseHeaderBlockAdapter(itemName = colorsHeaderTitle))
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_12))
            addAdapter(ProductColorsBlockAdapter(colors) { id, name -> presenter.e2(id, name) })
        }
    }

    private fun addCompleteSetBlock(product: Product) {
        // No block is added when the product has no set or the set has no base items.
        val baseItems = product.set?.baseItems ?: return
        if (baseItems.isEmpty()) return
        adapter.run {
            val notAvailableSetElements = baseItems.filter { !it.enough }
            val baseItemsSize = baseItems.size
            val notAvailableSetElementsSize = notAvailableSetElements.size
            // The warning block appears only when some, but not all, set items are short. With 3
            // base items it shows for 1 or 2 missing and is skipped for 0 or 3, which get the
            // plain 24 spacing instead.
            if (notAvailableSetElementsSize in 1 until baseItemsSize) {
                addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))
                addAdapter(ProductSetNotAvailableBlockAdapter())
                addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))
            } else {
                addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            }
            addAdapter(BaseHeaderBlockAdapter(getString(R.string.product_details_complete_set_header_title)))
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_12))
            addAdapter(CompleteSetAdapter(baseItems) { id -> presenter.j2(id) })
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))
            // The old design always offers the "build your set" button. The new design shows the
            // accessories button only when additionalItems is non-empty, and a null list counts as
            // empty.
            if (!product.showNewDesignComplects.orFalse()) {
                addAdapter(AdditionalProductsButtonAdapter({
                    refreshSetItems(product)
                }, getString(R.string.buuld_your_set_additional_products_title)))
                addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))
            } else {
                if (product.showNewDesignComplects.orFalse()) {
                    val hasAdditionalItems = product.set?.additionalItems?.isNotEmpty()
                    if (hasAdditionalItems == true) {
                        addAdapter(
                            AdditionalProductsButtonAdapter(
                                { requestProductSet(product) },
                                getString(R.string.product_details_accessories_title_text)
                            )
                        )
                        addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_16))
                    }
                }
            }
            addAdapter(BaseDividerBlockAdapter())
        }
    }

    private fun addDeliveryBlock(
        delivery: Product.ExtendedStatus?,
        isDDD: Boolean,
        productCount: Int,
        is3ArButtonShowed: Boolean,
        isPickup: Boolean
    ) {
        // The delivery block is omitted when there is no delivery status and also whenever the AR
        // button is shown.
        if (delivery == null) return
        if (is3ArButtonShowed) return
        adapter.run {
            addAdapter(BaseSpaceBlockAdapter(SpacingValue.SPACE_24))
            // The adapter is kept in a field as well as being added to the list.
            deliveryAdapter = ProductDeliveryBlockAdapter(
                deliveryData = delivery,
                isDDD = isDDD,
                productCount = productCount,
                isPickup = isPickup,
                onShowStoresClickListener = {
                    presenter.Y2(it)
                    presenter.I3()
                },
                onShowDeliveryClickListener = {
                    presenter.S2()
                    presenter.I3()
                },
                onShowPointsClickListener = { presenter.a3(it); presenter.N3() }
            )
            adapter.addAdapter(deliveryAdapter!!)
        }
    }
}
