/*
 * Holds one incoming text message in an appeal's message list, and its companion builds the
 * adapter delegate that draws it. The delegate accepts only items of this class and fills the row
 * with the HTML text, clickable links, the date and an unread marker.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages

import androidx.core.view.isVisible
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemAppealMessageIncomeBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.AppealMessage
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.setHtmlText

data class IncomeTextMessageDelegate(
    val uniqueId: String,
    val messageText: String,
    val date: String,
    val isRead: Boolean
) : AppealMessage {

    /**
     * Exposes uniqueId as the id that AppealMessage requires.
     */
    override val id: String
        get() = uniqueId

    companion object {

        fun delegate(onUrlClicked: (String) -> Unit): AdapterDelegate<Diffable<*>> {
            // Handles only incoming text messages
            val builder = DelegateBuilder<IncomeTextMessageDelegate, ItemAppealMessageIncomeBinding>(
                ItemAppealMessageIncomeBinding::inflate
            ) { item: Diffable<*>, _: ItemProvider<*>, _: Int ->
                item is IncomeTextMessageDelegate
            }
            builder.bind {
                binding.text.setHtmlText(item.messageText)
                // Runs after setHtmlText so link handling applies to the text just set; taps on
                // links go to onUrlClicked.
                binding.text.makeLinksClickable(onLinkClick = onUrlClicked)
                binding.date.text = item.date
                // The unread group shows only while isRead is false.
                binding.unReadGroup.isVisible = !item.isRead
            }
            return builder.build()
        }
    }
}
