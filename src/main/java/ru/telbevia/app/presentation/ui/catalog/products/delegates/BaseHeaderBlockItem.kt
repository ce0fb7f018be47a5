/*
 * A header list item holding one string, with an adapter delegate that inflates the header layout
 * and shows that string as text whose links can be tapped.
 */
package ru.telbevia.app.presentation.ui.catalog.products.delegates

import android.text.method.LinkMovementMethod
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.databinding.ItemHeaderBinding

data class BaseHeaderBlockItem(
    val string: String
) : Diffable<Long> {

    // Fixed id shared by every header item
    override val id: Long = 2131558891L

    companion object {

        fun delegate() =
            stableIdDelegate<BaseHeaderBlockItem, ItemHeaderBinding>(
                ItemHeaderBinding::inflate
            ) {
                init {
                    with(binding.root) {
                        // LinkMovementMethod makes link spans in the text respond to taps; without
                        // it they are drawn but do nothing.
                        movementMethod = LinkMovementMethod.getInstance()
                        text = item.string
                    }
                }
            }
    }
}
