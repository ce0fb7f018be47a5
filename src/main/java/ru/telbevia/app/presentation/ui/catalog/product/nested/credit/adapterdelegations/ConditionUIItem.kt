/*
 * Describes one condition line of the credit info block and builds the list delegate that shows
 * it. On bind, the delegate renders the info as HTML, passes clicked links to onLinkClick, and
 * marks the line with either a number or a check icon, depending on its NumberingType.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.credit.adapterdelegations

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemKtCreditInfoBlockConditionBinding
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.setHtmlText
import ru.telbevia.core_ui.show

data class ConditionUIItem(
    private val info: String,
    private val numberingType: NumberingType,
) : Diffable<Long> {
    /**
     * The id is the hash of the info text widened to Long, so conditions with equal text but
     * different numbering share an id.
     */
    override val id: Long = info.hashCode().toLong()

    fun getInfo(): String = info

    fun getNumberingType(): NumberingType = numberingType

    companion object {
        fun createDelegate(onLinkClick: (String) -> Unit) =
            DelegateBuilder<ConditionUIItem, ItemKtCreditInfoBlockConditionBinding>(
                ItemKtCreditInfoBlockConditionBinding::inflate,
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is ConditionUIItem },
            ).apply {
                bind {
                    binding.info.setHtmlText(item.getInfo())
                    binding.info.makeLinksClickable({ onLinkClick(it) })
                    val numberingType = item.getNumberingType()
                    // Each branch shows one marker view and hides the other with hideGone, so a
                    // reused view never keeps the marker of the row it showed before.
                    when (numberingType) {
                        is NumberingType.Number -> {
                            binding.number.show()
                            binding.icon.hideGone()
                            binding.number.setText(numberingType.number)
                        }

                        is NumberingType.Check -> {
                            binding.number.hideGone()
                            binding.icon.show()
                            // The check drawable is loaded through the root view's context from
                            // checkResId.
                            binding.icon.setImageDrawable(binding.root.context.getDrawableCompat(numberingType.checkResId))
                        }
                    }
                }
            }.build()
    }
}
