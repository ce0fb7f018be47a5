/*
 * Holds an HTML disclaimer text as a list item and builds the adapter delegate that renders it.
 * The delegate accepts only DisclaimerUIItem instances. On each bind it puts the disclaimer,
 * parsed as HTML, into the root view and forwards link taps to the given callback.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.credit.adapterdelegations

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemKtCreditDisclaimerBinding
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.setHtmlText

data class DisclaimerUIItem(val disclaimer: String) : Diffable<Long> {

    /**
     * The id comes from the text's hash, so two disclaimers with identical text get the same id.
     */
    override val id = disclaimer.hashCode().toLong()

    companion object {
        fun createDelegate(onLinkClick: (url: String) -> Unit): AdapterDelegate<Diffable<*>> =
            DelegateBuilder<DisclaimerUIItem, ItemKtCreditDisclaimerBinding>(
                ItemKtCreditDisclaimerBinding::inflate
            ) { item, _, _ -> item is DisclaimerUIItem }.run {
                bind {
                    binding.root.setHtmlText(item.disclaimer)
                    binding.root.makeLinksClickable({ onLinkClick(it) })
                }
                build()
            }
    }
}
