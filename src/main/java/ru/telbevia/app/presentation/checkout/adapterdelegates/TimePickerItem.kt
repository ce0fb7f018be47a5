package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemDateFilterBinding

data class TimePickerItem(override val id: Long, val time: String?): Diffable<Long> {

    companion object{
        fun createDelegate() =
            DelegateBuilder<TimePickerItem, ItemDateFilterBinding>(ItemDateFilterBinding::inflate) { item, _, _ ->
                item is TimePickerItem
            }.run {

                stableId {
                    it.id
                }

                // Views are recycled, so the label is always rebound, even for an item
                // with a null time.
                bind {
                    // The label is cleared when no time is set
                    binding.text.setText(item.time.orEmpty())
                }

                build()
            }
    }
}
