/*
 * Runs the block with the ValueString as receiver only when it is non-null.
 */
@file:JvmName("CharacteristicsKt")

package ru.telbevia.app.domain.global.models

fun Characteristics.ValueString?.doIfNotNull(block: Characteristics.ValueString.() -> Unit) {
    this?.let(block)
}
