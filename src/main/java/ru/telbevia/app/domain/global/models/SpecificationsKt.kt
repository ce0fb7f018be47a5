/*
 * Runs a callback on a specification name and value pair only when the receiver is non-null.
 */
@file:JvmName("SpecificationsKt")

package ru.telbevia.app.domain.global.models

fun Specifications.ValueString?.doIfNotNull(block: (Specifications.ValueString) -> Unit) {
    val item = this
    item?.let { block(item) }
}
