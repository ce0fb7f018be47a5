/*
 * Shows a list of product informers as one run of text in a single view, joining their titles in
 * order. Each title whose type is not plain text gets a clickable span that calls back with that
 * informer. The view's link movement method is what lets those spans receive taps, and the enum
 * holds the type strings that are compared.
 */
package ru.telbevia.app.presentation.ui.catalog.products.delegates

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemGoodsInSetBlockBinding
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.domain.models.domain.Product

data class ProductInformerBlockItem(
    val informerItems: List<Product.InformerItem>
) : Diffable<Long> {

    // The layout id doubles as the stable item id
    private val layoutId = R.layout.item_goods_in_set_block.toLong()

    /**
     * Every instance shares this id, because it comes only from the layout resource.
     */
    override val id: Long
        get() = layoutId

    companion object {

        fun delegate(onInformerClick: (Product.InformerItem) -> Unit) =
            DelegateBuilder<ProductInformerBlockItem, ItemGoodsInSetBlockBinding>(ItemGoodsInSetBlockBinding::inflate) { item, _, _ ->
                item is ProductInformerBlockItem
            }.apply {
                stableId { it.id }
                init {
                    // This is set once when the view is created, and without it
                    // ClickableSpan.onClick is not delivered on taps.
                    binding.root.movementMethod = LinkMovementMethod.getInstance()
                }
                bind {
                    val text = SpannableStringBuilder()

                    item.informerItems.forEach { informerItem ->
                        text.append(informerItem.title)

                        // Every informer that is not plain text becomes clickable
                        if (informerItem.type != InformerType.TEXT.type) {
                            val span = object : ClickableSpan() {

                                override fun onClick(widget: View) {
                                    onInformerClick(informerItem)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    // The link color and the removed underline are applied each
                                    // time the span is drawn.
                                    ds.color = context.getColorFromRes(R.color.color_blue_007FE1)
                                    ds.isUnderlineText = false
                                }
                            }

                            // The span covers only the title just appended: with "Buy " already
                            // present (length 4) and the title "here", the length becomes 8 and
                            // the span runs from 4 to 8.
                            text.setSpan(
                                span,
                                text.length - (informerItem.title ?: "").length,
                                text.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    binding.root.text = text
                }
            }.build()
    }

    /**
     * Only TEXT is checked in bind, so any other type string, listed here or not, makes the title
     * clickable.
     */
    enum class InformerType(val type: String) {
        TEXT("text"),
        URL("url"),
        ANCHOR("anchor"),
        CATEGORY("category")
    }
}
