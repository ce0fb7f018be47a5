/*
 * Lists product advantages, each with a title, subtitle, an SVG icon loaded with Coil, and an
 * optional tooltip button. The adapter keeps the advantage list and one tooltip view shared by
 * every holder. A button click shows a tooltip only when no tooltip is currently on screen.
 * dismissTooltip hides that shared view. updateAdvantages must supply data before any rows appear.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.request.ImageRequest
import coil.request.Options
import kotlin.properties.Delegates
import ru.telbevia.app.databinding.ItemProductAdvantageBinding
import ru.telbevia.app.presentation.utills.TooltipViewHelper
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isVisibleOnScreen
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.Product

class ProductAdvantagesItemsAdapter : RecyclerView.Adapter<ProductAdvantagesItemsAdapter.ViewHolder>() {

    private val advantages: ArrayList<Product.Advantages.Item> by lazy(LazyThreadSafetyMode.NONE) { ArrayList() }
    /**
     * Set by the tooltip helper's callback when a tooltip is shown. It is kept after hiding, so
     * later checks look at its visibility, not at null.
     */
    private var anchorView: View? = null
    private val tooltipHelper = TooltipViewHelper()

    fun dismissTooltip() {
        // The view is hidden, not removed, and the reference stays set.
        anchorView?.hideGone()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(advantages[position])

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemProductAdvantageBinding.inflate(LayoutInflater.from(container.context), container, false))

    fun updateAdvantages(advantages: List<Product.Advantages.Item>) {
        with(this.advantages) {
            clear()
            addAll(advantages)
            // Rebinds every row, since the list is replaced as a whole and no diff is computed.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = advantages.count()

    inner class ViewHolder(private val binding: ItemProductAdvantageBinding) : RecyclerView.ViewHolder(binding.root) {

        // Reading this before bind throws IllegalStateException, so a row must be bound before its
        // tooltip button can be used.
        private var item: Product.Advantages.Item by Delegates.notNull()

        // Every image source is decoded as SVG, whatever its actual format.
        private val svgDecoder: Decoder.Factory =
            Decoder.Factory { result: SourceResult, options: Options, _: ImageLoader ->
                SvgDecoder(result.source, options)
            }

        init {
            binding.btnTooltip.setOnClickListener(::onTooltipClick)
        }

        private fun onTooltipClick(view: View) {
            // Null or off-screen anchors give false, then true after not(). A tooltip already
            // visible blocks a second one, including from other rows.
            if (anchorView?.isVisibleOnScreen().orFalse().not()) {
                tooltipHelper.show(
                    binding.root.context,
                    binding.btnTooltip,
                    item.hint?.title.orEmpty(),
                    item.hint?.subtitle.orEmpty()
                ) { anchorView = it }
            }
        }

        fun bind(item: Product.Advantages.Item) {
            this.item = item
            binding.tvTitle.text = item.title
            binding.tvSubTitle.text = item.subtitle
            binding.ivIcon.loadSvg(item.imageUrl)
            // Rows without a hint show no tooltip button.
            binding.btnTooltip.setVisible(item.hint != null)
        }

        private fun ImageView.loadSvg(url: String?) {
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(url)
                .target(this)
                .apply {
                    decoderFactory(svgDecoder)
                }
                .build()
            // The load runs asynchronously. The result goes straight into this ImageView.
            imageLoader.enqueue(request)
        }

    }
}
