/*
 * Enumerates ten block kinds, each bound to a fixed Russian label in value; all ten labels are
 * distinct strings.
 */
package ru.telbevia.domain.models.domain

enum class LandingOpenBlock(val value: String) {
    SLIDER("Слайдер"),
    SLIDER_DISCOUNTS("Слайдер в скидках"),
    ACTIONS("Кнопка акции"),
    STOCKS("ТДД"),
    MINI_BANNER("Мини-баннеры"),
    PROMOTION("Акции"),
    LANDING("Лендинг"),
    LANDING_BANNER("Баннер в лендинге"),
    LANDING_BUTTON("Кнопка в лендинге"),
    DEEPLINK("Диплинк")
}
