package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemDateFilterBinding

/**
 * The id also serves as the stable adapter id, so it must be unique within one list.
 */
data class DatePickerItem(
    override val id: Long,
    val dateText: String?,
) : Diffable<Long> {
    companion object {
        // Delegate with stable ids that shows the date text, or an empty string when there is none
        fun delegate(): AdapterDelegate<Diffable<*>> {
            return stableIdDelegate<DatePickerItem, ItemDateFilterBinding>(ItemDateFilterBinding::inflate) {
                bind {
                    // Null becomes an empty string so that a reused view never keeps the date text
                    // from a previously bound item.
                    binding.text.text = item.dateText ?: ""
                }
            }
        }
    }
}
