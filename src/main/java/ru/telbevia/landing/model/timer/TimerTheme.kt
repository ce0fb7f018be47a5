/*
 * Pairs each timer theme's string value with the background, text and stroke color resources that
 * a timer of that theme is drawn with.
 */
package ru.telbevia.landing.model.timer

import androidx.annotation.ColorRes

import ru.telbevia.landing.R

enum class TimerTheme(
    val value: String,
    @ColorRes val backgroundId: Int,
    @ColorRes val textId: Int,
    @ColorRes val strokeId: Int,
) {
    LIGHT("light", R.color.timer_light_background, R.color.timer_light_text, R.color.timer_light_stroke),
    COLOR("colored", R.color.timer_colored_background, R.color.timer_colored_text, R.color.timer_colored_stroke),
    DARK("dark", R.color.timer_dark_background, R.color.timer_dark_text, R.color.timer_dark_stroke)
}
