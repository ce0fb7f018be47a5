/*
 * Maps each top-level screen constant to its Russian label string.
 */
package ru.telbevia.domain.models.domain

enum class ScreenName(val value: String) {
    HOME("Главная"),
    BONUSES("Бонусы"),
    CATALOG("Каталог"),
    PROFILE("ЛК")
}
