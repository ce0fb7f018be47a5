package ru.telbevia.app.domain.global.enums

/**
 * Стейты для A/B теста кнопок над полкой
 */

sealed class ButtonsShelfABTestState {
    /** кнопка Собрать образ */
    object A : ButtonsShelfABTestState()
    /** кнопка Придет с этим видео */
    object B : ButtonsShelfABTestState()
}
