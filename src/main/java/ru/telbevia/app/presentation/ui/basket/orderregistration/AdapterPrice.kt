/*
 * Binds order cost rows to a RecyclerView list, each showing a name and a formatted amount.
 * updateItems replaces the list and redraws every row. The ViewHolder turns the coupon promo-code
 * discount row and the bonus payment row into negative amounts. It also reports their positive
 * cost through the optional callback, and colours negative amounts red.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductPriceBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

/**
 * onBindWithPrice gets the positive cost of a discount or bonus row each time that row is bound,
 * so scrolling or a refresh can call it again for the same row.
 */
class AdapterPrice(private val onBindWithPrice: ((price: Int) -> Unit)?) :
    RecyclerView.Adapter<AdapterPrice.ViewHolder>() {
    private val items: ArrayList<OrderRegistrationUiModel.CostInfo> = arrayListOf()

    companion object {}

    override fun getItemCount(): Int = items.size

    fun updateItems(list: List<OrderRegistrationUiModel.CostInfo>?) {
        // A null list empties the adapter; otherwise the given rows are copied into items,
        // replacing the old ones.
        list?.let { items.clear(); items.addAll(list) } ?: items.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        holder.bind(items[pos])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemProductPriceBinding.inflate(parent.inflater(), parent, false)
        )
    }

    inner class ViewHolder(private val binding: ItemProductPriceBinding) :
        BaseViewHolder<OrderRegistrationUiModel.CostInfo>(binding.root) {
        override fun bind(item: OrderRegistrationUiModel.CostInfo) {
            var itemCost = item.cost
            // Only these two exact names are negated. For example, a bonus payment row with cost
            // 500 passes 500 to the callback, shows -500 and turns red. A row with any other name
            // keeps its sign.
            if (item.name == "Скидка по купону-промокоду" || item.name == "Оплата бонусами") {
                onBindWithPrice?.invoke(item.cost)
                itemCost = -item.cost
            }

            binding.priceText.text = item.name
            binding.price.text = binding.root.context.getString(R.string.item_product_price, itemCost.formatNumberRu())

            // The colour follows the displayed sign, so any row whose cost is already negative is
            // also red.
            val priceTextColor = if (itemCost < 0) R.color.red_hoff else R.color.gray_8b929e
            binding.price.setTextColor(ContextCompat.getColor(itemView.context, priceTextColor))
        }
    }
}
