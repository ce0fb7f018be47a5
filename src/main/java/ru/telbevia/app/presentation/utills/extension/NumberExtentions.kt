/*
 * Truncates to Long, then multiplies by 1000, so 2.7 gives 2000.
 */
package ru.telbevia.app.presentation.utills.extension

fun Number.millis(): Long = this.toLong() * 1000
