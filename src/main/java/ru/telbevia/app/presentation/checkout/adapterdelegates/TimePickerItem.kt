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

                // Views are recycled, so an item with a null time can show the time of whichever
                // item was previously bound to this view.
                bind {
                    // The label keeps its previous text when no time is set
                    item.time?.let {
                        binding.text.setText(it)
                    }
                }

                build()
            }
    }
}
