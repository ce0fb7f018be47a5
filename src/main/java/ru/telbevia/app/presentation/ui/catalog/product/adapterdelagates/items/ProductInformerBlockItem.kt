/*
 * Renders a list of informer entries inside a single text view. On bind, every title is
 * concatenated into one SpannableStringBuilder. Each entry whose type is not the text type gets a
 * ClickableSpan over its own title, and that span calls onInformerClick with the entry. The link
 * movement method set once in init is what lets those spans receive taps. The id is a fixed
 * constant and stableId is enabled, so every instance of the block has the same id.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductKt3BlockInformerBinding
import ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail.ProductInformerBlockAdapter
import ru.telbevia.core_ui.getColorFromRes

data class ProductInformerBlockItem(
    val informerItems: List<InformerItemUI>
) : Diffable<Long> {
    data class InformerItemUI(
        val title: String,
        val type: String,
        val value: String
    )

    override val id: Long = 2131558926L

    companion object {
        fun createDelegate(
            onInformerClick: (InformerItemUI) -> Unit
        ): AdapterDelegate<Diffable<Long>> {
            val builder = DelegateBuilder<ProductInformerBlockItem, ItemProductKt3BlockInformerBinding>(
                ItemProductKt3BlockInformerBinding::inflate,
                { item, _, _ -> item is ProductInformerBlockItem }
            )
            builder.stableId { it.id }

            builder.init {
                binding.tvInformer.movementMethod = LinkMovementMethod.getInstance()
            }
            builder.bind {
                binding.tvInformer.text = SpannableStringBuilder().apply {
                    for (informerItem in item.informerItems) {
                        // Titles are appended with no separator, so any spacing between them has
                        // to come from the titles themselves.
                        append(informerItem.title)
                        // Every informer except plain text is rendered as a clickable, underlined link
                        if (informerItem.type != ProductInformerBlockAdapter.InformerType.TEXT.value) {
                            // Right after append, length is the end of the builder, so the span
                            // covers exactly the title just added; for example, titles "Ab" then
                            // "Cde" give spans 0 to 2 and 2 to 5.
                            setSpan(
                                object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        onInformerClick(informerItem)
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        // The draw state is overridden so that links are drawn in
                                        // the gray color with an underline, in place of the
                                        // default link styling.
                                        ds.color = context.getColorFromRes(R.color.gray_484848)
                                        ds.isUnderlineText = true
                                    }
                                },
                                length - informerItem.title.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }

            return builder.build()
        }
    }
}
