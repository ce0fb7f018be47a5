/*
 * Turns lists of dates and slots into picker items.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates.mappers

import ru.telbevia.app.presentation.checkout.adapterdelegates.DatePickerItem
import ru.telbevia.app.presentation.checkout.adapterdelegates.TimePickerItem
import ru.telbevia.domain.models.presentation.SlotUiModel

/**
 * Ids are list positions, so [x, null] gives ids 0 and 1; nulls are kept.
 */
fun List<String?>.toDatePickerItems(): List<DatePickerItem> =
    mapIndexed { index, date -> DatePickerItem(index.toLong(), date) }

fun List<SlotUiModel.Slot?>.toTimePickerItems(): List<TimePickerItem> =
    mapIndexed { index, slot -> TimePickerItem(index.toLong(), slot?.time) }
