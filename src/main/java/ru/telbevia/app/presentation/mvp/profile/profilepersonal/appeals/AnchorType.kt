/*
 * Maps a raw anchor string to a type, ignoring case. Only "comments" gives COMMENTS; null or any
 * other text gives NONE.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals

/*
    Тип привязки для сообщения обращения
 */
enum class AnchorType {
    COMMENTS,
    NONE;

    companion object {
        fun parse(raw: String?) = when (raw?.lowercase()) {
            "comments" -> COMMENTS
            else -> NONE
        }
    }
}
