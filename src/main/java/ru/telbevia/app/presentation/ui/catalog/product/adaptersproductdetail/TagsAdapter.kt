/*
 * Shows product tags as colored cards and adds a tinted gift icon to promo tags. A tag that
 * carries a message opens a tooltip when tapped. Colors come from the tag's hex strings, with or
 * without a leading '#', and fixed defaults stand in when they are null. All holders share one
 * TooltipViewHelper and the last tooltip view. A tap opens a tooltip only while none is visible,
 * and hideTooltip hides it from outside. Link taps, informer opens and closes go to the
 * constructor callbacks, keyed by tag text.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemTagWPresentBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.TooltipViewHelper
import ru.telbevia.core_ui.getViewHolderContext
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.Tag

class TagsAdapter(
        private val tagMessageLinkClicked: (String, String) -> Unit,
        private val tagLinkClicked: (String) -> Unit,
        private val openTagInformer: (String) -> (Unit),
        private val closeInformer: (String) -> (Unit)
) : RecyclerView.Adapter<TagsAdapter.ViewHolder>() {

    companion object {
        /**
         * A tag of this type gets the gift icon only when its isPromoEnabled is also true.
         */
        const val promoTagType = "abc"
    }

    private val tagItems: ArrayList<Tag> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Tag>() }
    /**
     * The tooltip view handed back by tooltipHelper.show. Its visibility decides whether a tap may
     * open a new tooltip.
     */
    private var tooltipAnchor: View? = null

    private val tooltipHelper = TooltipViewHelper()

    /**
     * Hides the view but keeps the reference. Since it is no longer VISIBLE, the next tap on a tag
     * with a message can show a tooltip again.
     */
    fun hideTooltip() {
        tooltipAnchor?.hideGone()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(
                    ItemTagWPresentBinding.inflate(parent.inflater(), parent, false),
                    tagMessageLinkClicked,
                    tagLinkClicked,
                    openTagInformer,
                    closeInformer)

    fun setTags(newTags: List<Tag>) {
        tagItems.clear()
        tagItems.addAll(newTags)
        notifyDataSetChanged()
    }

    override fun getItemCount() = tagItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(tagItems[position])
    }

    inner class ViewHolder(
            private val binding: ItemTagWPresentBinding,
            private val tagMessageLinkClicked: (String, String) -> Unit,
            private val tagLinkClicked: (String) -> Unit,
            private val openTagInformer: (String) -> (Unit),
            private val closeInformer: (String) -> (Unit)
    ) : BaseViewHolder<Tag>(binding.root) {

        override fun bind(item: Tag) {

            // Without a message the listener is cleared, so a recycled holder does not keep a
            // tooltip listener from an earlier tag.
            if (item.message != null) {
                binding.root.setOnClickListener {
                    // Shows at most one tooltip at a time: the tap does nothing while the stored
                    // anchor is visible.
                    if (tooltipAnchor?.visibility != View.VISIBLE) {
                        tooltipHelper.show(binding.root.getViewHolderContext(), binding.root, message = item.message) {
                            // Stores the view the helper passes back, so later taps and
                            // hideTooltip can find it, then reports the opened tag's text.
                            tooltipAnchor = it
                            openTagInformer(item.text)
                        }
                    }
                }

                tooltipHelper.setCallbacks(
                        { subtitle -> tagMessageLinkClicked(item.text, subtitle) },
                        { link -> tagLinkClicked(link) },
                        { closeInformer(item.text) }
                )
            } else binding.root.setOnClickListener(null)

            // For example "1A2B3C" becomes "#1A2B3C" before parsing, and null falls back to
            // "#FFFFFF". Color.parseColor throws on a string it cannot parse.
            val textColor = item.textColor?.let {
                if (it.startsWith("#"))
                    Color.parseColor(it)
                else
                    Color.parseColor("#${item.textColor}")
            } ?: Color.parseColor("#FFFFFF")

            // Parsed the same way as the text color, but null falls back to "#F40000".
            val bgColor = item.bgColor?.let {
                if (it.startsWith("#"))
                    Color.parseColor(it)
                else
                    Color.parseColor("#${item.bgColor}")
            } ?: Color.parseColor("#F40000")

            binding.root.setCardBackgroundColor(bgColor)
            binding.title.setTextColor(textColor)
            binding.title.text = item.text

            // Promo tags need both the flag and the matching type. Any other tag hides the icon,
            // so a recycled holder does not keep a gift icon.
            if (item.isPromoEnabled && item.type == promoTagType) {
                val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_gift_24)
                // If the drawable cannot be loaded, the icon keeps the visibility it had before.
                drawable?.let { d ->
                    val s = DrawableCompat.wrap(d).mutate()
                    s.setTint(textColor)
                    binding.icon.visibility = View.VISIBLE
                    binding.icon.setImageDrawable(s)
                }
            } else
                binding.icon.visibility = View.GONE
        }
    }
}
