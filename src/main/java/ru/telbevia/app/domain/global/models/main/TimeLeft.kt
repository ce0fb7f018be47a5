/*
 * Holds a remaining duration as separate day, hour, minute and second counts.
 */
package ru.telbevia.app.domain.global.models.main

data class TimeLeft(
    val days: Long,
    val hours: Long,
    val minutes: Long,
    val seconds: Long
)
