/*
 * Shows a list of named cost lines, binding each one to a row with its name and its cost formatted
 * by formatNumberRu inside the item_product_price string. Lists are handed over through
 * submitList, and ListAdapter uses DIFF_CALLBACK to work out which rows to insert, remove or
 * rebind.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.payment

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductPriceBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

class AdapterPricesPayment :
    ListAdapter<ByOneClickUiModel.CostInfo, AdapterPricesPayment.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        val item = getItem(pos)

        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemProductPriceBinding.inflate(parent.inflater(), parent, false)

        return ViewHolder(itemBinding)
    }

    inner class ViewHolder(
        private val itemBinding: ItemProductPriceBinding
    ) : BaseViewHolder<ByOneClickUiModel.CostInfo>(itemBinding.root) {

        override fun bind(item: ByOneClickUiModel.CostInfo) {
            with(itemBinding) {
                priceText.text = item.name
                // The raw cost is formatted first and then placed into the item_product_price
                // template, so the row shows the template's text around the number.
                price.text = itemView.context.getString(
                    R.string.item_product_price,
                    item.cost.formatNumberRu()
                )
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<ByOneClickUiModel.CostInfo>() {

            // Item identity uses the model's own equality, so areContentsTheSame only runs for
            // pairs that this check already matched.
            override fun areItemsTheSame(
                oldItem: ByOneClickUiModel.CostInfo,
                newItem: ByOneClickUiModel.CostInfo
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ByOneClickUiModel.CostInfo,
                newItem: ByOneClickUiModel.CostInfo
            ): Boolean = oldItem.name == newItem.name && oldItem.cost == newItem.cost

        }
    }

}
