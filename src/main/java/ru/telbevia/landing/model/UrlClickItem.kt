/*
 * Sealed hierarchy of clickable landing items, each carrying a link and the ViewType it renders
 * as, with extra fields for what each kind shows.
 */
package ru.telbevia.landing.model

import android.net.Uri

sealed class UrlClickItem(val viewType: ViewType, val link: String) {

    class Title(link: String): UrlClickItem(ViewType.TITLE, link)

    class Banner(link: String): UrlClickItem(ViewType.INFO_BANNER, link) {

        /**
         * Parses link again on every access and returns only its path, without the scheme, host or
         * query.
         */
        val linkPath get() = Uri.parse(link).path
    }
    class TimerBanner(val title: String, link: String): UrlClickItem(ViewType.TIMER_BANNER, link)

    class NavigationBanner(
        val title: String,
        val withText: Boolean,
        val buttonText: String,
        val type: Type,
        link: String,
    ): UrlClickItem(ViewType.NAVIGATION_BANNER, link) {

        enum class Type { BUTTON, SPACE }
    }

    sealed class Button(
        val text: String,
        val type: String,
        viewType: ViewType,
        link: String
    ): UrlClickItem(viewType, link) {

        class Red(link: String, text: String): Button(text, "red", ViewType.BUTTON, link)

        /**
         * Black uses ViewType.BUTTONS while Red uses BUTTON, so the two differ in view type as
         * well as in the type string.
         */
        class Black(link: String, text: String): Button(text, "black", ViewType.BUTTONS, link)
    }
}
