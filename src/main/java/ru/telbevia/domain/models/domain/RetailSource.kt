/*
 * Pairs each retail source constant with its lowercase string value.
 */
package ru.telbevia.domain.models.domain

enum class RetailSource(val value: String) {
    RR("rr"),
    DUD("dud")
}
