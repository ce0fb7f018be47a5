/*
 * Holds a date's string parts and raw text beside a mutable, nullable parsed Date.
 */
package ru.telbevia.app.data.global.network.model.orders

import java.util.Date

data class DateOrder(
    val dayOfMonth: String,
    val mouth: String,
    val year: String,
    val hour: String,
    val minute: String,
    val raw: String,
    var date: Date?
)
