/*
 * Shows a product tag as a colored card with its name and an optional gift icon. Text and
 * background colors are stored as strings and parsed on every bind. The icon appears only when
 * promo is enabled and the type matches one exact value, and it is tinted with the text color.
 * Clicks pass the whole item to the callback, and equality compares all seven fields.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import android.graphics.Color
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3TagBinding

class ProductTagItem(
    val tagId: Long,
    val name: String,
    val textColor: String,
    val bgColor: String,
    val message: String,
    val type: String?,
    val isPromoEnabled: Boolean,
) : Diffable<Long> {

    /**
     * The diff identity is the tag id, so two items with the same tagId are treated as the same
     * row even when their content differs.
     */
    override val id: Long = tagId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductTagItem) return false
        if (tagId != other.tagId) return false
        if (name != other.name) return false
        if (textColor != other.textColor) return false
        if (bgColor != other.bgColor) return false
        if (message != other.message) return false
        if (type != other.type) return false
        if (isPromoEnabled != other.isPromoEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = tagId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + message.hashCode()
        // A null type adds 0, matching equals, where two null types count as equal.
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + isPromoEnabled.hashCode()
        return result
    }

    override fun toString(): String =
        "ProductTagItem(" +
            "tagId=$tagId, " +
            "name=$name, " +
            "textColor=$textColor, " +
            "bgColor=$bgColor, " +
            "message=$message, " +
            "type=$type, " +
            "isPromoEnabled=$isPromoEnabled)"

    companion object {
        fun createDelegate(onTagClick: (ProductTagItem) -> Unit) =
            DelegateBuilder<ProductTagItem, ItemKt3TagBinding>(
                ItemKt3TagBinding::inflate,
            ) { item, _, _ -> item is ProductTagItem }.apply {
                stableId { it.id as Long }

                init {
                    binding.root.setOnClickListener {
                        // The whole item is passed rather than its id, so the handler gets the
                        // name, colors and message without a lookup.
                        onTagClick(item)
                    }
                }

                bind {
                    // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException for strings it cannot parse. This parsed text color
                    // is reused below to tint the icon.
                    val color = Color.parseColor(item.textColor)
                    binding.nameText.text = item.name
                    binding.nameText.setTextColor(color)
                    binding.cardView.setCardBackgroundColor(Color.parseColor(item.bgColor))

                    // Both conditions must hold, and the type must equal this exact string,
                    // including case.
                    if (item.isPromoEnabled && item.type == "abc") {
                        AppCompatResources.getDrawable(context, R.drawable.ic_gift_24)?.let { icon ->
                            val wrappedDrawable = DrawableCompat.wrap(icon).mutate()
                            wrappedDrawable.setTint(color)

                            binding.iconImage.visibility = View.VISIBLE
                            binding.iconImage.setImageDrawable(wrappedDrawable)
                        }
                    } else {
                        // GONE frees the icon's space, and it also hides an icon left over when a
                        // recycled row is rebound to a tag without one.
                        binding.iconImage.visibility = View.GONE
                    }
                }
            }.build()
    }
}
