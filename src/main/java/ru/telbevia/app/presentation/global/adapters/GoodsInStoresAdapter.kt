/*
 * Lists shops, one row each. A row takes its data from the remains entries whose shopId equals the
 * shop id as a string: name, address, stock amount and a relocation term in days. If no remain
 * matches, the row's views are not touched. A matching remain with null days hides the quantity
 * and term views.
 */
package ru.telbevia.app.presentation.global.adapters

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.presentation.utills.extension.inflateView
import ru.telbevia.core_ui.hideGone
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.Shop

class GoodsInStoresAdapter(private val shops: List<Shop>, private val remains: List<Product.ExtendedStatus.Remain>) :
    RecyclerView.Adapter<GoodsInStoresAdapter.GoodsInStoresHolder>() {

    override fun getItemCount() = shops.size

    override fun onBindViewHolder(holder: GoodsInStoresHolder, pos: Int) = holder.bind(shops[pos], remains)
    override fun onCreateViewHolder(view: ViewGroup, type: Int) = GoodsInStoresHolder(view.inflateView(R.layout.goods_in_stores_item, false))

    class GoodsInStoresHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val nameView: TextView = itemView.findViewById(R.id.name)
        private val addressView: TextView = itemView.findViewById(R.id.address)
        private val quantityView: TextView = itemView.findViewById(R.id.quantity)
        private val relocationPeriodView: TextView = itemView.findViewById(R.id.relocation_period)
        private val relocationPeriodGreenView: TextView = itemView.findViewById(R.id.relocation_period_green)

        fun bind(item: Shop, remains: List<Product.ExtendedStatus.Remain>) {

            // map is used only for its side effects and checks every remain against the shop. When
            // several remains match, each one overwrites the views in turn, so the last match
            // wins.
            remains.map { remain ->
                if (remain.shopId == item.id.toString()) {

                    nameView.text = item.name
                    addressView.text = item.address
                    // Colour and visibility are set explicitly in this branch because a reused
                    // holder may still carry hidden views or the green label from an earlier bind.
                    remain.days?.let {
                        relocationPeriodView.setTextColor(Color.parseColor("#8B929E"))
                        relocationPeriodGreenView.visibility = View.GONE
                        quantityView.visibility = View.VISIBLE
                        relocationPeriodView.visibility = View.VISIBLE
                        quantityView.text = itemView.context.getString(R.string.quantity_in_shop, remain.amount)
                        // A zero-day term shows the zero-term text and also reveals the green
                        // label with the remain's status.
                        if (remain.days?.toInt() == 0) {
                            relocationPeriodView.text = itemView.context.getString(R.string.relocation_term_zero)
                            relocationPeriodGreenView.visibility = View.VISIBLE
                            relocationPeriodGreenView.text = remain.status
                        } else {
                            remain.days?.let {
                                // Chooses the plural form by day count. For days = 3, the
                                // relocation_term plural is formatted with 3 for both quantity and
                                // argument.
                                relocationPeriodView.text =  itemView.context.resources.getQuantityString(R.plurals.relocation_term, it.toInt(), it.toInt())
                            }
                        }
                    } ?: run {
                        // With no days value, only name and address stay visible for this shop.
                        quantityView.hideGone()
                        relocationPeriodView.hideGone()
                        relocationPeriodGreenView.hideGone()
                    }
                }
            }
        }
    }
}
