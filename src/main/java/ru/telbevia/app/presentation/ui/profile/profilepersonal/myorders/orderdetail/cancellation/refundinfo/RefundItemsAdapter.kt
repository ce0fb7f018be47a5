/*
 * Shows a refund summary as a list of rows: a header, products, services, a status badge and
 * dividers, each a variant of the sealed RefundItem. setItems swaps in the whole list and redraws
 * it. Each row then goes through three steps. getItemViewType maps the variant to a code,
 * onCreateViewHolder inflates the matching holder for that code, and onBindViewHolder casts the
 * holder back and calls its setItem. The onClose callback given to the adapter is passed only to
 * header rows.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.refundinfo

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemRefundDividerBinding
import ru.telbevia.app.databinding.ItemRefundHeaderBinding
import ru.telbevia.app.databinding.ItemRefundProductBinding
import ru.telbevia.app.databinding.ItemRefundServiceBinding
import ru.telbevia.app.databinding.ItemRefundStatusBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.dpToPxByDensity
import ru.telbevia.core_ui.inflater

class RefundItemsAdapter(
    private val onClose: () -> Unit,
) : RecyclerView.Adapter<RefundItemsAdapter.RefundItemViewHolder<out RefundItem>>() {

    /**
     * Only setItems changes this list, and every adapter callback reads it by position.
     */
    private val refundItems = arrayListOf<RefundItem>()

    override fun getItemCount(): Int = refundItems.size

    override fun getItemViewType(position: Int): Int {
        return when (refundItems[position]) {
            is RefundItem.Product -> ITEM_TYPE_PRODUCT
            is RefundItem.Service -> ITEM_TYPE_SERVICE
            is RefundItem.Status -> ITEM_TYPE_STATUS
            is RefundItem.Divider -> ITEM_TYPE_DIVIDER
            is RefundItem.Header -> ITEM_TYPE_HEADER
        }
    }

    /**
     * Each cast works only because getItemViewType and onCreateViewHolder map every variant to the
     * same code; if the two fall out of step, this throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RefundItemViewHolder<out RefundItem>, position: Int) {
        when (val item = refundItems[position]) {
            is RefundItem.Product -> (holder as ProductViewHolder).setItem(item)
            is RefundItem.Service -> (holder as ServiceViewHolder).setItem(item)
            is RefundItem.Status -> (holder as StatusViewHolder).setItem(item)
            is RefundItem.Divider -> (holder as DividerViewHolder).setItem(item)
            is RefundItem.Header -> (holder as HeaderViewHolder).setItem(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RefundItemViewHolder<out RefundItem> {
        val inflate = parent.inflater()
        // Codes come from getItemViewType, so the else branch is reached only if a code is added
        // there but not here.
        return when (viewType) {
            ITEM_TYPE_PRODUCT -> ProductViewHolder(ItemRefundProductBinding.inflate(inflate, parent, false))
            ITEM_TYPE_SERVICE -> ServiceViewHolder(ItemRefundServiceBinding.inflate(inflate, parent, false))
            ITEM_TYPE_STATUS -> StatusViewHolder(ItemRefundStatusBinding.inflate(inflate, parent, false))
            ITEM_TYPE_DIVIDER -> DividerViewHolder(ItemRefundDividerBinding.inflate(inflate, parent, false))
            ITEM_TYPE_HEADER -> HeaderViewHolder(ItemRefundHeaderBinding.inflate(inflate, parent, false), onClose)
            else -> throw IllegalStateException("Unknown view type - $viewType")
        }
    }

    /**
     * addAll copies the elements into the adapter's own list, so later changes to the caller's
     * list do not show until setItems runs again. An empty list clears all rows, and
     * notifyDataSetChanged redraws every row without item animations.
     */
    fun setItems(items: List<RefundItem>) {
        refundItems.clear()
        refundItems.addAll(items)
        notifyDataSetChanged()
    }

    internal class ProductViewHolder(
        private val binding: ItemRefundProductBinding,
    ) : RefundItemViewHolder<RefundItem.Product>(binding) {

        @SuppressLint("SetTextI18n")
        override fun setItem(item: RefundItem.Product) {
            // A quantity of 3 shows as "x3", and an id of 42 shows as "#42".
            binding.tvAmount.text = "x${item.model.quantity}"
            binding.tvCode.text = "#${item.model.id}"
            // If amount holds a fraction, toInt drops it rather than rounding, so 1299.99 shows as
            // "1299 ₽".
            binding.tvTitle.text = "${item.model.amount.toInt()} ₽"
            binding.tvSize.text = item.model.size
            binding.tvSubTitle.text = item.model.description

            // The image is center-cropped first and then given corners rounded by 4 dp converted
            // to pixels; the order matters, since rounding before the crop would cut the corners
            // off.
            Glide.with(binding.root).load(item.model.imageURL)
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(4.dpToPxByDensity()),
                    ),
                )
                .listener(object : RequestListener<Drawable> {
                    // Shows a placeholder image when loading fails
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // CENTER_INSIDE keeps the placeholder icon whole instead of cropping it.
                        binding.ivIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        binding.ivIcon.setImageResource(R.drawable.ic_empty_product)
                        // Returning true tells Glide the failure is handled, so Glide does not
                        // also pass the failure to the target.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false lets Glide put the loaded drawable into ivIcon as usual.
                        return false
                    }
                })
                .into(binding.ivIcon)
        }
    }

    private class ServiceViewHolder(
        private val binding: ItemRefundServiceBinding,
    ) : RefundItemViewHolder<RefundItem.Service>(binding) {

        @SuppressLint("SetTextI18n")
        override fun setItem(item: RefundItem.Service) {
            binding.tvAmount.text = "x${item.model.quantity}"
            binding.tvCode.text = "#${item.model.id}"
            binding.tvTitle.text = "${item.model.amount.toInt()} ₽"
            binding.tvSubTitle.text = item.model.description
        }
    }

    private class HeaderViewHolder(
        private val binding: ItemRefundHeaderBinding,
        private val onClose: () -> Unit,
    ) : RefundItemViewHolder<RefundItem.Header>(binding) {

        override fun setItem(item: RefundItem.Header) {
            binding.title.text = item.title
            binding.amount.text = item.amount
            // The listener is set again on every bind, so a recycled header always calls the
            // adapter's onClose.
            binding.close.setOnClickListener { onClose.invoke() }
        }
    }

    private class StatusViewHolder(
        private val binding: ItemRefundStatusBinding,
    ) : RefundItemViewHolder<RefundItem.Status>(binding) {

        override fun setItem(item: RefundItem.Status) {
            val resources = binding.root.resources
            binding.tvStatus.text = item.title
            // Falls back to gray when the color string cannot be parsed
            val colorInt = runCatching {
                // parseColor throws IllegalArgumentException for a string it cannot read, such as
                // "zz", and runCatching turns that into the gray fallback; a value like "#1A2B3C"
                // parses normally.
                Color.parseColor(item.textColorHex)
            }.getOrDefault(
                ResourcesCompat.getColor(resources, R.color.gray_C0C0C0, null),
            )
            // The parsed color fills the card background, not the status text.
            binding.cardStatus.setCardBackgroundColor(colorInt)
        }
    }

    /**
     * No setItem override is declared, so binding a divider runs whatever setItem BaseViewHolder
     * defines.
     */
    private class DividerViewHolder(
        itemBinding: ItemRefundDividerBinding,
    ) : RefundItemViewHolder<RefundItem.Divider>(itemBinding)

    /**
     * Being sealed, the holder kinds are fixed to those declared in this adapter, and the out
     * projection lets the adapter return any one of them from onCreateViewHolder.
     */
    sealed class RefundItemViewHolder<T : RefundItem>(
        viewBinding: ViewBinding,
    ) : BaseViewHolder<T>(viewBinding.root)

    companion object {
        /**
         * The values need only be distinct, because they just link getItemViewType to
         * onCreateViewHolder.
         */
        private const val ITEM_TYPE_PRODUCT = 0x0
        private const val ITEM_TYPE_SERVICE = 0x1
        private const val ITEM_TYPE_STATUS = 0x2
        private const val ITEM_TYPE_DIVIDER = 0x3
        private const val ITEM_TYPE_HEADER = 0x4
    }
}
