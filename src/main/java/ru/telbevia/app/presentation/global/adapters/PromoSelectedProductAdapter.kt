/*
 * Displays exactly one row for the PromoProductSmall given to the constructor: its name, its new
 * price formatted through formatNumberRu into the item_product_price string, and a picture. The
 * picture source is the first entry of images when that list has entries, otherwise image when it
 * is non-empty, otherwise nothing. A usable source is loaded with loadForDraw. With no source the
 * view gets the same flat fill that serves as placeholder and error.
 */
package ru.telbevia.app.presentation.global.adapters

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemSelectedProductBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.drawover.utils.loadForDraw
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.PromoProductSmall

class PromoSelectedProductAdapter(
    private val selectedProduct: PromoProductSmall
) : RecyclerView.Adapter<PromoSelectedProductAdapter.SelectedProductHolder>() {

    /**
     * The count is fixed at one, so onBindViewHolder always binds selectedProduct whatever the
     * position.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: SelectedProductHolder, position: Int) = holder.bind(selectedProduct)

    override fun onCreateViewHolder(view: ViewGroup, type: Int): SelectedProductHolder {
        return SelectedProductHolder(ItemSelectedProductBinding.inflate(view.inflater(), view, false))
    }

    inner class SelectedProductHolder(
        private val itemBinding: ItemSelectedProductBinding
    ) : BaseViewHolder<PromoProductSmall>(itemBinding.root) {

        override fun bind(item: PromoProductSmall) {
            itemBinding.selectedItemName.text = item.name
            itemBinding.selectedItemPrice.text = itemView.context.getString(
                R.string.item_product_price,
                item.prices.new.formatNumberRu()
            )
            // For images = ["a", "b"] the result is "a". For null or empty images with image = "c"
            // it is "c". With both empty it is null.
            val image = if (item.images.isNullOrEmpty()) {
                if (!item.image.isNullOrEmpty()) {
                    item.image
                } else {
                    null
                }
            } else {
                item.images?.first()
            }
            // This check also catches an empty string taken as the first entry of images, which
            // sends it to the flat fill instead of a load.
            if (!image.isNullOrEmpty()) {
                itemBinding.selectedItemPicture.loadForDraw(image) {
                    crossfade(true)
                    allowHardware(false)
                    error(ColorDrawable(0xFFF1F4F9.toInt()))
                    placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                }
            } else {
                itemBinding.selectedItemPicture.setImageDrawable(ColorDrawable(0xFFF1F4F9.toInt()))
            }
        }
    }
}
