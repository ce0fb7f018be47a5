/*
 * A list row that shows HTML text with clickable links and an optional SVG icon on the left or
 * right. The companion builds an adapter delegate whose bind block fills the row from each item.
 * Link taps go to the caller's onLinkClick.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.credit.adapterdelegations

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemKtCreditInfoBlockInformerBinding
import ru.telbevia.app.presentation.utills.extension.loadSvgImage
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.setHtmlText

internal data class InfoTextUIItem(
    val text: String,
    val imgIconUrl: String?,
    val isLeft: Boolean
) : Diffable<Long> {

    /**
     * The id is the text's Int hash widened to Long, so the icon fields don't affect it, and two
     * items with equal text get the same id.
     */
    override val id: Long = text.hashCode().toLong()

    companion object {
        internal fun delegate(
            onLinkClick: (url: String) -> Unit
        ) = DelegateBuilder<InfoTextUIItem, ItemKtCreditInfoBlockInformerBinding>(
            bindingInflater = ItemKtCreditInfoBlockInformerBinding::inflate,
            isForViewType = { item, _, _ -> item is InfoTextUIItem }
        ).apply {
            bind {
                binding.info.setHtmlText(item.text)
                // Each tapped link's URL is passed straight to onLinkClick.
                binding.info.makeLinksClickable({
                    onLinkClick(it)
                })

                // With a URL, isLeft picks the side that loads the icon, and the other side is
                // hidden. With no URL, the let fallback hides both icons.
                item.imgIconUrl?.let { url ->
                    if (item.isLeft) {
                        binding.iconLeft.loadSvgImage(url)
                        binding.iconRight.hideGone()
                    } else {
                        binding.iconRight.loadSvgImage(url)
                        binding.iconLeft.hideGone()
                    }
                } ?: let {
                    binding.iconLeft.hideGone()
                    binding.iconRight.hideGone()
                }
            }
        }.build()
    }
}
