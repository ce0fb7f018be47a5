/*
 * Defines the checkout list row for attaching a file, built from a data item and a stable-id
 * adapter delegate. In init, links in the body text are routed to onUrlClick. Each bind switches
 * between the "add file" and "chosen file" views depending on whether fileName is empty, and shows
 * the two error labels. Both click callbacks come from the caller.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemPaymentAttachmentBinding
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.setVisibleOrGone

data class PaymentAttachmentItem(
    override val id: Long,
    val fileId: String,
    val fileName: String,
    val showNoSuggestionsError: Boolean,
    val showError: Boolean
) : Diffable<Long> {

    /**
     * An empty fileName counts as "no file attached". All the add/remove view toggling in bind
     * depends on this one check.
     */
    private val hasFileName: Boolean
        get() = fileName.isNotEmpty()

    companion object {
        fun delegate(
            onAddFileClicked: () -> Unit,
            onRemoveFileClicked: (fileId: String) -> Unit,
            onUrlClick: (link: String) -> Unit
        ) = stableIdDelegate<PaymentAttachmentItem, ItemPaymentAttachmentBinding>(
            ItemPaymentAttachmentBinding::inflate
        ) {
            init {
                // This runs in init, not in bind, because the link handling does not depend on the
                // bound item.
                binding.body.makeLinksClickable({ url -> onUrlClick(url) })
            }

            bind {
                with(binding) {
                    fileAddView.root.setVisibleOrGone(!item.hasFileName)
                    fileView.root.setVisibleOrGone(item.hasFileName)
                    noSuggestionsFound.setVisibleOrGone(item.showNoSuggestionsError)
                    // The generic error only shows when no file is chosen. For example,
                    // showError=true with fileName "a.pdf" keeps it hidden.
                    errorMessage.setVisibleOrGone(item.showError && !item.hasFileName)

                    if (item.hasFileName) {
                        fileView.nameDoc.text = item.fileName
                        // The listener is set again on every bind, so the click reports this
                        // item's fileId.
                        fileView.removeFile.setOnClickListener { onRemoveFileClicked(item.fileId) }
                    } else {
                        fileAddView.root.setOnClickListener { onAddFileClicked() }
                        fileAddView.textView.text = getString(R.string.upload_company_file)
                    }
                }
            }
        }
    }
}
