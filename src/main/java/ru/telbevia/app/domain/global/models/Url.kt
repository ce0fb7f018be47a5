/*
 * Mutable data holder pairing a type string with a url string.
 */
package ru.telbevia.app.domain.global.models

data class Url(
    var type: String,
    var url: String
)
