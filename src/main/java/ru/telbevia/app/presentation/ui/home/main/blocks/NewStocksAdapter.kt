/*
 * Displays a horizontal row of stock cards, each showing up to three products with price,
 * struck-through old price, discount badge and image. replaceStocks fills the adapter's own list,
 * and onBindViewHolder hands each entry to ViewHolder.bind. bind tints the card, fills the three
 * product slots and wires clicks to the toProduct, toCategory and toLink callbacks given at
 * construction. Cards whose product list is empty are hidden and left otherwise unbound.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Build
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemNewStockRedesignBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setSize
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.parseHexColor
import ru.telbevia.domain.models.domain.StockContentModel
import ru.telbevia.domain.models.domain.StockProductModel

/**
 * The category and link callbacks receive a one-based card position. toProduct receives the
 * product together with its card's title.
 */
class NewStocksAdapter(
    private val itemWidth: Int,
    private val toProduct: (StockProductModel, String) -> Unit,
    private val toCategory: (StockContentModel, Int) -> Unit,
    private val toLink: (StockContentModel, Int) -> Unit
) : RecyclerView.Adapter<NewStocksAdapter.ViewHolder>() {

    /**
     * Backing list owned by the adapter; replaceStocks is the only place that changes it.
     */
    private val stocks by lazy { arrayListOf<StockContentModel>() }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(stocks[position])
    }

    override fun getItemCount() = stocks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemNewStockRedesignBinding.inflate(parent.inflater(), parent, false))

    inner class ViewHolder(private val binding: ItemNewStockRedesignBinding) :
        BaseViewHolder<StockContentModel>(binding.root) {

        init {
            // The width comes from the caller and is applied once per holder, at creation, not on
            // each bind.
            binding.root.setSize(width = itemWidth)
        }

        private fun formatPrice(price: Number) = price.formatNumberRu()

        override fun bind(item: StockContentModel) = with(binding) {
            root.setVisibleOrGone(item.products.isNotEmpty())
            // This early return keeps the code below from calling first() and last() on an empty
            // list, which would throw.
            if (item.products.isEmpty()) return@with
            val drawable = ContextCompat.getDrawable(
                rootLayout.context,
                R.drawable.background_rounded_12_white_stroked_f1f4f9
            )
            // Tint the card background with the stock's color; fall back to the plain drawable
            try {
                item.backgroundColor?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // mutate() gives this drawable its own state, so the color filter does not
                        // carry over to other views using the same resource. BlendModeColorFilter
                        // needs API 29 (Q); older devices take the PorterDuff branch.
                        drawable?.mutate()?.colorFilter =
                            BlendModeColorFilter(it.parseHexColor(), BlendMode.SRC_OVER)
                    } else {
                        drawable?.mutate()?.setColorFilter(
                            it.parseHexColor(),
                            PorterDuff.Mode.SRC_OVER
                        )
                    }
                    rootLayout.background = drawable
                } ?: run {
                    rootLayout.background = drawable
                }
            } catch (th: Exception) {
                // Any exception while parsing or applying the color leaves the card with the
                // untinted background.
                rootLayout.background = drawable
            }

            toCategory.text = item.title

            // Cards with no products are hidden above. With fewer than three, the later slots
            // repeat the last product.
            val second = item.products.getOrElse(1) { item.products.last() }
            // Each badge shows only for a positive discount. Slot three uses last(), so with four
            // or more products it shows the last product, not the third. With two products, slots
            // two and three both show the second product.
            discountFirstProduct.setVisibleOrGone(
                item.products.first().maxDiscount > 0
            )
            discountSecondProduct.setVisibleOrGone(
                second.maxDiscount > 0
            )
            discountThirdProduct.setVisibleOrGone(
                item.products.last().maxDiscount > 0
            )

            // The old price is shown only when it differs from the new one.
            productOldPrice.setVisibleOrGone(
                item.products.first().prices.old != item.products.first().prices.new
            )
            productOldPriceSecond.setVisibleOrGone(
                second.prices.old != second.prices.new
            )
            productOldPriceThird.setVisibleOrGone(
                item.products.last().prices.old != item.products.last().prices.new
            )

            productOldPrice.paintFlags = productOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            productOldPriceSecond.paintFlags =
                productOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            productOldPriceThird.paintFlags =
                productOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // The discount number and a literal percent sign are passed as format arguments to the
            // string resource.
            discountFirstProduct.text = root.context.getString(
                R.string.home_new_stocks_discount_title,
                item.products.first().maxDiscount, "%"
            )
            discountSecondProduct.text = root.context.getString(
                R.string.home_new_stocks_discount_title,
                second.maxDiscount, "%"
            )
            discountThirdProduct.text = root.context.getString(
                R.string.home_new_stocks_discount_title,
                item.products.last().maxDiscount, "%"
            )

            productPrice.text = formatPrice(item.products.first().prices.new)
            productPriceSecond.text = formatPrice(second.prices.new)
            productPriceThird.text = formatPrice(item.products.last().prices.new)

            productOldPrice.text = formatPrice(item.products.first().prices.old)
            productOldPriceSecond.text = formatPrice(second.prices.old)
            productOldPriceThird.text = formatPrice(item.products.last().prices.old)

            productImage.load(item.products.first().image)
            productImageSecond.load(second.image)
            productImageThird.load(item.products.last().image)

            // bindingAdapterPosition is read at click time and increased by one, so the first card
            // reports 1. A card with no linkPath goes to its category, otherwise to its link.
            toCategory.setOnClickListener {
                val position = bindingAdapterPosition + 1
                if (item.linkPath.isNullOrEmpty()) {
                    // Inside with(binding), toCategory names the view, so the qualified label is
                    // needed to reach the constructor callback.
                    this@NewStocksAdapter.toCategory(item, position)
                } else {
                    toLink(item, position)
                }
            }

            firstProductContainer.setOnClickListener {
                item.products.firstOrNull()?.let {
                    toProduct(it, item.title)
                }
            }

            secondProductContainer.setOnClickListener {
                // Because of getOrNull(1), with a single product tapping the second slot does
                // nothing, even though that slot displays the product.
                item.products.getOrNull(1)?.let {
                    toProduct(it, item.title)
                }
            }

            thirdProductContainer.setOnClickListener {
                item.products.lastOrNull()?.let {
                    toProduct(it, item.title)
                }
            }
        }
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list do
     * not show here. Only the two-argument onBindViewHolder is overridden, so the Unit payload
     * still leads to a full rebind of each notified card.
     */
    fun replaceStocks(stocks: List<StockContentModel>) {
        this.stocks.clear()
        this.stocks.addAll(stocks)
        notifyItemRangeChanged(0, itemCount, Unit)
    }
}
