/*
 * Timer themes, each bundling a string value with background, text and stroke color resource ids.
 */
package ru.telbevia.app.domain.global.enums

import ru.telbevia.app.R

enum class TimerTheme(val value: String, val backgroundId: Int, val textId: Int, val strokeId: Int) {
    LIGHT("light", R.color.timer_light_background, R.color.timer_light_text, R.color.timer_light_stoke),
    /**
     * The value here is colored, not the lowercased constant name.
     */
    COLOR("colored", R.color.timer_color_background, R.color.timer_color_text, R.color.timer_color_stoke),
    DARK("dark", R.color.timer_dark_background, R.color.timer_dark_text, R.color.timer_dark_stroke)
}
