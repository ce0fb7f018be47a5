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
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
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
                    inBasket.background = requireContext().getDrawableCompat(R.drawable.round_red_fill)
                    inBasket.show()
                }
                availability.isTrue() -> {
                    inBasket.text =
                        getString(R.string.item_product_in_basket_for, "%,d".format(productPrice))
                    inBasket.background = requireContext().getDrawableCompat(R.drawable.round_red_fill)
                    inBasket.show()
                }
                availability.isFalse() -> {
                    inBasket.text = presenter.m1()?.getUnavailableMessage(requireContext())
                    inBasket.background =
                        requireContext().getDrawableCompat(R.drawable.round_gray_c0c0c0_fill_by_eight)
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
            goToBasketButton.background = requireContext().getDrawableCompat(inBasketBackground)
            // These two containers are mutually exclusive: "add" shows while the basket count is
            // zero or less, and "go to basket" shows once it is positive.
            inBasketCont.setVisibleIf(productCountInBasket <= 0)
            goToBasketContainer.setVisibleIf(productCountInBasket > 0)
            // A non-empty size title swaps the basket controls for the call-manager container.
            callManagerContainer.setVisibleIf(getSizeTitle().isNullOrEmpty().not())
            inBasketContainer.setVisibleIf(getSizeTitle().isNullOrEmpty())
        }
    }
}
