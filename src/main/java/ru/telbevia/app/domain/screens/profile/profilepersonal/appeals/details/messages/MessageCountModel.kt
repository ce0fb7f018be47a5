/*
 * Pairs a count of unread messages with a total message count.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages

data class MessageCountModel(
    val unreadCount: Int,
    val totalCount: Int
)
