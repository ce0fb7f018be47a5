/*
 * Two action kinds, each carrying its lowercase snake_case string in value.
 */
package ru.telbevia.domain.models.domain

enum class WorkWithInfoType(val value: String) {
    CHANGE_PHOTO("change_photo"),
    SAVE_CHANGES("save_changes")
}
