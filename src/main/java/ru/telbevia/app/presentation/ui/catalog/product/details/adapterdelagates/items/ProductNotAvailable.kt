/*
 * Shows a notice row on the product details screen when a product can't be bought, with a title,
 * subtitle and image. The companion's delegate inflates the row, enables link taps once in init,
 * and fills the views on each bind. prepareTitle picks the title by Type. For BUY_OFFLINE it joins
 * two string resources and makes the second one a black, underlined link that calls toShowRoom
 * when tapped.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import coil.load

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3NotAvailableBinding
import ru.telbevia.core_ui.getColorFromRes

data class ProductNotAvailable(
    val subtitle: String,
    val imgUrl: String,
    val type: Type,
) : Diffable<Long> {

    /**
     * The id comes from the layout resource, so every instance has the same id, and two of these
     * rows in one list would share a stable id.
     */
    override val id: Long = R.layout.item_kt3_not_available.toLong()

    companion object {

        fun delegate(toShowRoom: () -> Unit) = DelegateBuilder<ProductNotAvailable, ItemKt3NotAvailableBinding>(
            ItemKt3NotAvailableBinding::inflate,
            { item, _, _ ->
                item is ProductNotAvailable
            },
        ).apply {
            stableId { it.id }

            init {
                // Set once per view in init. Without LinkMovementMethod the ClickableSpan from
                // prepareTitle would still be drawn, but taps on it would do nothing.
                binding.tvTitle.movementMethod = LinkMovementMethod.getInstance()
            }

            bind {
                binding.tvTitle.text = prepareTitle(item.type, binding.root.context, toShowRoom)
                binding.tvSubtitle.text = item.subtitle
                binding.imgPhoto.load(item.imgUrl) {
                    crossfade(true)
                }
            }
        }.build()

        private fun prepareTitle(
            type: Type,
            context: Context,
            toShowRoom: () -> Unit,
        ): CharSequence {
            return when (type) {
                Type.NOT_AVAILABLE -> context.getString(R.string.not_available_title)
                Type.BUY_OFFLINE -> {
                    val s1 = context.getString(R.string.not_available_buy_offline_title_part_1)
                    val s2 = context.getString(R.string.not_available_buy_offline_title_part_2)
                    // The two parts are joined by exactly one space. For example, if s1 has 10
                    // characters, s2 starts at index 11 of s3.
                    val s3 = "$s1 $s2"
                    SpannableString(s3).apply {
                        // The second part of the title is an underlined link to the showroom
                        val clickableSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                toShowRoom.invoke()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // Replaces the default link colour with black and keeps the
                                // underline, so the link stands out only by its underline.
                                ds.color = context.getColorFromRes(R.color.black)
                                ds.isUnderlineText = true
                            }
                        }
                        // The span runs from just after the joining space (s1.length + 1) to the
                        // end of the text, so only s2 is clickable.
                        setSpan(clickableSpan, s1.length + 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }

    enum class Type {
        BUY_OFFLINE,
        NOT_AVAILABLE,
    }
}
