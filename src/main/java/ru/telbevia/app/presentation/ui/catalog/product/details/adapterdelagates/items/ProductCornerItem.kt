/*
 * Models one corner entry on a product details screen and supplies the list delegate that draws
 * it. delegate builds an adapter delegate that matches ProductCornerItem instances. Its init block
 * wires the root click to the caller's callback, and its bind block fills the text, icon, colour
 * and selection state from the item. Before display, the name is wrapped onto two lines by
 * splitIntoBalancedLines. equals and hashCode cover all six properties, while id uses only articul
 * and name.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import androidx.core.view.isVisible
import coil.decode.SvgDecoder
import coil.load
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3CornerBinding

class ProductCornerItem(
    val articul: String,
    val name: String,
    val isLeft: Boolean,
    val imgUrl: String,
    val canBuy: Boolean,
    val isCurrent: Boolean
) : Diffable<String> {

    /**
     * Identity for diffing is the plain concatenation of articul and name, so placement, image and
     * state flags play no part in it.
     */
    override val id: String = articul + name


    companion object {
        // Splits the name into two lines of roughly equal length, unless it has fewer than two words of 3+ characters
        private fun splitIntoBalancedLines(input: String): String {
            val words = input.split(" ")
            val longWords = words.filter { it.length >= 3 }
            // With fewer than two long words the name is shown unchanged on one line; for example,
            // "Set of 2" has only "Set" at three or more characters.
            if (longWords.size < 2) return input

            val part1 = StringBuilder()
            val part2 = StringBuilder()

            // The first line takes words from the start, the second from the end, whichever is shorter at the moment
            var left = 0
            var right = words.size - 1
            // The loop runs once per word, so left and right together take every word exactly once
            // and never cross. For "Red Apple Pie", part1 gets "Red ", then part2 gets "Pie "
            // because 4 > 0, then part1 gets "Apple" because 4 <= 4. The lengths compared include
            // trailing spaces.
            for (w in words) {
                if (part1.length <= part2.length) {
                    part1.append(words[left++]).append(" ")
                } else {
                    part2.insert(0, "${words[right--]} ")
                }
            }

            // Both parts keep their trailing space, so the example yields "Red Apple \nPie ".
            return "$part1\n$part2"
        }



        fun delegate(onClick: (ProductCornerItem) -> Unit) =
            DelegateBuilder<ProductCornerItem, ItemKt3CornerBinding>(
                ItemKt3CornerBinding::inflate
            ) { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is ProductCornerItem }.apply {
                init {
                    // The listener is attached once in init, not on every bind.
                    binding.root.setOnClickListener {
                        onClick(item)
                    }
                }
                bind {
                    // Both text views get the same text, and the isLeft branch below decides which
                    // one is visible.
                    binding.tvNameLeft.text = splitIntoBalancedLines(item.name)
                    binding.tvNameRight.text = splitIntoBalancedLines(item.name)
                    binding.imgIcon.load(item.imgUrl) {
                        // Any URL containing "svg" anywhere, not only as an extension, switches
                        // Coil to SvgDecoder.
                        if (item.imgUrl.contains("svg")) {
                            decoderFactory { result, options, _ ->
                                SvgDecoder(result.source, options)
                            }
                        }
                        crossfade(true)
                    }
                    // The current entry is drawn selected and is made non-clickable, so clicks
                    // reach onClick only for the other entries.
                    binding.root.isSelected = item.isCurrent
                    binding.root.isClickable = !item.isCurrent
                    // Entries that cannot be bought get gray text in both views, and buyable ones
                    // get black.
                    if (item.canBuy) {
                        binding.tvNameLeft.setTextColor(context.getColor(R.color.black))
                        binding.tvNameRight.setTextColor(context.getColor(R.color.black))
                    } else {
                        binding.tvNameLeft.setTextColor(context.getColor(R.color.gray_797979))
                        binding.tvNameRight.setTextColor(context.getColor(R.color.gray_797979))
                    }
                    if (item.isLeft) {
                        binding.tvNameLeft.isVisible = true
                        binding.tvNameRight.isVisible = false
                    } else {
                        binding.tvNameLeft.isVisible = false
                        binding.tvNameRight.isVisible = true
                    }
                }
            }.build()
    }

    /**
     * Compares all six properties, unlike id, so two items with the same id can still differ in
     * content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCornerItem) return false

        if (articul != other.articul) return false
        if (name != other.name) return false
        if (isLeft != other.isLeft) return false
        if (imgUrl != other.imgUrl) return false
        if (canBuy != other.canBuy) return false
        if (isCurrent != other.isCurrent) return false

        return true
    }

    /**
     * Combines the same six properties with the usual 31 multiplier, which keeps it consistent
     * with equals.
     */
    override fun hashCode(): Int {
        var result = articul.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isLeft.hashCode()
        result = 31 * result + imgUrl.hashCode()
        result = 31 * result + canBuy.hashCode()
        result = 31 * result + isCurrent.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductCornerItem(articul=$articul, name=$name, isLeft=$isLeft, imgUrl=$imgUrl, canBuy=$canBuy, isCurrent=$isCurrent)"
    }

}
