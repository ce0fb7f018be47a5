/*
 * Renders a list of informer items as one run of text in a single TextView block. Titles are
 * appended back to back, and each item whose type is not "text" becomes a tappable span that
 * passes that item to onInformerClick. The adapter only creates the holder, and all text building
 * happens in bind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemGoodsInSetBlockBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.Product

class ProductInformerBlockAdapter(
    private val informerItems: List<Product.InformerItem>,
    private val onInformerClick: (item: Product.InformerItem) -> Unit
) : BaseConcatBlockAdapter<List<Product.InformerItem>>(informerItems) {

    /**
     * Every position reports this same fixed view type.
     */
    override fun getItemViewType(position: Int): Int = 25

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemGoodsInSetBlockBinding.inflate(parent.inflater(), parent, false),
            onInformerClick
        )
    }

    /**
     * Only TEXT's value is compared in this file, so any other type string, including unknown
     * ones, makes the title clickable.
     */
    enum class InformerType(val value: String) {
        TEXT("text"),
        URL("url"),
        ANCHOR("anchor"),
        CATEGORY("category")
    }

    class ViewHolder(
        private val itemBinding: ItemGoodsInSetBlockBinding,
        private val onInformerClick: (item: Product.InformerItem) -> Unit
    ) : BaseViewHolder<List<Product.InformerItem>>(itemBinding.root) {

        init {
            // Without LinkMovementMethod the ClickableSpans would not react to taps.
            itemBinding.root.movementMethod = LinkMovementMethod.getInstance()
        }

        override fun bind(item: List<Product.InformerItem>) {
            super.bind(item)

            // Titles are joined with no separator, so any spacing has to come from the titles
            // themselves.
            val spannable = SpannableStringBuilder()
            item.forEach { informerItem ->
                spannable.append(informerItem.title)
                if (informerItem.type != InformerType.TEXT.value) {
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onInformerClick(informerItem)
                        }

                        // Link text is drawn blue and without an underline.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = itemBinding.root.context.getColorFromRes(R.color.color_blue_007FE1)
                            ds.isUnderlineText = false
                        }
                    }
                    // The span covers only the title just appended. For example, if a 5-character
                    // title brings the text to length 12, the span runs from 7 to 12.
                    // EXCLUSIVE_EXCLUSIVE keeps later appended titles outside the span.
                    spannable.setSpan(
                        clickableSpan,
                        spannable.length - informerItem.title.orEmpty().length,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            itemBinding.root.text = spannable
        }
    }
}
