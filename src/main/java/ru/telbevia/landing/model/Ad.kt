/*
 * Holds optional ad fields, each defaulting to null when absent.
 */
package ru.telbevia.landing.model

data class Ad(
    val isActive: Boolean? = null,
    val erid: String? = null,
    val advertiserName: String? = null
)
