/*
 * Wraps a single AndroidVersion value, compared by value as a data class.
 */
package ru.telbevia.app.domain.global.models

data class Version(
    val androidVersion: AndroidVersion
)
