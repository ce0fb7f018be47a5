/*
 * Four complaint topics, each pairing a constant with its Russian display text.
 */
package ru.telbevia.app.domain.global.enums

enum class ComplainTopicType(val text: String) {
    CONTENT("Неприемлемое содержание"),
    SPAM("Содержит спам или рекламу"),
    USER("Пользователь нарушает правила публикации"),
    OTHER("Другое")
}
