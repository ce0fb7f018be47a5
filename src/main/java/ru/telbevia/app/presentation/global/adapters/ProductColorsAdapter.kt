/*
 * Shows product color variants as image tiles, loading each image with Coil and dimming the
 * variants marked unavailable. updateColors replaces the whole list and redraws every row. Tapping
 * a tile passes that color's articul and name to the click listener. The current color is shown as
 * selected and ignores taps.
 */
package ru.telbevia.app.presentation.global.adapters

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import kotlin.LazyThreadSafetyMode
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductColorBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.Product

class ProductColorsAdapter(
    private val clickListener: ((articul: String, name: String) -> Unit)
) : RecyclerView.Adapter<ProductColorsAdapter.ProductColorViewHolder>() {
    /**
     * Unsynchronized lazy initialization. The list starts empty, so getItemCount returns 0 until
     * updateColors fills it.
     */
    private val colors by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Product.Color>() }
    override fun getItemCount() = colors.size

    override fun onBindViewHolder(holder: ProductColorViewHolder, position: Int) {
        holder.bind(colors[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductColorViewHolder(ItemProductColorBinding.inflate(parent.inflater(),parent,false), clickListener)

    inner class ProductColorViewHolder(
        private val binding: ItemProductColorBinding,
        private val clickListener: (articul: String, name: String) -> Unit
    ) : BaseViewHolder<Product.Color>(binding.root) {
        private var color: Product.Color? = null

        // Attached once per holder and reads color, which bind overwrites, so a recycled holder
        // reports the item it was bound to last.
        init {
            binding.root.setOnClickListener {
                color?.let { clickListener.invoke(it.articul, it.name) }
            }
        }

        override fun bind(item: Product.Color) {
            color = item

            val imageView = binding.productImage
            // The same solid color drawable is shown while the image loads and again if loading
            // fails. Crossfade animates the switch to the loaded image.
            val loader = Coil.imageLoader(imageView.context)
            val builder = ImageRequest.Builder(imageView.context).data(item.image).target(imageView)
            builder.crossfade(true)
            builder.error(ColorDrawable(-920327))
            builder.placeholder(ColorDrawable(-920327))
            loader.enqueue(builder.build())
            // Unavailable colors are shown dimmed
            if (!item.isAvailable)
                // The else branch clears the filter because holders are reused. Without it, a tile
                // bound after an unavailable color would stay dimmed.
                binding.productImage.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    binding.root.context.getColorFromRes(
                        R.color.gray_80F1F1F1
                    ),
                    BlendModeCompat.DST_ATOP
                )
            else
                binding.productImage.colorFilter = null

            // The current color gets the selected state and is made unclickable, so its tile does
            // not fire the listener.
            binding.root.isSelected = item.isCurrent
            binding.root.isClickable = !item.isCurrent
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateColors(colors: List<Product.Color>) {
        this.colors.clear()
        this.colors.addAll(colors)
        notifyDataSetChanged()
    }
}
