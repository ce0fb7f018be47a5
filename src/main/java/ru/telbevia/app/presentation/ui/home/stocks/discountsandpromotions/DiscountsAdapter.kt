/*
 * Shows discount items as fixed-width grid cells in a RecyclerView. updateDiscounts replaces the
 * whole backing list and refreshes every row. onBindViewHolder passes each DiscountModel to an
 * inner ViewHolder, which sizes its root to the adapter's itemWidth once when it is created. On
 * each bind the holder fills the title and the optional max-discount label, starts a Coil image
 * load and sends taps to the click listener.
 */
package ru.telbevia.app.presentation.ui.home.stocks.discountsandpromotions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.app.databinding.ItemDiscountGridBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setSize
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.data.StockModel

class DiscountsAdapter(
    private val itemWidth: Int,
    private val discountClickListener: (StockModel.DiscountModel) -> Unit
) : RecyclerView.Adapter<DiscountsAdapter.ViewHolder>() {

    private val discounts = ArrayList<StockModel.DiscountModel>()

    override fun getItemCount() = discounts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(discounts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemDiscountGridBinding.inflate(parent.inflater(), parent, false), discountClickListener
    )

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen until the next call. An empty list clears the grid, and notifyDataSetChanged
     * rebinds every row instead of diffing.
     */
    fun updateDiscounts(discounts: ArrayList<StockModel.DiscountModel>) {
        this.discounts.apply {
            clear()
            addAll(discounts)
            notifyDataSetChanged()
        }
    }

    /**
     * The holder is inner so that it can read the adapter's itemWidth.
     */
    inner class ViewHolder(
        private val itemBinding: ItemDiscountGridBinding,
        private val discountClickListener: (StockModel.DiscountModel) -> Unit
    ) : BaseViewHolder<StockModel.DiscountModel>(itemBinding.root) {

        init {
            // The width is fixed per adapter while the height wraps the content, so cells in a row
            // can differ in height.
            itemBinding.root.setSize(width = itemWidth, height = ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun bind(item: StockModel.DiscountModel) {
            itemBinding.apply {
                discountTitle.text = item.name

                // The listener is set again on each bind, so a recycled holder reports the item it
                // now shows and not the one it showed before.
                root.setOnClickListener {
                    discountClickListener(item)
                }

                // For a maxDiscount of 30 the label ends in -30%. A null value skips this block
                // and is handled by the check below.
                item.maxDiscount?.let {
                    discountMaxTextView.text = "до -$it%"
                    discountMaxTextView.show()
                }
                // Recycled holders may still show the label of a previous item
                if (item.maxDiscount == null) {
                    discountMaxTextView.hideGone()
                }

                with(discountImageView) {
                    // The image loads asynchronously into this view through the app-wide Coil
                    // loader.
                    Coil.imageLoader(context).enqueue(
                        ImageRequest.Builder(context)
                            .data(item.imageUrl)
                            .target(this)
                            .build()
                    )
                }
            }
        }
    }
}
