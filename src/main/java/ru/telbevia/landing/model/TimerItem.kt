/*
 * Data for a timer banner: theme, image, an activeTo Calendar, and an optional title, link and ad.
 */
package ru.telbevia.landing.model

import java.util.Calendar

import ru.telbevia.landing.model.timer.TimerTheme

data class TimerItem(

	val theme: TimerTheme,
    val imageUrl: String,
    val isActive: Boolean,
    val activeTo: Calendar,
    val title: String?,
    val link: LinkItem?,
    val ad: Ad?
)
