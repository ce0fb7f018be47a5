/*
 * Two bento kinds, each carrying a fixed integer value set in its constructor.
 */
package ru.telbevia.domain.models.domain

enum class BentoType(val value: Int) {
    SHORT(104), LONG(160)
}
