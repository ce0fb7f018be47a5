/*
 * Renders a list of informers as one run of text in a single TextView. Each informer whose type is
 * not "text" becomes an underlined, clickable span. A tap hands the whole informer back to the
 * caller, who can read link or categoryId according to its type.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockInformerBinding
import ru.telbevia.core_ui.getColorFromRes

data class ProductInformerBlockItem(
    val informerItems: List<InformerItem>,
) : Diffable<Long> {

    /**
     * A fixed id shared by every instance, so two blocks with different informers still count as
     * the same item.
     */
    override val id = 2131558909L

    data class InformerItem(
        val title: String,
        val type: String,
        val value: String,
    ) {
        // A URL informer's value is its link, a CATEGORY informer's value is its category id.
        val link: String get() = value
        val categoryId: String get() = value
    }

    /**
     * Only TEXT is compared in bind, so any other type string, including one not listed here, is
     * made clickable.
     */
    enum class InformerType(val type: String) {
        TEXT("text"),
        URL("url"),
        ANCHOR("anchor"),
        CATEGORY("category"),
    }

    companion object {

        fun delegate(
            onInformerClick: (InformerItem) -> Unit,
        ) = stableIdDelegate<ProductInformerBlockItem, ItemKt3BlockInformerBinding>(
            ItemKt3BlockInformerBinding::inflate
        ) {

            init {
                // Without this movement method the TextView would not pass taps to the
                // ClickableSpans.
                binding.tvInformer.movementMethod = LinkMovementMethod.getInstance()
            }

            bind {

                binding.tvInformer.text = SpannableStringBuilder().apply {
                    // Titles are joined with no separator, so any spacing has to be part of the
                    // titles themselves.
                    item.informerItems.forEach { informerItem ->
                        append(informerItem.title)
                        // Every informer that is not plain text becomes a clickable, underlined span
                        if (informerItem.type != InformerType.TEXT.type) {
                            // The span covers the title just appended. After "Size" (4) then
                            // "Guide" (5), length is 9 and the span runs from 4 to 9. Exclusive
                            // ends keep later appended text out of the span.
                            setSpan(
                                object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        onInformerClick(informerItem)
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        // Replaces the default link colour with a fixed colour.
                                        ds.color = context.getColorFromRes(R.color.black_181818)
                                        ds.isUnderlineText = true
                                    }
                                },
                                length - informerItem.title.length,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
        }
    }
}
