/*
 * Maps each kind of landing block to its string key, and each key has a custom: or content:
 * prefix.
 */
package ru.telbevia.landing.model

enum class ViewType(val value: String) {

	TIMER_BANNER(value = "custom:include.banners"),
    MENU_BANNER(value = "custom:landing.banner.menu"),
	SLIDER_BANNERS(value = "custom:banners.slider"),
    INFO_BANNER(value = "content:info.banner"),
    /**
     * The key names an images slider, and UrlClickItem.NavigationBanner uses this type.
     */
    NAVIGATION_BANNER(value = "custom:landing.images.slider"),
    BUTTON(value = "content:button"),
    BUTTONS(value = "content:buttons"),
	PRODUCTS(value = "custom:product.block"),
    MEDIA_TEXT(value = "content:landing.slider_w_text"),
    TITLE(value = "content:title.simple"),
    HIGHLIGHTS(value = "custom:product.highlights")
}
