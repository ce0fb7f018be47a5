package ru.telbevia.app.presentation.utills

import android.app.DatePickerDialog
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Picks a birth date for [editText]: the dialog opens on the date already in the field (today when
 * it holds none), allows no date after today and writes the choice back as dd.MM.yyyy.
 */
class BirthDatePicker(private val editText: EditText) {

    private val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    fun showDatePicker() {
        val calendar = Calendar.getInstance()
        runCatching { format.parse(editText.text.toString()) }.getOrNull()?.let { calendar.time = it }
        DatePickerDialog(
            editText.context,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                editText.setText(format.format(calendar.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            datePicker.maxDate = System.currentTimeMillis()
        }.show()
    }
}
