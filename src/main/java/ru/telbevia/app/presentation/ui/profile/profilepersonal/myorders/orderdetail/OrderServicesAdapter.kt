/*
 * Shows an order's services in a list, using one of two row layouts picked once for the whole
 * adapter by the constructor's service type. onCreateViewHolder and onBindViewHolder both test
 * that same immutable type, so the holder cast during binding always matches the holder that was
 * created. The order layout shows the name, the formatted amount and, for quantities above 1, a
 * per-unit line. The product layout shows only the name. Lists arrive through ListAdapter, which
 * diffs them with DIFF_CALLBACK before updating rows.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.databinding.ItemOrderServiceBinding
import ru.telbevia.app.databinding.ItemProductServiceBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.OrderServicesAdapter.ServiceType.ORDER_SERVICE_TYPE
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.show

class OrderServicesAdapter(private val itemType: ServiceType = ORDER_SERVICE_TYPE) :
    ListAdapter<OrderDetailModel.OrderService, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Only index is compared when choosing a layout, so two entries with the same index would
     * produce the same rows.
     */
    enum class ServiceType(val index: Int) {
        ORDER_SERVICE_TYPE(0),
        PRODUCT_SERVICE_TYPE(1)
    }

    inner class OrderServiceViewHolder(private val binding: ItemOrderServiceBinding) :
        BaseViewHolder<OrderDetailModel.OrderService>(binding.root) {
        override fun setItem(item: OrderDetailModel.OrderService) {
            binding.title.text = item.name
            // This line formats amount, while price appears only in the per-unit subtitle below.
            binding.price.text =
                binding.root.context.getString(
                    R.string.order_detail_service_price,
                    item.amount?.formatNumberRu()
                )
            // The per-unit line appears only for a quantity above 1, e.g. 3 at the unit price.
            // With a quantity of 1 the subtitle is hidden.
            if (item.quantity > 1) {
                binding.subtitle.show()
                binding.subtitle.text = binding.root.context.getString(
                    R.string.order_detail_service_price_for_each,
                    item.quantity.toString(),
                    item.price?.formatNumberRu()
                )
            } else {
                binding.subtitle.hideGone()
            }
        }
    }

    inner class ProductServiceViewHolder(private val binding: ItemProductServiceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Only the name is bound here, so price and quantity never reach this layout.
         */
        fun bind(item: OrderDetailModel.OrderService) {
            binding.serviceName.text = item.name
        }
    }

    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<OrderDetailModel.OrderService>() {
            override fun areItemsTheSame(
                oldItem: OrderDetailModel.OrderService,
                newItem: OrderDetailModel.OrderService
            ): Boolean {
                // Two entries count as the same row only when they are equal as whole objects, not
                // just by name.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: OrderDetailModel.OrderService,
                newItem: OrderDetailModel.OrderService
            ): Boolean {
                // Rows whose name and price both match are treated as unchanged and are not
                // rebound, even when other fields differ.
                return oldItem.name == newItem.name && oldItem.price == newItem.price
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemViewType is not overridden, so every row shares one view type and the choice
        // rests on itemType alone.
        if (itemType.index == ORDER_SERVICE_TYPE.index) (holder as OrderServiceViewHolder).setItem(
            getItem(
                position
            )
        )
        else (holder as ProductServiceViewHolder).bind(getItem(position))
    }

    /**
     * viewType is ignored because the layout depends only on the constructor argument.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (itemType.index == ORDER_SERVICE_TYPE.index) {
            val binding = ItemOrderServiceBinding.inflate(parent.inflater(), parent, false)
            OrderServiceViewHolder(binding)
        } else {
            val binding = ItemProductServiceBinding.inflate(parent.inflater(), parent, false)
            ProductServiceViewHolder(binding)
        }
    }
}
