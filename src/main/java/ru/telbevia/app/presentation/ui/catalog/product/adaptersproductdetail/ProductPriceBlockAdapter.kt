/*
 * Shows a product's price block: current and old price, discount, the bonus accrual chip, stock
 * status and an optional installment line. Prices come from the bound PriceBlock, while status and
 * discountProduct are fixed when the adapter is built. Tapping the installment line calls
 * installmentInfo and disables that view. The adapter keeps its most recently created holder so
 * that enableBuyButton can turn the view back on, and the caller must call it before another tap
 * can work.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.graphics.PorterDuff
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemPriceBlockBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.holderContext
import ru.telbevia.app.presentation.utills.extension.bonusesQuantity
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.utils.MathUtils

class ProductPriceBlockAdapter(
    model: Product.PriceBlock,
    private val status: Product.Status,
    private val discountProduct: Boolean,
    private val installmentInfo: () -> Unit
) : BaseConcatBlockAdapter<Product.PriceBlock>(model) {

    /**
     * This field is set from the holder's init, and while it is null enableBuyButton does nothing.
     */
    private var viewHolder: ViewHolder? = null

    fun enableBuyButton() {
        viewHolder?.itemView?.let {
            // The binding is rebuilt over the existing item view to reach creditPerMonth, because
            // the holder's own binding is private.
            ItemPriceBlockBinding.bind(it)
                .creditPerMonth.isEnabled = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPriceBlockBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The class is inner so it can assign the adapter's viewHolder field and call installmentInfo.
     */
    inner class ViewHolder(itemBinding: ItemPriceBlockBinding) : BaseViewHolder<Product.PriceBlock>(itemBinding.root) {

        private val binding = itemBinding

        init {
            viewHolder = this

            itemBinding.creditPerMonth.setOnClickListener(::handleInfoClick)
        }

        private fun handleInfoClick(view: View) {
            installmentInfo()
            // The view stays disabled so that repeated taps cannot call installmentInfo again
            // until enableBuyButton runs.
            binding.creditPerMonth.isEnabled = false
        }

        override fun bind(item: Product.PriceBlock) {
            super.bind(item)

            binding.llBonusesForBuy.setVisibleOrGone(item.bonusesForBuy != null)
            // The discount and the old price appear only when the new price differs from the old
            // one, so equal prices hide both.
            binding.discountTextView.setVisibleOrGone(item.price.new != item.price.old)
            binding.creditPerMonth.setVisibleOrGone(item.installment != null)
            binding.oldPrice.setVisibleOrGone(item.price.new != item.price.old)
            // Products flagged with discountProduct hide the stock status line entirely.
            binding.inStockAvailable.setVisibleOrGone(!discountProduct)

            binding.price.text = binding.root.resources.getString(
                R.string.item_product_price, item.price.new.formatPrice()
            )
            binding.oldPrice.text = binding.root.resources.getString(
                R.string.item_product_price, item.price.old.formatPrice()
            )
            binding.discountTextView.text = binding.root.resources.getString(
                R.string.item_product_discount, MathUtils.discount(item.price.new, item.price.old)
            )

            // bonusIsPromo is a nullable Boolean, and only true selects the pink background with
            // white text and icon. Both false and null select the gray background with black text
            // and icon.
            if (item.bonusIsPromo == true) {
                binding.tvBonusesForBuy.setTextColor(ContextCompat.getColor(holderContext(), R.color.white_FFFFFF))
                binding.llBonusesForBuy.setBackgroundResource(R.drawable.background_pink_bonus)
                binding.imgBonuses.setColorFilter(
                    ContextCompat.getColor(holderContext(), R.color.white_FFFFFF),
                    PorterDuff.Mode.SRC_IN
                )
            } else if (item.bonusIsPromo != true) {
                binding.tvBonusesForBuy.setTextColor(ContextCompat.getColor(holderContext(), R.color.black))
                binding.llBonusesForBuy.setBackgroundResource(R.drawable.background_gray_bonus)
                binding.imgBonuses.setColorFilter(
                    ContextCompat.getColor(holderContext(), R.color.black),
                    PorterDuff.Mode.SRC_IN
                )
            }

            // The plural form is chosen by bonusesQuantity of bonusesForBuy. The text is set even
            // when the chip is hidden because bonusesForBuy is null.
            binding.tvBonusesForBuy.text = SpannableStringBuilder(
                binding.root.resources.getQuantityString(
                    R.plurals.product_details_accrual_bonuses_count,
                    item.bonusesForBuy.bonusesQuantity(),
                    item.bonusesForBuy
                )
            ).apply {
                // TypefaceSpan taking a Typeface needs API 28, so older devices keep the default
                // font. The span runs from index 1 to the length of the bonus value plus 2. For
                // bonusesForBuy of 150 the value is "150", so the span runs from 1 to 5.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ResourcesCompat.getFont(holderContext(), R.font.sf_pro_display_medium)?.let {
                        setSpan(
                            TypefaceSpan(it),
                            1,
                            item.bonusesForBuy.toString().length + 2,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            binding.inStockAvailable.run {
                // isBuyOffline overrides status.text and also wins the color choice. An offline
                // status uses one green, an available status uses another green, and anything else
                // is red.
                text = if (status.status.isBuyOffline) {
                    context.getString(R.string.status_buy_offline)
                } else {
                    status.text
                }
                setTextColor(
                    when {
                        status.status.isBuyOffline -> context.getColorFromRes(R.color.green_14AD98)
                        status.isAvailable -> context.getColorFromRes(R.color.green_00A55F)
                        else -> context.getColorFromRes(R.color.button_text_red)
                    }
                )
            }

            // The text is only written when an installment exists; otherwise the view is hidden
            // above. A null type becomes an empty string argument.
            item.installment?.run {
                binding.creditPerMonth.text = binding.root.context.getString(
                    R.string.product_details_credit_title,
                    perMonth.formatPrice(),
                    type?.toString() ?: ""
                )
            }
        }
    }
}
