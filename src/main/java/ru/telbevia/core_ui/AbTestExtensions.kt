/*
 * Any value other than exactly "C", null included, counts as not control.
 */
package ru.telbevia.core_ui

fun String?.isNotControlGroup() = this != "C"
