/*
 * Lists the order's products in a RecyclerView, one row per item, each showing an image, name,
 * article, quantity and price. Every bind starts an asynchronous Coil image request for the row's
 * ImageView, while the text fields are filled at once from string resources.
 */
package ru.telbevia.app.presentation.ui.basket.ordercompletion

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemOrderCompletionProductBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.presentation.ByOneClickUiModel
import androidx.recyclerview.widget.RecyclerView

class AdapterOrderCompletionDetails(private var items: List<ByOneClickUiModel.Items>) :
    RecyclerView.Adapter<AdapterOrderCompletionDetails.ViewHolder>() {

    private companion object {}

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the list that getItemCount and onBindViewHolder read from.
     */
    fun setItems(items: List<ByOneClickUiModel.Items>) {
        this.items = items
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        holder.bind(items[pos])
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val binding =
            ItemOrderCompletionProductBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: ItemOrderCompletionProductBinding
    ) : BaseViewHolder<ByOneClickUiModel.Items>(binding.root) {

        override fun bind(item: ByOneClickUiModel.Items) {
            val imageView = binding.itemProductImageView
            // The request targets the ImageView itself, so Coil replaces an earlier request on the
            // same recycled view and a stale image does not land in the wrong row.
            val imageLoader = Coil.imageLoader(imageView.context)
            val builder = ImageRequest.Builder(imageView.context)
                .data(item.image)
                .target(imageView)
            // The same solid color is shown while loading and when loading fails, so a missing
            // image looks like a blank tile.
            builder.placeholder(ColorDrawable(-920327))
            builder.error(ColorDrawable(-920327))
            // Rounded corners of 4 density-scaled units
            builder.transformations(RoundedCornersTransformation(4 * Utils.getDensity()))
            // enqueue returns immediately, and the image is set on the view later when the request
            // finishes.
            imageLoader.enqueue(builder.build())
            binding.itemProductTitleText.text = item.name
            binding.itemProductArticulText.text = item.articul
            // The quantity and the formatted price are inserted into format strings, so the
            // surrounding text comes from the string resources.
            binding.itemProductCountText.text =
                binding.root.context.getString(R.string.order_completion_details_item_product_count, item.quantity)
            binding.itemProductPriceText.text =
                binding.root.context.getString(R.string.item_product_price, item.price.formatNumberRu())
        }
    }
}
